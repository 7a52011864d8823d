/*
 * Defines the push platform names and the broadcast keys shared by the push code, and passes each
 * init entry to the manager for its platform.
 */
package push

import honor.HonorPushManager
import xiaomi.XiaomiPushManager
import android.content.Context

object PushConfig {

    const val XIAOMI_PLATFORM = "PUSH_XIAOMI"

    const val HONOR_PLATFORM = "PUSH_HONOR"

    const val EXTRA_PUSH_DATA = "PUSH_DATA"

    fun buildActionName(packageName: String) = "PUSH_ACTION_$packageName"

    /**
     * 配置注册
     */
    fun dispatchConfigs(
        context: Context,
        configData: List<PushInitData>
    ) {
        configData.forEach {
            // Entries whose platform matches neither constant are skipped without error, and
            // register is called once per matching entry, duplicates included.
            if (it.pushPlatform == XIAOMI_PLATFORM) {
                // 小米推送
                XiaomiPushManager().register(context, it)
            } else if (it.pushPlatform == HONOR_PLATFORM) {
                // 荣耀推送
                HonorPushManager().register(context, it)
            }
        }
    }

}
