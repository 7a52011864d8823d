package push

import java.io.Serializable

/**
 * Push数据，所有字段不能为null，缺省时填入空字符串
 * @param messageType 消息类型 0注册回调 1到达 2点击 3透传
 */
data class PushData(
    val messageType: Int, // 消息类型 0注册回调 1到达 2点击 3透传
    val registerId: String = "", // 注册Id
    val messageId: String = "", //消息Id
    val messageTitle: String = "", //消息标题
    val messageContent: String = "", //消息内容
    val messageExtData: String = "" // 扩展参数
) : Serializable {
    /**
     * These codes are the values messageType carries. Serializable lets PushData travel as an
     * Intent extra.
     */
    companion object {
        const val MESSAGE_TYPE_REGISTER = 0
        const val MESSAGE_TYPE_ARRIVED = 1
        const val MESSAGE_TYPE_CLICK = 2
        const val MESSAGE_TYPE_THROUGH = 3
    }
}
