/*
 * Shows the running-app list as a card that stays hidden until the RunningViewModel publishes a
 * non-empty list. The card observes visibleItems and passes each new list to the adapter. It then
 * starts loading through refreshAppList. Tapping a row opens a confirm popup. On confirm, the card
 * asks AppOptionViewModel to uninstall the app. It removes the row from the adapter and from
 * visibleItems straight away, without waiting for the uninstall result.
 */
package com.telsalor.appguard.main.card

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import appcore.AppUninstaller
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.adapter.RunningAppAdapter
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.main.viewmodel.RunningViewModel
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.widget.CommonPopupView
import org.telsalor.arch.base.AppState
import resources.R

class AppListCard(val appDataViewModel: AppDataViewModel, val appOptionViewModel: AppOptionViewModel, val mModel: RunningViewModel, viewGroup: ViewGroup, val lifecycleOwner: LifecycleOwner, val activity: AppCompatActivity) : BaseCard<IAppInfoBean, RunningAppAdapter>(viewGroup, viewGroup.context.getString(R.string.app_list_card_title), mModel, lifecycleOwner) {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initContent() {
        // The container starts hidden, so an empty card is never shown before the first list
        // arrives.
        viewGroup.visibility = View.GONE
        // The inner root layout and the outer container both follow the list: null or empty hides
        // both, and one item or more shows both.
        mModel.visibleItems.observe(lifecycleOwner) { list ->
            binding?.rootLayout?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewGroup.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            adapter?.setList(list)
        }
        // Loading is flagged before the refresh request is made; the argument is passed through
        // unchanged.
        mModel.setLoading(true)
        mModel.refreshAppList(0)
    }

    override fun createAdapter(): RunningAppAdapter {
        return RunningAppAdapter(appDataViewModel, appOptionViewModel, activity).apply {
            // The click gives the item and its adapter position, and nothing is removed unless the
            // popup is confirmed.
            this.itemClickListener = { appInfoBean, position ->
                val builder = CommonPopupView.Builder(activity)
                builder.withTitle(activity.getString(R.string.uninstall_dialog_title))
                builder.withContent(String.format(AppState.context.getString(R.string.uninstall_dialog_message), appInfoBean.appNameStr))
                builder.withShowCancel(true)
                builder.withConfirmCallback {
                    logDebug("sadfdf", "convert: ++++++++++++++++333${appInfoBean.appPackageName} , ${appInfoBean.appUserId}")
                    // The callback is empty, so the rows below are removed whatever the uninstall
                    // outcome turns out to be.
                    appOptionViewModel.uninstallApp(appInfoBean.appUserId, appInfoBean.appPackageName) {}
                    this.removeAt(position)
                    // A copy of the list is edited and then assigned back, which fires the
                    // observer above again; if the last item was removed, the card hides itself.
                    val list = mModel.visibleItems.value?.toMutableList()
                    list?.remove(appInfoBean)
                    mModel.visibleItems.value = list
                    Unit
                }
                builder.build().showPopup()
            }
        }
    }

}
