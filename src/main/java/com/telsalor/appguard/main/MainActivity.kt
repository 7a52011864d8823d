/*
 * Hosts the main screen: a ViewPager2 of channel pages kept in step with a horizontal tab
 * RecyclerView, a settings drawer, a banner ad, and cards of installed and running apps whose
 * container depends on whether the device is bound. MainViewModel's channelList feeds both
 * adapters, and selectedIndex is the shared position that page swipes write and that moves the
 * pager, the tab highlight and the stored channel. After layout, showStartupAd handles the launch
 * intent and then chains the ad, guide and guest dialogs before releasing DelayAction. Later
 * intents arrive through onNewIntent. Three receivers are registered in onCreateAfter and
 * unregistered in onDestroy, which then kills matching processes and this one.
 */
package com.telsalor.appguard.main

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MainViewBinding
import com.telsalor.appguard.SDKUtils
import com.telsalor.appguard.ad.admanager.FallbackAdManager
import com.telsalor.appguard.ad.shahe.ShaHeAdData
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.bean.DeepProtocolBean
import com.telsalor.appguard.bean.DeepProtocolEnum
import com.telsalor.appguard.common.CreateShortcutReceiver
import com.telsalor.appguard.main.adapter.ChoiceButtonAdapter
import com.telsalor.appguard.main.adapter.MainPagerAdapter
import com.telsalor.appguard.main.card.AppListCard
import com.telsalor.appguard.main.card.InstalledCard
import com.telsalor.appguard.main.dialog.AdDialog
import com.telsalor.appguard.main.dialog.AppShareDialog
import com.telsalor.appguard.main.dialog.AppUpgradeDialog
import com.telsalor.appguard.main.dialog.ContentInstallHintDialog
import com.telsalor.appguard.main.dialog.MethodSelectDialog
import com.telsalor.appguard.main.dialog.PrivacyPolicyDialog
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.main.viewmodel.InstallViewModel
import com.telsalor.appguard.main.viewmodel.MainViewModel
import com.telsalor.appguard.main.viewmodel.QRViewModel
import com.telsalor.appguard.main.viewmodel.RunningViewModel
import com.telsalor.appguard.main.viewmodel.SearchAppViewModel
import com.telsalor.appguard.password.LoadPasswordActivity
import com.telsalor.appguard.password.PrivacyPasswordActivity
import com.telsalor.appguard.settings.SettingsFragment
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.DelayAction
import com.telsalor.appguard.utils.GsonUtils
import com.telsalor.appguard.utils.GuideView
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.ThemeManager
import com.telsalor.appguard.utils.checkPermission
import com.telsalor.appguard.utils.findDefaultInstallRecord
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.onClick
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.appguard.common.InstallAppActivity
import com.telsalor.appguard.main.dialog.GuestAppStartGuideDialog
import com.telsalor.appguard.widget.CommonPopupView
import com.telsalor.forum.vm.HomeModel
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.activity.BaseMVVMActivity
import org.telsalor.arch.net.ApiProxy
import resources.R
import app.state.UiState
import app.language.setImageDrawableRes

class MainActivity : BaseMVVMActivity<MainViewBinding, MainViewModel>() {

    /**
     * These activity-scoped view models are created on first access and shared with the cards,
     * search view and dialogs that this activity builds.
     */
    private val searchAppViewModel: SearchAppViewModel by viewModels()
    private val appDataViewModel: AppDataViewModel by viewModels()
    private val appOptionViewModel: AppOptionViewModel by viewModels()
    private val installViewModel: InstallViewModel by viewModels()
    private val runningViewModel: RunningViewModel by viewModels()
    private val qrViewModel: QRViewModel by viewModels()
    private val homeModel: HomeModel by viewModels()

    /**
     * One adapter instance takes submitData from channelList and is set on the ViewPager2 in
     * onInitComplete.
     */
    private val pageAdapter: MainPagerAdapter by lazy {
        MainPagerAdapter(this)
    }
    private val listAdapter: ChoiceButtonAdapter by lazy {
        ChoiceButtonAdapter()
    }
    /**
     * The lazy receivers are first created when onCreateAfter registers them, and onDestroy
     * unregisters the same instances. The two calls must stay paired, or unregisterReceiver throws
     * IllegalArgumentException.
     */
    private val installReceiver: CreateShortcutReceiver by lazy {
        CreateShortcutReceiver()
    }
    private val stateReceiver: AppStateReceiver by lazy {
        // It is built with runningViewModel so that state broadcasts refresh the running-app list
        // directly.
        AppStateReceiver(runningViewModel)
    }
    /**
     * setupCards sets this, and it is passed to GuestAppStartGuideDialog. It stays null while no
     * cards have been built, for example when viewModel was null.
     */
    private var cardManager: InstalledCard? = null
    private val multiInstallReceiver: MultiInstallReceiver by lazy {
        MultiInstallReceiver(this)
    }

    companion object {
        /**
         * Holds the live activity from onInitComplete until onDestroy. It is null before and
         * after, so callers must check it.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: MainActivity? = null

        /**
         * Kills the "ag_core" processes and, when [isExit] is set, this process too.
         */
        fun killAppProcesses(context: Context, isExit: Boolean = true) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Any process whose name contains the substring is killed, not only an exact match.
            // This process is killed only after the loop, so every match is reached first.
            for (info in am.runningAppProcesses) {
                if (info.processName.contains("ag_core")) {
                    Process.killProcess(info.pid)
                }
            }
            if (isExit) {
                Process.killProcess(Process.myPid())
            }
        }

        fun restartApp(context: Context) {
            // The explicit intent carries no extras, so its handleIntent pass finds no
            // deep-protocol data.
            val intent = Intent()
            intent.setClass(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun createBinding(): MainViewBinding {
        return MainViewBinding.inflate(LayoutInflater.from(this), null, false)
    }

    @Suppress("UnspecifiedRegisterReceiverFlag")
    private fun registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter) {
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out, so each action here arrives only
        // from within this app or from the system.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    class AppStateReceiver(private val runningViewModel: RunningViewModel?) : BroadcastReceiver() {

        companion object {
            const val ACTION_STATE_CHANGE = "APP_STATE_CHANGE_ACTION"
            const val EXTRA_APP_STATE = "APP_STATE"
            const val STATE_INACTIVE = 0
            const val STATE_ACTIVE = 1
        }

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_STATE_CHANGE -> {
                    // A missing extra yields -1, the same value onResume passes, which is neither
                    // STATE_INACTIVE nor STATE_ACTIVE. With a null view model the broadcast is
                    // dropped.
                    val state = intent.getIntExtra(EXTRA_APP_STATE, -1)
                    runningViewModel?.refreshAppList(state)
                }
            }
        }
    }

    /** A guest asked to install an APK (common/AppInstaller): InstallAppActivity installs it. */
    class MultiInstallReceiver(private val activity: MainActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the AppState action is handled. A missing data extra becomes an empty string
            // and a missing coverage flag becomes false. The install screen is started from the
            // held activity rather than the receiver context.
            if (AppState.MULTI_INSTALL_ACTION == intent.action) {
                InstallAppActivity.start(
                    activity,
                    intent.getStringExtra(AppState.MULTI_INSTALL_DATA) ?: "",
                    intent.getBooleanExtra(AppState.MULTI_INSTALL_COVERAGE_FLAG, false),
                )
            }
        }
    }

    override fun initViews() {
        // Each emission raises the off-screen limit so that every channel page stays alive (5
        // channels give a limit of 5). An empty list leaves the previous limit, since ViewPager2
        // rejects 0.
        viewModel?.channelList?.observe(this) { list ->
            if (list.isNotEmpty()) {
                binding.viewPager.offscreenPageLimit = list.size
            }
            pageAdapter.submitData(list)
            listAdapter.setList(list)
        }
        // A null position maps to 0. The pager is moved only when its page differs, because moving
        // it fires onPageSelected, which posts selectedIndex again; the equality check ends that
        // loop.
        viewModel?.selectedIndex?.observe(this) { position ->
            val index = position ?: 0
            if (binding.viewPager.currentItem != index) {
                binding.viewPager.setCurrentItem(index, false)
            }
            listAdapter.setSelectedPosition(index)
            binding.recyclerView.scrollToPosition(index)
            // With getOrNull, an index past the end of the list, such as one set before channels
            // arrive, just skips saving the selected channel.
            viewModel?.channelList?.value?.getOrNull(index)?.let {
                DeviceIdStore.setCurrentSelectChannel(it.channelId)
            }
        }
    }

    override fun onInitComplete() {

        ReportHelper.reportLaunch()
        DelayAction.reset()
        AppDownloadManager.initialize()

        instance = this
        // Starts with 1 page off screen; the channelList observer later raises it to the channel
        // count.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = pageAdapter
        // Every page is reset to translationX 0, whatever its scroll position.
        binding.viewPager.setPageTransformer { page, position ->
            resetPageTranslationX(
                page,
                position
            )
        }

        viewModel?.also {
            // Any version info marks the view model as updating before the upgrade dialog shows;
            // the dialog's callback is empty.
            it.versionInfo.observe(this) { info ->
                viewModel?.updating = true
                AppUpgradeDialog.show(this, info) {
                }
            }
        }

        // Posting defers the startup chain until the view's message queue reaches it, after the
        // current init pass returns.
        binding.appBar.post {
            showStartupAd(this)
        }

        // Tapping the loading view reloads the fragment list. This is the retry path for the Error
        // state that onStateChanged shows.
        binding.loadingView.onClick {
            viewModel?.initFragmentList()
        }

        SDKUtils.updateTag("")
        // The popup appears on each init unless ApiProxy debug mode is on.
        showNetworkDialogIfNeeded()
    }

    override fun onStateChanged(state: UiState) {
        // Loading and Error both keep the overlay visible, one with a spinner and one with a
        // retry. Any other state hides the overlay and stops the spinner.
        if (state is UiState.Loading) {
            binding.loadingLayout.root.visibility = View.VISIBLE
            binding.loadingView.setLoading(true)
        } else if (state is UiState.Error) {
            binding.loadingLayout.root.visibility = View.VISIBLE
            binding.loadingView.showRetry()
        } else {
            binding.loadingLayout.root.visibility = View.GONE
            binding.loadingView.setLoading(false)
        }
    }

    private fun setBannerAd() {

        // The runnable is kept here so that the close button can remove it from imgAd's callbacks.
        var runnable: Runnable? = null

        fun requestBannerAd() {
            binding.imgAd.post {
                // Null results and ads that are not ShaHeAdData are ignored, and the image stays
                // as it was.
                FallbackAdManager.loadAd("1") {
                    val ad = it ?: return@loadAd
                    val adData = ad.getAd() as? ShaHeAdData ?: return@loadAd
                    // Laid out, though not yet seen, so that the image has a size to load at.
                    binding.imgAd.visibility = View.INVISIBLE
                    binding.imgAd.loadImage(adData.infoData.materialUrl) { loaded ->
                        binding.imgAd.visibility = if (loaded) View.VISIBLE else View.GONE
                        binding.ivBannerAdClose.visibility = binding.imgAd.visibility
                        if (loaded) ad.showAd()
                    }
                    // The click listener is set as soon as the ad arrives, before the image
                    // finishes loading.
                    binding.imgAd.onClick { ad.clickAd() }
                }
            }
        }

        runnable = Runnable { requestBannerAd() }
        // Runs once, right away; the request itself is still deferred by imgAd.post.
        runnable.run()
        // Closing hides both views and drops any pending callbacks for this runnable on imgAd.
        binding.ivBannerAdClose.onClick {
            binding.imgAd.visibility = View.GONE
            binding.ivBannerAdClose.visibility = View.GONE
            binding.imgAd.removeCallbacks(runnable)
        }
    }

    private fun setupBottomSheet() {

        val params = binding.navigationView.layoutParams
        // Stretches the drawer panel to the full screen width in pixels.
        params.width = resources.displayMetrics.widthPixels
        binding.navigationView.layoutParams = params

        // The fragment's callback closes the drawer, and replace removes any fragment already in
        // navigation_view.
        val fragment = SettingsFragment.newInstance(this) {
            binding.drawerLayout.close()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.navigation_view, fragment)
            .commit()
    }

    private fun showGuideIfNeeded(block: () -> Unit) {
        // If the guide has not been shown, block waits until the four-target guide finishes;
        // otherwise it runs at once.
        if (!DeviceIdStore.isShowGuide()) {
            GuideView.showFourTargetGuide(
                binding.addBtn, binding.clBtn,
                binding.modeBtn, binding.passwordBtn, this
            ) { block() }
        } else {
            block()
        }
    }

    private fun showNetworkDialogIfNeeded() {
        if (ApiProxy.debugEnabled) return
        // The popup has no cancel button, so confirming, which reruns SDK startup, is the only
        // choice offered.
        val builder = CommonPopupView.Builder(this)
            .withTitle(getString(R.string.app_tips))
            .withContent(getString(R.string.network_not_support_tip))
            .withConfirmText(getString(R.string.i_know))
            .withShowCancel(false)
            .withConfirmCallback {
                reinitSdk(this)
            }
        builder.build().showPopup(false, false)
    }

    private fun reinitSdk(context: MainActivity) {
        SDKUtils.startupAction(application) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // All three unregister calls assume that onCreateAfter registered the receivers. The
        // instance is cleared before any process is killed.
        unregisterReceiver(installReceiver)
        unregisterReceiver(stateReceiver)
        unregisterReceiver(multiInstallReceiver)
        instance = null
        // With the default isExit=true, this ends this process as well, after the ag_core
        // processes.
        killAppProcesses(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent delivered to the running instance goes through the same handling as the
        // startup one.
        handleIntent(intent)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onResume() {
        super.onResume()

        // A non-empty stored password switches the lock icon to blue. It is checked on every
        // resume, so it shows changes made in the password screens.
        if ("" != DeviceIdStore.getAppPassword()) {
            binding.passwordBtn.setImageDrawableRes(R.drawable.icon_lock_blue)
        } else {
            binding.passwordBtn.setImageDrawableRes(R.drawable.icon_home_password)
        }
        viewModel?.requestUpdate()
        qrViewModel.requestShareInfo()

        installViewModel.initData(appDataViewModel, this)
        // -1 here matches the value AppStateReceiver uses when the state extra is missing.
        runningViewModel.refreshAppList(-1)
    }

    private fun handleIntent(intent: Intent) {
        // Bound devices get the scan button and the put-away layout; unbound ones get the share
        // button and the plain scroll view. Each pair is mutually exclusive.
        binding.scanBtn.visibility = if (BindDeviceViewModel.isBound(DeviceIdStore.getDeviceId())) View.VISIBLE else View.GONE
        binding.shareBtn.visibility = if (!BindDeviceViewModel.isBound(DeviceIdStore.getDeviceId())) View.VISIBLE else View.GONE
        binding.putAwayScrollView.visibility = if (BindDeviceViewModel.isBound(DeviceIdStore.getDeviceId())) View.VISIBLE else View.GONE
        binding.scrollView.visibility = if (!BindDeviceViewModel.isBound(DeviceIdStore.getDeviceId())) View.VISIBLE else View.GONE
        // On a bound device the cards are rebuilt on every intent and the method returns early, so
        // deep-protocol data and download records are not processed.
        if (BindDeviceViewModel.isBound(DeviceIdStore.getDeviceId())) {
            binding.putAwayInstall.removeAllViews()
            binding.putAwayRun.removeAllViews()
            setupCards(binding.putAwayInstall, binding.putAwayRun)
            viewModel?.setLoading(false)
            binding.searchView.setContentView(binding.putAwayScrollView)
            return
        }
        // For unbound devices the cards are built once. firstLoad is cleared before setup, so
        // later intents reuse the existing cards.
        if (viewModel?.firstLoad == true) {
            viewModel?.firstLoad = false
            binding.rvInstall.removeAllViews()
            binding.rvRun.removeAllViews()
            setupCards(binding.rvInstall, binding.rvRun)
            binding.searchView.setContentView(binding.scrollView)
        }

        // A missing or empty extra gives null, and every later deep-protocol branch then either
        // receives null or is skipped.
        val jsonData = intent.getStringExtra(AppState.deepProtocolKey).let {
            if (!it.isNullOrEmpty()) {
                GsonUtils.fromJson(it, DeepProtocolBean::class.java)
            } else {
                null
            }
        }

        // processAppList runs even with no deep data. Its callback maps a package name to its
        // default install record and posts it, with the source falling back to "click".
        viewModel?.processAppList(jsonData?.source, jsonData?.getChannelData()) {packageName ->
            packageName?.findDefaultInstallRecord()?.let {
                appOptionViewModel.postInstallRecord(this, it, jsonData?.source?:"click")
            }
        }
        // Open events look up a record by the app id, and nothing is posted if none is found.
        if (jsonData?.event == DeepProtocolEnum.Open) {
            // A missing package name is looked up as "".
            DeviceIdStore.findInstallRecord(jsonData.getOpenAppId()?:"", 0, 2)?.let {
                appOptionViewModel.postInstallRecord(
                    this, it, jsonData.source
                )
            }
        }
        // Content installs publish a one-item package list and queue the hint dialog through
        // DelayAction rather than showing it at once.
        if (jsonData?.event == DeepProtocolEnum.ContentInstall) {
            val openData = jsonData.getOpenAppId() ?: ""
            viewModel?.packNameList?.postValue(mutableListOf(openData))
            DelayAction.post { ContentInstallHintDialog.show(this, openData) }
        }

        // Stored downloads are handled on each pass: records with isUpd true are dropped, and
        // those with false or null are restarted.
        DeviceIdStore.getDownLoadRecords().forEach {
            if (it.isUpd == true) {
                DeviceIdStore.removeDownLoadInfo(it)
            } else {
                AppDownloadManager.startDownload(it)
            }
        }
    }

    private fun setupCards(contentLayout: ViewGroup, footerLayout: ViewGroup) {
        // Without a view model no cards are built, and cardManager keeps its earlier value.
        if (viewModel != null) {
            cardManager = InstalledCard(
                appDataViewModel,
                appOptionViewModel,
                installViewModel,
                qrViewModel,
                contentLayout,
                this,
                this
            )
            // Only the InstalledCard is kept; the AppListCard is shown and not referenced again
            // here.
            cardManager?.show()
            AppListCard(
                appDataViewModel,
                appOptionViewModel,
                runningViewModel,
                footerLayout,
                this,
                this
            ).show()
        }
    }

    private fun resetPageTranslationX(view: View, offset: Float) {
        view.translationX = 0f
    }

    private fun showStartupAd(context: MainActivity) {
        // DelayAction is marked running before the intent is handled. flushPending is called only
        // at the end of the ad dialog callback, the guide and the guest dialog.
        DelayAction.setRunning(true)
        handleIntent(context.intent)
        // Both privacy callbacks are empty, and the ad dialog is requested right after without
        // waiting for them.
        PrivacyPolicyDialog.show(supportFragmentManager, {}, {})
        AdDialog.show(context) {
            showGuideIfNeeded {
                GuestAppStartGuideDialog.show(this, viewModel, this, cardManager) { DelayAction.flushPending() }
            }
        }
    }

    private fun checkPermissionThen(activity: FragmentActivity, block: () -> Unit) {
        // block runs from the last callback passed to checkPermission, here at once.
        checkPermission(activity, { true }, { _, _ -> }, { _, _ -> }, { block() })
    }

    private fun showMethodSelect(view: View) {
        MethodSelectDialog.show(this, appOptionViewModel)
    }

    private fun openDrawer(view: View) {
        binding.drawerLayout.open()
    }

    /**
     * With a password set, this opens the reset flow. Otherwise a password is created first and
     * the share flow follows.
     */
    private fun onPasswordClick(view: View) {
        if ("" != DeviceIdStore.getAppPassword()) {
            LoadPasswordActivity.startForReset(this, true)
        } else {
            PrivacyPasswordActivity.start(this) {
                onShareClick(view)
            }
        }
    }

    private fun onShareClick(view: View) {
        // If share info is already cached, the dialog shows at once. Otherwise the loading overlay
        // covers the request and is hidden before the dialog opens.
        if (qrViewModel.shareInfo.value == null) {
            viewModel?.setLoading(true)
            qrViewModel.requestShareInfo {
                viewModel?.setLoading(false)
                AppShareDialog.show(this, qrViewModel)
            }
        } else {
            AppShareDialog.show(this, qrViewModel)
        }
    }

    private fun onModeClick(view: View) {
        // Both branches use the same format string: in dark mode it names day mode as the target,
        // otherwise night mode.
        val msg = if (ThemeManager.isDarkMode()) {
            getString(R.string.toggle_to_dark_mode).format(getString(R.string.day_mode))
        } else {
            getString(R.string.toggle_to_dark_mode).format(getString(R.string.night_mode))
        }
        CommonPopupView.Builder(this)
            .withTitle(getString(R.string.app_tips))
            .withContent(msg)
            .withShowCancel(true)
            .withCancelCallback {}
            .withConfirmCallback {
                // The theme changes only on confirm; cancel does nothing.
                ThemeManager.toggleTheme()
            }
            .build().showPopup()
    }


    override fun onCreateAfter(savedInstanceState: Bundle?) {
        // The nested run keeps both binding views and activity members in scope without
        // qualifiers.
        binding.run {
            this@MainActivity.run {

                searchImage.setOnClickListener(::openDrawer)
                scanBtn.onClick {
                    // Scan passes an empty block, so the click only goes through the permission
                    // helper.
                    checkPermissionThen(this@MainActivity) {}
                }
                // This is the same icon choice as in onResume, made here so that the first frame
                // is already right.
                if ("" != DeviceIdStore.getAppPassword()) {
                    passwordBtn.setImageDrawableRes(R.drawable.icon_lock_blue)
                } else {
                    passwordBtn.setImageDrawableRes(R.drawable.icon_home_password)
                }
                passwordBtn.setOnClickListener(::onPasswordClick)
                shareBtn.setDisFastClick(::onShareClick)
                modeBtn.setImageDrawableRes(R.drawable.icon_dark_mode)
                modeBtn.setDisFastClick(::onModeClick)

                recyclerView.adapter = listAdapter
                // Tab clicks animate the pager, whose onPageSelected then updates selectedIndex
                // and the highlight.
                listAdapter.itemClickListener = { index ->
                    viewPager.setCurrentItem(index, true)
                }
                recyclerView.layoutManager =
                    LinearLayoutManager(this@MainActivity, LinearLayoutManager.HORIZONTAL, false)

                addBtn.setDisFastClick(::showMethodSelect)

                // The search view is bound only when the view model exists.
                viewModel?.also {
                    searchView.bindViewModels(searchAppViewModel,
                        appDataViewModel, appOptionViewModel, it, homeModel) {
                    }
                }

                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        logDebug("dev aaa", "onPageSelected: $position")
                        // postValue hands the position to the initViews observer, which finds the
                        // pager already on that page and only updates the tab and the stored
                        // channel.
                        viewModel?.selectedIndex?.postValue(position)
                    }
                })
                registerReceiverCompat(installReceiver,
                    IntentFilter("com.telsalor.appguard.create"))
                registerReceiverCompat(stateReceiver,
                    IntentFilter(AppStateReceiver.ACTION_STATE_CHANGE))
                registerReceiverCompat(multiInstallReceiver,
                    IntentFilter("APP_MULTI_INSTALL"))

                setupBottomSheet()
                // The banner request starts once, after the drawer is set up.
                setBannerAd()
            }
        }
    }
}
