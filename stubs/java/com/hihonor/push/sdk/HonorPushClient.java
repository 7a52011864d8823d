// Stand-in for the Honor push SDK (com.hihonor.mcs:push, not served by Maven Central): only the
// members this app calls.
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class HonorPushClient {

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    /**
     * With isAutoInit the push token is issued (once per install, then kept) and handed to the
     * app's HonorMessageService.onNewToken.
     */
    public void init(Context context, boolean isAutoInit) {
        if (!isAutoInit) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("hihonor_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        String issued = token;
        HonorMessageService.deliver(context, service -> service.onNewToken(issued));
    }
}
