/*
 * Takes a push message from the starting intent's string extras registerId, messageId,
 * messageTitle, messageContent and messageExtData and sends it as a PushData broadcast through
 * PushDataSenderKt.sendBroadcast. onCreate handles the starting intent and onNewIntent each later
 * one through the same method. onPause finishes the activity, so it lives only while in the
 * foreground.
 */
package com.garrilio.push.honor;

import androidx.annotation.Nullable;

import push.PushData;
import push.PushDataSenderKt;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashSet;

public final class HonorMessageBridgeActivity extends AppCompatActivity {

    // 将 Intent 附加数据中的荣耀推送消息转换为推送数据并发送
    public final void handleBridgeIntent(Intent intent) {
        Bundle bundle = intent != null ? intent.getExtras() : null;

        StringBuilder sb = new StringBuilder();
        for (String key : bundle != null ? bundle.keySet() : new LinkedHashSet<String>()) {
            sb.append(key + "=" + (bundle != null ? bundle.getString(key) : null) + ",");
        }

        // A null intent or a bundle without a key gives an empty string for that field, so a
        // broadcast is still sent and never skipped.
        PushDataSenderKt.sendBroadcast(new PushData(
                2,
                bundle != null ? bundle.getString("registerId", "") : "",
                bundle != null ? bundle.getString("messageId", "") : "",
                bundle != null ? bundle.getString("messageTitle", "") : "",
                bundle != null ? bundle.getString("messageContent", "") : "",
                bundle != null ? bundle.getString("messageExtData", "") : ""
        ), this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleBridgeIntent(getIntent());
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);

        handleBridgeIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();

        finish();
    }
}
