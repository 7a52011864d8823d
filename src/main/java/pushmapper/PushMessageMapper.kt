package pushmapper

import com.hihonor.push.sdk.HonorPushDataMsg
import push.PushData

/**
 * Turns what the Honor push service hands over into the app's PushData.
 */
object PushMessageMapper {

    /** A data message: its id and its payload as the extension data. */
    @JvmStatic
    fun toPushData(message: HonorPushDataMsg): PushData =
        PushData(PushData.MESSAGE_TYPE_THROUGH, messageId = message.msgId.toString(), messageExtData = message.data ?: "")

    /** A new registration token. */
    @JvmStatic
    fun tokenToPushData(token: String): PushData = PushData(PushData.MESSAGE_TYPE_REGISTER, registerId = token)
}
