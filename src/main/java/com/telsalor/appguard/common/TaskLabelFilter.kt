/*
 * Appends " (n)" to a recent-task label, where n is the guest user id plus one, by building a new
 * TaskDescription with the same icon and primary color.
 */
package com.telsalor.appguard.common

import android.annotation.TargetApi
import android.app.ActivityManager.TaskDescription
import android.os.Build
import app.text.TaskDescriptionFilter

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class TaskLabelFilter : TaskDescriptionFilter {
    override fun apply(td: TaskDescription?): TaskDescription? {
        if (null == td) return null
        // For example, user id 0 gives " (1)".
        val cookie: String = " (" + (com.telsalor.appguard.os.AGUserHandle.getUserId(app.patch.AGClient.get().getAGUid()) + 1) + ")"
        // A null label counts as empty, so the result is just " (1)".
        val label: String = td.getLabel() ?: ""
        // A label that already has the suffix is returned unchanged, so applying the filter again
        // does not stack suffixes.
        if (!label.contains(cookie)) {
            val result: TaskDescription = TaskDescription(
                label + cookie, td.getIcon(),
                td.getPrimaryColor()
            )
            return result
        }
        return td
    }
}
