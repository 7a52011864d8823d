package com.telsalor.appguard.main.dialog

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import resources.R

/**
 * Long-press menu of an app entry, attached to [anchor]: app options (first), remove (second) and
 * share (third). [hideAppOptions] leaves out the first entry and [hideMount] the third.
 */
class ActionPopupBuilder(
    val activity: FragmentActivity,
    val context: Context,
    val anchor: View,
    val appName: String,
    val packageName: String,
    val hideAppOptions: Boolean = false,
    val hideMount: Boolean = false,
) {
    var firstCallback: (() -> Unit)? = null
    var secondCallback: (() -> Unit)? = null
    var thirdCallback: (() -> Unit)? = null

    fun show() {
        val entries = arrayListOf<Pair<String, (() -> Unit)?>>()
        if (!hideAppOptions) entries.add(context.getString(R.string.actionAppOptions) to firstCallback)
        entries.add(context.getString(R.string.actionRemove) to secondCallback)
        if (!hideMount) entries.add(context.getString(R.string.actionShare) to thirdCallback)
        XPopup.Builder(activity)
            .atView(anchor)
            .asAttachList(entries.map { it.first }.toTypedArray(), null) { position, _ ->
                entries[position].second?.invoke()
            }
            .show()
    }
}
