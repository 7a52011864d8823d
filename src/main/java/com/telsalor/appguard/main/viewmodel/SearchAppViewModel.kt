/*
 * Searches apps by a keyword and publishes the result through resultLiveData, while
 * MainViewModel's loading flag shows progress. It first merges three sources: the main screen's
 * list, the locally guarded apps and the download records. It then keeps the entries whose pinyin
 * name contains the keyword's pinyin. On an offline channel the merged list is sorted and
 * published straight away. Otherwise a server search runs, and its results are merged ahead of the
 * local ones. If that request fails, the local list is published instead.
 */
package com.telsalor.appguard.main.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.AppInfoApi
import com.telsalor.appguard.bean.AppData
import com.telsalor.appguard.bean.AppInfoBean
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.isInstalled
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy
import org.telsalor.arch.test.viewmodel.TestViewModel
import pinyin.PinyinUtils
import app.state.UiState

class SearchAppViewModel : BaseViewModel() {

    val resultLiveData = MutableLiveData<List<IAppInfoBean>>()

    /**
     * Works in place: both strings are turned into lowercase pinyin and compared by substring, so
     * the keyword "wx" keeps an app whose pinyin name contains "wx".
     */
    fun filterByName(keyword: String, list: MutableList<IAppInfoBean>) {
        val filtered = list.filter { item ->
            // 转成拼音并转小写后进行包含判断
            PinyinUtils.toPinyin(item.appNameStr, "").lowercase()
                .contains(PinyinUtils.toPinyin(keyword, "").lowercase())
        }
        list.clear()
        list.addAll(filtered)
    }

     fun searchApps(
        context: Context,
        appDataViewModel: AppDataViewModel,
        mainViewModel: MainViewModel,
        searchText: String?
    ) {

        // A null or empty text publishes an empty list and never sets the loading flag.
        if (searchText.isNullOrEmpty()) {
            resultLiveData.value = ArrayList()
        } else {
            // 1. 设置加载状态
            mainViewModel.setLoading(true)
            // Filled in priority order: main list, then guarded apps, then download records. A
            // later entry is dropped when its package name is already present, so the first
            // occurrence wins.
            val outData = mutableListOf<IAppInfoBean>()
            // 2. 本地查询（使用回调方式）
            appDataViewModel.getAppGuardApps(
                context,
                success = { installAppData: List<AppData> ->
                    // 获取 MainViewModel 中已存在的数据
                    val oldIAppInfoBeans = mainViewModel.appInfoList.value ?: emptyList()
                    // 添加旧数据
                    outData.addAll(oldIAppInfoBeans)
                    // 添加 installAppData
                    installAppData.forEach {
                        if (!outData.any { added -> added.appPackageName == it.appPackageName }) {
                            outData.add(it)
                        }
                    }
                    DeviceIdStore.getDownLoadRecords().forEach {
                        if (!outData.any { added -> added.appPackageName == it.appPackageName }) {
                            outData.add(it)
                        }
                    }
                    filterByName(searchText, outData)

                    if (BindDeviceViewModel.isOfflineChannel(DeviceIdStore.getChannelId())) {
                        // 关闭加载状态
                        mainViewModel.setLoading(false)
                        // 列表排序，已安装的排在前面
                        if (outData.size > 1) {
                            // sortWith is stable, so installed apps move ahead while each group
                            // keeps its merge order.
                            outData.sortWith(InstalledFirstComparator())
                        }
                        resultLiveData.value = outData
                        // Returns from the callback only, which skips the network request for
                        // offline channels.
                        return@getAppGuardApps
                    }
                    // 3. 网络请求
                    createRequest<List<AppInfoBean>>().configure {
                        onLoading { dataState.value = UiState() }

                        onSuccess {
                            dataState.value = TestViewModel.Success(it)

                            // Server results come first, followed by local entries whose package
                            // name the server did not return. A null success body leaves v empty
                            // rather than falling back to outData.
                            val v = ArrayList<IAppInfoBean>()
                            // 添加 IAppInfoBeans
                            it?.let {
                                v.addAll(it)
                                outData.forEach {
                                    if (!v.any { added -> added.appPackageName == it.appPackageName }) {
                                        v.add(it)
                                    }
                                }
                            }
                            // 列表排序，已安装的排在前面
                            if (v.size > 1) {
                                v.sortWith(SuccessSortComparator())
                            }

                            resultLiveData.value = v
                        }
                        // On failure the locally merged and filtered list is published, unsorted.
                        onFail { _, _ ->
                            resultLiveData.value = outData
                        }
                        onLoaded {
                            // 4. 最终关闭加载状态
                            mainViewModel.setLoading(false)
                            // Clears this view model's own loading state as well as
                            // MainViewModel's.
                            setLoading(false)
                        }

                        request {
                            // The childChannelId of every scheme channel goes under "cid", and the
                            // raw search text goes under "app_name", not its pinyin form.
                            val channelIds = ArrayList<Any>()
                            DeviceIdStore.getSchemeChannelList().forEach { data ->
                                channelIds.add(data.childChannelId)
                            }
                            ApiProxy.getInstance().createService(AppInfoApi::class.java)
                                .searchApp(
                                    mutableMapOf(
                                        "cid" to channelIds,
                                        "app_name" to searchText
                                    )
                                )
                        }
                    }
                })
        }
    }



    /**
     * Installed apps score 0 and others 1, so installed ones sort first. Two apps with the same
     * install state compare equal and keep their order.
     */
    class SuccessSortComparator : Comparator<IAppInfoBean> {
        override fun compare(o1: IAppInfoBean, o2: IAppInfoBean): Int {
            val score1 = if(o1.isInstalled()) 0 else 1
            val score2 = if(o2.isInstalled()) 0 else 1
            return score1.compareTo(score2)
        }
    }
    /**
     * Same scoring as SuccessSortComparator; it is used for the offline path.
     */
    class InstalledFirstComparator : Comparator<IAppInfoBean> {
        override fun compare(o1: IAppInfoBean, o2: IAppInfoBean): Int {
            val score1 = if(o1.isInstalled()) 0 else 1
            val score2 = if(o2.isInstalled()) 0 else 1
            return score1.compareTo(score2)
        }
    }

}
