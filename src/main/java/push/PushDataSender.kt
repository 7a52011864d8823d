/*
 * Broadcasts a PushData as the EXTRA_PUSH_DATA extra, with an action built from the app's package
 * name.
 */
package push

import android.content.Context
import android.content.Intent

/**
 * 推送数据发送
 */
fun PushData.sendBroadcast(context: Context) {
    val intentAction = Intent().apply {
        action = PushConfig.buildActionName(context.packageName)
        putExtra(PushConfig.EXTRA_PUSH_DATA, this@sendBroadcast)
        // Setting the package limits delivery to receivers in this app.
        `package` = context.packageName
    }
    context.sendBroadcast(intentAction)
}
