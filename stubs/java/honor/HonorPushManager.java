// Stand-in for the app's Honor push module (a wrapper of the Honor push SDK, which Maven Central
// does not serve): only the members this app calls. The token reaches the app through its
// HonorMessageService, which broadcasts it as push.PushData.
package honor;

import android.content.Context;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushClient;
import com.hihonor.push.sdk.HonorPushDataMsg;

import push.PushInitData;

public class HonorPushManager {

    public void register(Context context, PushInitData initData) {
        // Honor reads its app id from the manifest, so initData carries none.
        HonorPushClient.getInstance().init(context, true);
    }

    /**
     * Stand-in only: delivers a data message as the Honor push service would, to the app's
     * HonorMessageService.onMessageReceived.
     */
    public static void deliverMessage(Context context, long msgId, String data) {
        HonorPushDataMsg message = new HonorPushDataMsg();
        message.setMsgId(msgId);
        message.setData(data);
        HonorMessageService.deliver(context, service -> service.onMessageReceived(message));
    }
}
