/*
 * Shows the user's installed and downloading apps as a list card, fed by
 * InstallViewModel.visibleItems. initContent wires everything up: it observes the list, listens
 * for refresh events on LiveDataBus and attaches the click handlers, then starts the first load.
 * Each list update refreshes the adapter and schedules a guide tip. A long press opens an action
 * popup whose three callbacks open the app, remove it after confirmation, or share it through
 * QRViewModel.
 */
package com.telsalor.appguard.main.card

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.resources.AppResources
import app.ui.binding.ListScreenBinding
import com.telsalor.appguard.bean.AppData
import com.telsalor.appguard.bean.AppInstallRecord
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.adapter.AppInfoAdapter
import com.telsalor.appguard.main.dialog.ActionPopupBuilder
import com.telsalor.appguard.main.dialog.AppShareDialog
import com.telsalor.appguard.main.dialog.MethodSelectDialog
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.main.viewmodel.InstallViewModel
import com.telsalor.appguard.main.viewmodel.QRViewModel
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.GuideView
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.isInstalled
import com.telsalor.appguard.utils.onAppItemClick
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.appguard.utils.eventbus.EventObserver
import com.telsalor.appguard.utils.eventbus.LiveDataBus
import com.telsalor.appguard.widget.CommonPopupView
import org.telsalor.arch.base.AppState
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Card for the installed-apps list; the view models passed in are shared with the dialogs and
 * popups this card opens.
 */
@SuppressLint("ViewConstructor")
class InstalledCard(
    val appDataViewModel: AppDataViewModel,
    val appOptionViewModel: AppOptionViewModel,
    val mModel: InstallViewModel,
    val qrViewModel: QRViewModel,
    viewGroup: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    val activity: AppCompatActivity
) : BaseCard<IAppInfoBean, AppInfoAdapter>(
    viewGroup,
    viewGroup.context.getString(AppResources.StyleIds.installedCardTitle),
    mModel,
    lifecycleOwner
) {

    /**
     * The adapter gets the activity rather than the card's context.
     */
    override fun createAdapter(): AppInfoAdapter = AppInfoAdapter(activity)

    /**
     * The dialog opens only while the card has a context; the anchor view is not passed on.
     */
    private fun openAddDialog(anchor: View) {
        context?.let { MethodSelectDialog.show(it, appOptionViewModel) }
    }

    /**
     * Positions whose item is not an IAppInfoBean do nothing; others are handled by the
     * onAppItemClick extension, which also gets the adapter and position.
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        (adapter.getItem(pos) as? IAppInfoBean)?.let { item ->
            item.onAppItemClick(appOptionViewModel, activity, adapter, pos)
        }
    }

    /**
     * Every path returns true, so the long press is always reported as consumed, even when no menu
     * is shown.
     */
    private fun showItemMenu(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int): Boolean {
        val ctx = context ?: return true
        val item = adapter.getItem(pos) as? IAppInfoBean ?: return true
        // Items that are showing progress get no menu.
        if (adapter is AppInfoAdapter && item.isShowProgress) return true

        // Any item that is not AppData, such as a DownLoadInfo, gets a popup without the app
        // options and mount entries.
        ActionPopupBuilder(
            activity, ctx, view,
            item.appNameStr, item.appPackageName,
            hideAppOptions = item !is AppData,
            hideMount = item !is AppData
        ).apply {
            // isFirstOpen is cleared before the permission request, whatever that request's
            // outcome.
            firstCallback = {
                item.isFirstOpen = false
                appOptionViewModel.requestAppOptionPermission(activity, appDataViewModel, item) { }
            }
            // Removal happens only after the user confirms in a second popup.
            secondCallback = {
                CommonPopupView.Builder(ctx).apply {
                    withTitle(ctx.getString(AppResources.StyleIds.removeAppTitle))
                    withContent(ctx.getString(AppResources.StyleIds.removeAppMessage))
                    withShowCancel(true)
                    withConfirmCallback {
                        if (item is AppData) {
                            // For AppData items, observing stops and the list update happens only
                            // after the app has been uninstalled.
                            appOptionViewModel.uninstallApp(item.appUserId, item.appPackageName) {
                                AppDownloadManager.removeObserver(item.appPackageName, item.observer)
                                mModel.notifyItemAdded(item)
                            }
                        } else {
                            (item as? DownLoadInfo)?.let { DeviceIdStore.removeDownLoadInfo(it) }
                            // Items that are not AppData skip uninstalling: once any saved
                            // DownLoadInfo is dropped, observer removal and the list update run at
                            // once.
                            AppDownloadManager.removeObserver(item.appPackageName, item.observer)
                            mModel.notifyItemAdded(item)
                        }
                    }
                    withCancelCallback { }
                }.build().showPopup()
            }
            // A cached shareInfo is reused; otherwise loading is shown while it is fetched. The
            // fetch result is ignored, and loading is cleared before the dialog opens.
            thirdCallback = {
                if (qrViewModel.shareInfo.value != null) {
                    AppShareDialog.show(ctx, qrViewModel, item.appNameStr, item.appIdStr, item.installChannelId)
                } else {
                    mModel.setLoading(true)
                    qrViewModel.requestShareInfo { _ ->
                        mModel.setLoading(false)
                        AppShareDialog.show(ctx, qrViewModel, item.appNameStr, item.appIdStr, item.installChannelId)
                    }
                }
            }
        }.show()
        return true
    }

    // Points the user at the share button of the first installed app in the list.
    private fun showGuideTip(binding: ListScreenBinding, activity: AppCompatActivity) {
        val list = mModel.visibleItems.value ?: return
        val targetIndex = list.indexOfFirst { it.isInstalled() }
        if (targetIndex == -1) return

        // A view holder exists only for a row that is currently laid out, so an off-screen target
        // shows no tip.
        val holder = binding.recyclerView.findViewHolderForLayoutPosition(targetIndex) ?: return
        val shareIcon = holder.itemView.findViewById<View>(AppResources.IdIds.shareButton) ?: return

        // The tip needs a cold-start count of at least 2 and isShowGuide true, and appears only
        // while isShowShareGuide is false.
        if (DeviceIdStore.getColdStartCount() < 2 || !DeviceIdStore.isShowGuide() || DeviceIdStore.isShowShareGuide()) return

        GuideView.showTargetGuide(shareIcon, activity) {
            // The item is read again by index when the guide is tapped, so if the list has changed
            // since then, a different item or none is used.
            val item = mModel.visibleItems.value?.getOrNull(targetIndex) ?: return@showTargetGuide
            AppShareDialog.show(activity, qrViewModel, item.appNameStr, item.appIdStr, item.installChannelId)
        }
    }

    private fun scheduleGuideTip(activity: AppCompatActivity) {
        val listBinding = binding ?: return
        // Every list emission queues another attempt 800 ms later, which gives the RecyclerView
        // time to lay out the rows of the new list before a view holder is looked up.
        listBinding.recyclerView.postDelayed({ showGuideTip(listBinding, activity) }, 800)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initContent() {
        binding?.rootLayout?.visibility = View.VISIBLE

        // The included empty view shows when the list is null or empty and is hidden otherwise.
        mModel.visibleItems.observe(lifecycleOwner) { list ->
            binding?.includedBinding?.root?.visibility =
                if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter?.setList(list)
            scheduleGuideTip(activity)
        }

        // A main-install refresh event reloads the whole list through initData, the same call used
        // for the first load.
        LiveDataBus.getInstance()
            .channel<AppInstallRecord>(AppState.mainInstallRefreshAction, null)
            .observe(lifecycleOwner, object : EventObserver<AppInstallRecord>(0) {
                override fun onEvent(record: AppInstallRecord?) {
                    context?.let { mModel.initData(appDataViewModel, it) }
                }
            })

        binding?.includedBinding?.root
            ?.findViewById<View>(AppResources.IdIds.addAppButton)
            ?.setDisFastClick { openAddDialog(it) }

        adapter?.setOnItemClickListener { adapter, view, pos -> handleItemClick(adapter, view, pos) }
        adapter?.setOnItemLongClickListener { adapter, view, pos -> showItemMenu(adapter, view, pos) }

        // Loading is switched on before the first load.
        mModel.setLoading(true)
        context?.let { mModel.initData(appDataViewModel, it) }
    }

}
