package push

/**
 * pushPlatform must equal a PushConfig platform constant, or dispatch ignores it.
 */
data class PushInitData(
    val pushPlatform: String, // 推送平台
    val appId: String = "", // 推送appId
    val appKey: String = "" // 推送appKey
)
