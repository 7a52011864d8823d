/*
 * Shows a four-column grid of installed apps and a five-column row of recently running apps, and
 * passes taps, long presses, the scan button and incoming broadcasts on to view models shared with
 * the activity. onInitialize sets up the title bar and both lists, observes the screen view
 * model's installedApps and runningApps to fill the adapters, registers the receivers and a bus
 * listener, then asks for the first load of install data. A long press opens an action popup whose
 * callbacks either request permission to open the app or run UninstallAction. The receivers are
 * registered as not exported and unregistered when the fragment's lifecycle reaches ON_DESTROY.
 */
package com.qualenor.audit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.telsalor.appguard.bean.AppData
import com.telsalor.appguard.bean.AppInstallRecord
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.common.CreateShortcutReceiver
import com.telsalor.appguard.common.InstallAppActivity
import com.telsalor.appguard.main.adapter.AppInfoAdapter
import com.telsalor.appguard.main.adapter.RunningAppAdapter
import com.telsalor.appguard.main.dialog.ActionPopupBuilder
import com.telsalor.appguard.main.dialog.MethodSelectDialog
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.main.viewmodel.QRViewModel
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.onAppItemClick
import com.telsalor.appguard.utils.onClick
import com.telsalor.appguard.utils.eventbus.EventObserver
import com.telsalor.appguard.utils.eventbus.LiveDataBus
import com.telsalor.forum.activity.ScanActivity
import databinding.AddHeaderBinding
import databinding.AuditHomeBinding
import app.language.setFormattedTextResource
import app.language.setImageDrawableResAndTag
import app.state.UiState
import com.chad.library.adapter.base.BaseQuickAdapter
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.BaseMvvmFragment
import res.R

class AuditHomeFragment : BaseMvvmFragment<AuditHomeBinding, AuditHomeViewModel>() {
    /**
     * Scoped to the host activity, so other screens in the same activity see the same instances
     * and state.
     */
    private val appOptionViewModel by activityViewModels<AppOptionViewModel>()
    private val appDataViewModel by activityViewModels<AppDataViewModel>()
    private val qrViewModel by activityViewModels<QRViewModel>()

    /**
     * Lazy so that requireActivity is only called once the fragment is attached; the host activity
     * must be an AppCompatActivity, or the cast throws on first use.
     */
    private val appAdapter by lazy {
        AppInfoAdapter(requireActivity() as AppCompatActivity)
    }
    private val recentAdapter by lazy {
        RunningAppAdapter(appDataViewModel, appOptionViewModel, requireActivity() as AppCompatActivity)
    }

    companion object {
        fun newInstance() = AuditHomeFragment().apply {
            arguments = Bundle()
        }

        /**
         * Always returns true, so the long press counts as handled even when no popup appears, for
         * example when the item is not an IAppInfoBean or is still showing progress.
         */
        fun onAppItemClick(
            context: Context,
            activity: FragmentActivity,
            host: AuditHomeFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            adapterPosition: Int,
        ): Boolean {
            showAppActions(context, activity, host, adapter, view, adapterPosition)
            return true
        }

        fun bindEmptyView(
            addBinding: AddHeaderBinding,
            binding: AuditHomeBinding,
            host: AuditHomeFragment,
        ) {
            applyEmptyLayout(addBinding, binding, host)
        }

        private fun applyEmptyLayout(
            addBinding: AddHeaderBinding,
            binding: AuditHomeBinding,
            host: AuditHomeFragment,
        ) {
            // The recycler's width is only known after layout, which is why setupAppList calls
            // this through rvApps.post rather than directly.
            addBinding.root.layoutParams = ViewGroup.LayoutParams(binding.rvApps.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            host.appAdapter.setEmptyView(addBinding.root)
        }

        private fun showAppActions(
            context: Context,
            activity: FragmentActivity,
            host: AuditHomeFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            adapterPosition: Int,
        ) {
            // getItemOrNull gives null for a position outside the list, so a stale position opens
            // nothing.
            val obj = adapter.getItemOrNull(adapterPosition)
            if (obj is IAppInfoBean) {
                // Items in the installed-app grid that are still showing progress get no popup;
                // the recent-app adapter is not checked for this.
                if (adapter is AppInfoAdapter && obj.isShowProgress) return
                val iAppInfo = obj
                val appNameStr = iAppInfo.appNameStr
                val appPackageName = iAppInfo.appPackageName
                // Both flags are true for any bean that is not AppData, such as a DownLoadInfo,
                // and false for installed apps.
                val isDownloadType = obj !is AppData
                val isEnableType = obj !is AppData
                ActionPopupBuilder(activity, context, view, appNameStr, appPackageName, isDownloadType, isEnableType).apply {
                    // Clears the first-open flag before asking for permission to open the app.
                    firstCallback = {
                        iAppInfo.isFirstOpen = false
                        host.appOptionViewModel.requestAppOptionPermission(activity, host.appDataViewModel, iAppInfo) { }
                    }
                    secondCallback = {
                        UninstallAction(obj, host).invoke()
                    }
                    show()
                }
            }
        }
    }

    override fun onInitialize() {
       binding?.let { binding ->
         binding.titleBar.tvTitle.setFormattedTextResource(R.string.audit_title)
         binding.titleBar.ivRight.setImageDrawableResAndTag(R.drawable.ic_scan)


         binding.titleBar.ivRight.onClick {
             activity?.let { ScanActivity.start(it) }
         }
         setupAppList()
         setupRecentList()
       }
        // Observing with the fragment as owner keeps these observers until the fragment itself is
        // destroyed, not just its view.
        viewModel?.installedApps?.observe(this) {
            appAdapter.setList(it)
        }
        viewModel?.runningApps?.observe(this) {
            recentAdapter.setList(it)
            // The recent section is hidden for a null or empty list, e.g. zero running apps gives
            // GONE, and shown otherwise.
            binding?.recentContainer?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        registerReceivers()
        // The first load runs only once the fragment has a context; later loads come from the bus
        // event in registerReceivers.
        context?.let { viewModel?.getInstallData(appDataViewModel, it) }
    }

    override fun getViewModelClass(): Class<AuditHomeViewModel>? {
        return AuditHomeViewModel::class.java
    }

    override fun createBinding(): AuditHomeBinding {
        return AuditHomeBinding.inflate(layoutInflater, null, false)
    }

    override fun onUiStateChanged(state: UiState) {
    }

    private fun registerReceivers() {
        val createRec = CreateShortcutReceiver()
        val stateRec = AppStateReceiver(viewModel)
        val installRec = InstallReceiver()
        // Each AppInstallRecord event on this channel reloads the install data; the record itself
        // is ignored.
        LiveDataBus.getInstance().channel<AppInstallRecord>(AppState.mainInstallRefreshAction, null).observe(this, object : EventObserver<AppInstallRecord>(0) {
            override fun onEvent(value: AppInstallRecord?) {
                context?.let { viewModel?.getInstallData(appDataViewModel, it) }
            }
        })
        registerReceiverCompat(createRec, IntentFilter("com.telsalor.appguard.create"))
        registerReceiverCompat(stateRec, IntentFilter("APP_STATE_CHANGE_ACTION"))
        registerReceiverCompat(installRec, IntentFilter("APP_MULTI_INSTALL"))
        // The three receivers are created locally, so this lifecycle observer is the only place
        // that still holds them for unregistering.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                context?.unregisterReceiver(createRec)
                context?.unregisterReceiver(stateRec)
                context?.unregisterReceiver(installRec)
            }
        })
    }

    /**
     * On Android 13 and later the platform call takes the not-exported flag directly; on older
     * versions ContextCompat applies it. Either way, nothing is registered while the fragment has
     * no context.
     */
    private fun registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context?.let { ContextCompat.registerReceiver(it, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED) }
        }
    }

    private fun setupAppList() {
        // Returns without setting up the grid if the fragment is not attached.
        val context = context ?: return
        val fragmentActivity = activity ?: return
        binding?.let { binding ->
                binding.rvApps.layoutManager = GridLayoutManager(context, 4)
                binding.rvApps.adapter = appAdapter

                // The "add" header is used as the adapter's empty view, so it only appears when
                // the installed-app list is empty.
                val addBinding = AddHeaderBinding.inflate(layoutInflater, null, false)

                binding.rvApps.post { applyEmptyLayout(addBinding, binding, this@AuditHomeFragment) }

                addBinding.tvAdd.onClick {
                    MethodSelectDialog.show(context, appOptionViewModel)
                }
                // A tap is passed to the bean's onAppItemClick extension only when the item is an
                // IAppInfoBean and the host is an AppCompatActivity; otherwise it is ignored.
                appAdapter.setOnItemClickListener { adapter, _, adapterPosition ->
                    (adapter.getItemOrNull(adapterPosition) as? IAppInfoBean)?.let { bean ->
                        if (fragmentActivity is AppCompatActivity) {
                            bean.onAppItemClick(appOptionViewModel, fragmentActivity, adapter, adapterPosition)
                        }
                    }
                }
                // A long press goes through the companion onAppItemClick, which opens the action
                // popup.
                appAdapter.setOnItemLongClickListener { adapter, view, position ->
                    onAppItemClick(context, fragmentActivity, this@AuditHomeFragment, adapter, view, position)
                }
            }
    }

    private fun setupRecentList() {
        val context = context ?: return
        binding?.let {
            it.rvRecent.layoutManager = GridLayoutManager(context, 5)
            it.rvRecent.adapter = recentAdapter
            // This return leaves setupRecentList, so with no activity the recent list is laid out
            // but gets no click listener.
            val fragmentActivity = activity ?: return
            recentAdapter.itemClickListener = { bean, position ->
                bean.onAppItemClick(appOptionViewModel, fragmentActivity, recentAdapter, position)
            }
        }
    }

    /**
     * Reacts only to APP_STATE_CHANGE_ACTION and asks the screen view model for running data; it
     * does nothing when constructed with a null view model.
     */
    class AppStateReceiver(val viewModel: AuditHomeViewModel?) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("APP_STATE_CHANGE_ACTION" != intent.action) return
            viewModel?.getRunData()
        }
    }

    class InstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            logDebug("AuditHome", "Install receive====${intent?.action}")
            // The parameters are nullable here, so a missing context or intent ends handling after
            // the debug log.
            if (context == null || intent == null) return
            if ("APP_MULTI_INSTALL" == intent.action) {
                // A missing data extra is passed on as an empty string, and the coverage flag
                // defaults to false.
                InstallAppActivity.start(
                    context,
                    intent.getStringExtra("APP_MULTI_INSTALL_DATA") ?: "",
                    intent.getBooleanExtra("APP_MULTI_INSTALL_IS_COVERAGE", false),
                )
            }
        }
    }

    /**
     * Implements () -> Unit so it can be used directly as the popup's second callback. data must
     * be an IAppInfoBean, since invoke casts it without a check.
     */
    class UninstallAction(
        private val data: Any,
        private val fragment: AuditHomeFragment,
    ) : () -> Unit {
        override fun invoke() {
            val bean = data as IAppInfoBean
            // For installed apps, the observer and list entry are removed only inside the
            // uninstall callback, after the view model has handled the uninstall.
            if (data is AppData) {
                fragment.appOptionViewModel.uninstallApp(bean.appUserId, bean.appPackageName) {
                    AppDownloadManager.removeObserver(bean.appPackageName, bean.observer)
                    fragment.viewModel?.removeInstalledApp(bean)
                }
            } else {
                // Other beans are removed from the list right away, and a DownLoadInfo is also
                // removed from DeviceIdStore.
                if (data is DownLoadInfo) {
                    DeviceIdStore.removeDownLoadInfo(data)
                }
                AppDownloadManager.removeObserver(bean.appPackageName, bean.observer)
                fragment.viewModel?.removeInstalledApp(bean)
            }
        }
    }
}
