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
import com.telsalor.appguard.common.CreateAppReceiver
import com.telsalor.appguard.common.InstallAppActivity
import com.telsalor.appguard.common.Logger
import com.telsalor.appguard.main.adapter.AppInfoAdapter
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.main.viewmodel.QRViewModel
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.DownloadRecordManager
import com.telsalor.appguard.utils.ViewClickUtils
import com.telsalor.appguard.utils.handleAppItemClick
import com.telsalor.appguard.utils.eventbus.EventObserver
import com.telsalor.appguard.utils.eventbus.LiveDataBus
import com.telsalor.forum.activity.ScanActivity
import databinding.AddHeaderBinding
import databinding.AuditHomeBinding
import ext.ViewResUtils
import m4.c_2
import app.state.UiState
import org.telsalor.arch.base.ArchEvents
import org.telsalor.arch.base.BaseFragment
import res.R

class AuditHomeFragment : BaseFragment<AuditHomeBinding, AuditHomeViewModel>() {
    private val appOptionViewModel by activityViewModels<AppOptionViewModel>()
    private val appDataViewModel by activityViewModels<AppDataViewModel>()
    private val qrViewModel by activityViewModels<QRViewModel>()

    private val appAdapter by lazy {
        AppOptionAdapter()
    }
    private val recentAdapter by lazy {
        RecentAppAdapter(appOptionViewModel, activity)
    }

    companion object {
        fun newInstance() = AuditHomeFragment().apply {
            arguments = Bundle()
        }

        fun onAppItemClick(
            context: Context,
            activity: FragmentActivity,
            host: AuditHomeFragment,
            adapter: c_2<*, *>,
            view: View,
            adapterPosition: Int,
        ): Boolean {
            showAppActions(context, activity, host, adapter, view, adapterPosition)
            // Always returns true, so the long click is consumed even when no dialog is shown.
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
            // The header spans the list's full measured width, while its height wraps its own
            // content.
            addBinding.root.layoutParams = ViewGroup.LayoutParams(binding.rvApps.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            host.appAdapter.c1(addBinding.root)
        }

        private fun showAppActions(
            context: Context,
            activity: FragmentActivity,
            host: AuditHomeFragment,
            adapter: c_2<*, *>,
            view: View,
            adapterPosition: Int,
        ) {
            val obj = adapter.b0(adapterPosition)
            if (obj is IAppInfoBean) {
                // Items in an AppInfoAdapter that are still showing progress get no action dialog.
                // The long click is still reported as consumed.
                if (adapter is AppInfoAdapter && obj.isShowProgress) return
                val iAppInfo = obj
                val appNameStr = iAppInfo.appNameStr
                val appPackageName = iAppInfo.appPackageName
                // Any bean that is not an installed AppData is treated as a download entry, so
                // both flags are true for it.
                val isDownloadType = obj !is AppData
                val isEnableType = obj !is AppData
                AppActionDialog(activity, context, view, appNameStr, appPackageName, isDownloadType, isEnableType).apply {
                    onOpenClick = {
                        iAppInfo.firstOpen = false
                        host.appOptionViewModel.launchApp(activity, host.appDataViewModel, iAppInfo) { }
                    }
                    onRemoveClick = {
                        UninstallAction(obj, host).invoke()
                    }
                    show()
                }
            }
        }
    }

    override fun initViews() {
       binding?.let { binding ->
         ViewResUtils.setText(binding.titleBar.tvTitle, R.string.audit_title)
         ViewResUtils.setImage(binding.titleBar.ivRight, R.drawable.ic_scan)


         ViewClickUtils.setOnClick(binding.titleBar.ivRight) {
             activity?.let { ScanActivity.start(it) }
         }
         setupAppList()
         setupRecentList()
       }
        viewModel?.installedApps?.observe(this) {
            appAdapter.r1(it)
        }
        viewModel?.runningApps?.observe(this) {
            recentAdapter.r1(it)
            // The recent section is hidden when the running-app list is null or empty.
            binding?.recentContainer?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        registerReceivers()
        context?.let { viewModel?.loadInstalledApps(appDataViewModel, it) }
    }

    override fun getViewModelClass(): Class<AuditHomeViewModel>? {
        return AuditHomeViewModel::class.java
    }

    override fun inflateBinding(): AuditHomeBinding {
        return AuditHomeBinding.inflate(layoutInflater, null, false)
    }

    override fun onUiState(uiState: UiState) {
    }

    private fun registerReceivers() {
        val createRec = CreateAppReceiver()
        val stateRec = AppStateReceiver(viewModel)
        val installRec = InstallReceiver()
        // Each app-install event reloads the installed list, using the same call as the first load
        // in initViews.
        LiveDataBus.getInstance().getChannel(ArchEvents.EVENT_APP_INSTALL, null).observeEvent(this,object : EventObserver<AppInstallRecord>() {
            override fun onChanged(t: AppInstallRecord?) {
                context?.let { viewModel?.loadInstalledApps(appDataViewModel, it) }
            }
        })
        registerReceiverCompat(createRec, IntentFilter("com.telsalor.appguard.create"))
        registerReceiverCompat(stateRec, IntentFilter("APP_STATE_CHANGE_ACTION"))
        registerReceiverCompat(installRec, IntentFilter("APP_MULTI_INSTALL"))
        // The receivers are registered on the context and would stay live past this fragment. All
        // three are unregistered together on ON_DESTROY, matching the three registerReceiverCompat
        // calls above.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                context?.unregisterReceiver(createRec)
                context?.unregisterReceiver(stateRec)
                context?.unregisterReceiver(installRec)
            }
        })
    }

    private fun registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter) {
        // From Android 13 on, a runtime-registered receiver must declare whether it is exported.
        // Older versions go through ContextCompat with the same not-exported flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context?.let { ContextCompat.registerReceiver(it, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED) }
        }
    }

    private fun setupAppList() {
        // If the fragment is detached, the list is left unconfigured.
        val context = context ?: return
        val fragmentActivity = activity ?: return
        binding?.let { binding ->
                binding.rvApps.layoutManager = GridLayoutManager(context, 4)
                binding.rvApps.adapter = appAdapter
                appAdapter.t(binding.rvApps)

                val addBinding = AddHeaderBinding.inflate(layoutInflater, null, false)

                // Posted so the header is sized after rvApps has been laid out. Before the first
                // layout pass the list width is still 0, and the header would get zero width.
                binding.rvApps.post { applyEmptyLayout(addBinding, binding, this@AuditHomeFragment) }

                ViewClickUtils.setOnClick(addBinding.tvAdd) {
                    AuditMethodSelectDialog.show(context, appOptionViewModel)
                }
                // Clicks are handled only when the host is an AppCompatActivity. Positions with no
                // bean are ignored.
                appAdapter.onItemClickAction = { adapter, _, adapterPosition ->
                    adapter.b0(adapterPosition)?.let { bean ->
                        if (fragmentActivity is AppCompatActivity) {
                            handleAppItemClick(bean, appOptionViewModel, fragmentActivity, adapter, adapterPosition)
                        }
                    }
                }
                appAdapter.h = AppItemLongClickListener(context, fragmentActivity, this@AuditHomeFragment)
            }
    }

    private fun setupRecentList() {
        val context = context ?: return
        binding?.let {
            it.rvRecent.layoutManager = GridLayoutManager(context, 5)
            it.rvRecent.adapter = recentAdapter
            recentAdapter.onRecentItemClick = RecentItemClickListener(context, this@AuditHomeFragment)
        }
    }

    class AppStateReceiver(val viewModel: AuditHomeViewModel?) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Apart from this action check, no extras are read, so every matching broadcast just
            // triggers a reload.
            if ("APP_STATE_CHANGE_ACTION" != intent.action) return
            viewModel?.loadRunningApps()
        }
    }

    class InstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Logger.log("Install receive====${intent?.action}")
            // Null context or intent is ignored after logging. A missing data extra becomes an
            // empty string, and coverage defaults to false.
            if (context == null || intent == null) return
            if ("APP_MULTI_INSTALL" == intent.action) {
                InstallAppActivity.start(
                    context,
                    intent.getStringExtra("APP_MULTI_INSTALL_DATA") ?: "",
                    intent.getBooleanExtra("APP_MULTI_INSTALL_IS_COVERAGE", false),
                )
            }
        }
    }

    class UninstallAction(
        private val data: Any,
        private val fragment: AuditHomeFragment,
    ) : () -> Unit {
        override fun invoke() {
            // This cast holds because showAppActions builds this action only for IAppInfoBean
            // items.
            val bean = data as IAppInfoBean
            // Installed apps are removed from the list and their download observer is dropped only
            // in the uninstall callback. Any other entry is removed at once, and a DownLoadInfo
            // also has its stored record deleted.
            if (data is AppData) {
                fragment.appOptionViewModel.uninstallApp(bean.appUserId, bean.appPackageName) {
                    AppDownloadManager.removeObserver(bean.appPackageName, bean.observer)
                    fragment.viewModel?.removeInstalledApp(bean)
                }
            } else {
                if (data is DownLoadInfo) {
                    DownloadRecordManager.deleteRecord(data)
                }
                AppDownloadManager.removeObserver(bean.appPackageName, bean.observer)
                fragment.viewModel?.removeInstalledApp(bean)
            }
        }
    }
}
