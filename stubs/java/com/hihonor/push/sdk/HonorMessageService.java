// Stand-in for the Honor push SDK (com.hihonor.mcs:push, not served by Maven Central): only the
// members this app calls.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.function.Consumer;

public class HonorMessageService extends Service {

    static final String ACTION_MESSAGING_EVENT = "com.hihonor.push.action.MESSAGING_EVENT";

    public void onMessageReceived(HonorPushDataMsg message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Stand-in only, the vendor side: runs the call, on the main thread, on each service this app
     * declares for the messaging action, as the Honor push service does when a token or message
     * arrives.
     */
    public static void deliver(Context context, Consumer<HonorMessageService> call) {
        Context app = context.getApplicationContext();
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(intent, 0)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                HonorMessageService service;
                try {
                    service = (HonorMessageService) app.getClassLoader().loadClass(info.serviceInfo.name)
                            .getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                service.attachBaseContext(app);
                call.accept(service);
            });
        }
    }
}
