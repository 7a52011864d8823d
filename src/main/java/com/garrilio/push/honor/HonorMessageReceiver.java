/*
 * Rebroadcasts Honor push callbacks: each non-null message is mapped by
 * PushMessageMapper.toPushData and each non-null token by tokenToPushData, then sent with this
 * service as the context. Null messages and tokens are dropped without a broadcast.
 */
package com.garrilio.push.honor;

import push.PushDataSenderKt;

import pushmapper.PushMessageMapper;

import androidx.annotation.Nullable;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

import java.util.Objects;

public final class HonorMessageReceiver extends HonorMessageService {

    // 处理应用的推送消息，接收到消息后执行。
    @Override
    public void onMessageReceived(@Nullable HonorPushDataMsg message) {
        Objects.toString(message);

        if (message != null) {
            PushDataSenderKt.sendBroadcast(PushMessageMapper.toPushData(message), this);
        }
    }

    // 实现获取到 token 时执行的回调
    @Override
    public void onNewToken(@Nullable String token) {
        if (token != null) {
            PushDataSenderKt.sendBroadcast(PushMessageMapper.tokenToPushData(token), this);
        }
    }
}
