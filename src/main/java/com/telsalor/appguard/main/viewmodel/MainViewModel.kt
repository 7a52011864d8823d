/*
 * Holds the main screen's state as LiveData: channel tabs with their fragments, the selected tab,
 * apps still to install, guest-app package names and the latest version info. processAppList sorts
 * the incoming apps, starting downloads for missing ones and launching or marking guest apps, then
 * calls initFragmentList. initFragmentList runs bindDeviceAndCheckNetwork and, only after binding
 * succeeds, rebuilds channelList from the stored scheme channels, reusing existing fragments.
 * requestUpdate runs on its own and fills versionInfo.
 */
package com.telsalor.appguard.main.viewmodel

import app.state.UiState
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.telsalor.appguard.bean.AppInfoBean
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.bean.VersionInfo
import com.telsalor.appguard.main.fragment.ChannelFragment
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.findDefaultInstallRecord
import api.AppInfoApi
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy
import org.telsalor.arch.net.RequestProxy

class MainViewModel : BaseViewModel() {
    var updating = false

    // 防止重复初始化 Fragment
    var loadingFragments = false

    companion object {
        const val TAG = "MainViewModel"
    }

    // 渠道列表
    var channelList: MutableLiveData<MutableList<ChannelItemData>> = MutableLiveData(arrayListOf())

    // 当前选中的渠道索引
    var selectedIndex: MutableLiveData<Int> = MutableLiveData(0)

    //应用列表
    val appInfoList: MutableLiveData<List<AppInfoBean>> = MutableLiveData()

    // 访客应用包名列表
    val packNameList: MutableLiveData<MutableList<String>> = MutableLiveData(ArrayList())

    // 首次进入
    var firstLoad = true

    // 最新版本信息
    val versionInfo: MutableLiveData<VersionInfo?> = MutableLiveData()

    // 绑定设备
    fun bindDeviceAndCheckNetwork(onResult: (Boolean) -> Unit) {
        // 已绑定渠道,直接成功
        if (DeviceIdStore.isBindChannelGetParent()) {
            // When already bound, this succeeds without touching dataState, so no loading state is
            // shown.
            onResult(true)
            return
        }

        // 开始加载
        dataState.setValue(UiState.Loading())
        // 绑定设备
        BindDeviceViewModel().bindDevice { bindResult ->
            val dc = if (bindResult) {
                // On success a default UiState replaces Loading; on failure an Error with code -1
                // is set before onResult runs.
                UiState()
            } else {
                UiState.Error("net work error", -1)
            }
            dataState.setValue(dc)

            onResult(bindResult)
        }
    }

    fun requestUpdate(): Unit {
        // Returns at once while updating is true; otherwise failure posts null and success posts
        // the fetched VersionInfo, so observers must handle null.
        if (updating) {
            return
        }
        val requestProxy: RequestProxy<VersionInfo> = createRequest()
        requestProxy.onLoaded = { }
        requestProxy.setOnLoading { }
        requestProxy.onFail = { code, msg ->
            //加载失败的逻辑
            versionInfo.postValue(null)
        }
        requestProxy.onSuccess = { data ->
            //加载成功的逻辑
            versionInfo.postValue(data)
        }

        requestProxy.request {
            val service = ApiProxy.getInstance().createService(AppInfoApi::class.java)
            // 这里写死版本号
            service.getVersionInfo("1.3.2")
        }
    }

    fun processAppList(source: String?, list: List<AppInfoBean>?, launchBlock: (String?) -> Unit) {
        val isChannelBuild = source == "channel_build"
        val packList = arrayListOf<AppInfoBean>()
        list?.forEach { appInfo ->
            val packName = appInfo.packName
            // A null record, including one for an app with no packName, counts as not installed.
            val info = if (packName != null) packName.findDefaultInstallRecord() else null
            // 用户安装的访客应用,记录packName
            if (appInfo.type == 3) { //访客应用
                // Guest apps (type 3) are marked when the start guide is not to be shown. Each
                // package name is added to packNameList at most once, and the current list is
                // changed in place before it is posted.
                if (!DeviceIdStore.isShowGuestAppStartGuide()) {
                    DeviceIdStore.markChannelFirstOpen(appInfo.packName ?: "")
                }
                val packageNameList: MutableList<String> = packNameList.value ?: arrayListOf()
                val packageName = appInfo.packName ?: ""
                if (!packageNameList.contains(packageName)) {
                    packageNameList.add(packageName)
                    packNameList.postValue(packageNameList)
                }
            }
            // This is queried after the guest branch above, so it is read after any mark made
            // there.
            val isUsersGuestApp = DeviceIdStore.needsChannelFirstOpen(appInfo.packName ?: "")

            // Only missing apps reach packList and get a download; with source "channel_build", a
            // non-guest one is first set to type 2. For example, three apps with one missing yield
            // a one-item appInfoList.
            if (info == null) { // 应用不存在
                if (isChannelBuild && !isUsersGuestApp) {
                    appInfo.type = 2
                }
                packList.add(appInfo)
                val downInfo = DownLoadInfo(
                    appInfo.apkUrl ?: "",
                    appInfo.packName ?: "",
                    appInfo.id ?: "",
                    appInfo.hashSign,
                    appInfo.appName ?: "",
                    appInfo.logoUrl ?: ""
                )
                if (source != null) {
                    downInfo.source = source
                }
                AppDownloadManager.startDownload(downInfo)
            } else if (isChannelBuild && !isUsersGuestApp) {
                // In a channel build, installed non-guest apps are skipped entirely.
                return@forEach
            } else if (appInfo.type == 3) {// 访客应用
                if (DeviceIdStore.isShowGuestAppStartGuide()) {
                    launchBlock(appInfo.packName)
                } else {
                    DeviceIdStore.markChannelFirstOpen(appInfo.packName ?: "")
                }
            }
        }
        // A null or empty list still posts an empty appInfoList and goes on to fragment setup.
        appInfoList.postValue(packList)
        Log.e("======", "loadData: +++++++++++++++++++")

        // 触发 Fragment 初始化
        initFragmentList()
    }

    fun initFragmentList() {
        // 加载中则不重复调用
        if (loadingFragments) return

        loadingFragments = true

        // The flag is cleared when the bind callback runs, whether or not it succeeded, so a later
        // call can retry.
        bindDeviceAndCheckNetwork { success ->
            loadingFragments = false

            if (!success) {
                // 失败时 dataState 已置为 DataError
                return@bindDeviceAndCheckNetwork
            }

            // 获取当前已有的 Fragment 列表 (缓存)
            val currentList = channelList.value ?: arrayListOf()
            val newChannelItemList = arrayListOf<ChannelItemData>()
            val schemeList = DeviceIdStore.getSchemeChannelList()
            schemeList.forEach {

                // 判断是否已经存在 (比如 data 更新了，但 Fragment 还在)
                val id = it.childChannelId
                val name = it.parent_channel_name
                var existingItem =
                    currentList.firstOrNull { item -> item.channelId == id }
                if (existingItem == null) {
                    existingItem = ChannelItemData(
                        id,
                        name,
                        it.parent_channel_id
                    )
                    // 创建 Fragment
                    existingItem.fragment = ChannelFragment.newInstance(id, name)
                }
                // Inserting at 0 reverses the scheme order: channels A, B, C become C, B, A, and
                // selectedIndex counts in that order.
                newChannelItemList.add(0, existingItem)
            }
            // The new list is built before clearing because matches are looked up in currentList.
            // The same list object is then refilled, and channels no longer in the scheme are
            // dropped.
            currentList.clear()
            currentList.addAll(newChannelItemList)

            // 更新选中状态
            val currentSelectedId = DeviceIdStore.getCurrentSelectChannel()
            // If no channel matches the stored selection, selectedIndex keeps its previous value.
            currentList.forEachIndexed { index, item ->
                item.selected = (item.channelId == currentSelectedId)
                if (item.selected) {
                    selectedIndex.postValue(index)
                }
            }

            // 最终赋值
            channelList.postValue(currentList)
        }
    }
}
