// Stand-in for the app's Xiaomi push module (a wrapper of the MiPush SDK, which Maven Central does
// not serve): only the members this app calls. Like the module, it hands the registration id and
// notification clicks to the app as push.PushData broadcasts.
package xiaomi;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import push.PushData;
import push.PushDataSenderKt;
import push.PushInitData;

public class XiaomiPushManager {

    public void register(Context context, PushInitData initData) {
        // The vendor issues one registration id per app id and device, and keeps it.
        SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        String regId = prefs.getString(initData.getAppId(), null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(initData.getAppId(), regId).apply();
        }
        PushDataSenderKt.sendBroadcast(new PushData(PushData.MESSAGE_TYPE_REGISTER, regId, "", "", "", ""), context);
    }

    /**
     * Stand-in only: delivers a message as a tap on its notification would, as a click PushData.
     */
    public static void deliverMessage(Context context, String messageId, String title, String content,
                                      String extData) {
        PushDataSenderKt.sendBroadcast(
                new PushData(PushData.MESSAGE_TYPE_CLICK, "", messageId, title, content, extData), context);
    }
}
