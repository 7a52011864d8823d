/*
 * Builds the list of apps behind the currently running clients and passes it to listCallback.
 * refreshAppList can start over, which clears the recorded package names and detaches download
 * observers, or it can append to what it already holds. Package names are remembered in one
 * semicolon-joined string so that each running client is added only once. The two account-service
 * packages are then removed before the list is handed on.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.bean.PackageAppData
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.logDebug
import core.InstalledAppManager
import org.telsalor.arch.base.AppState
import runtime.RunningAppManager

class RunningViewModel : BaseCardViewModel<IAppInfoBean>() {
    // 已添加的包名，以 ";" 分隔
    var packageNames = ""
    var appList: MutableList<IAppInfoBean>? = ArrayList()

    // 过滤掉荣耀 / 华为账号服务
    object HonorHuaweiIdFilter : Function1<IAppInfoBean, Boolean> {
        // Returns true for exactly two package names, so passing this object to removeAll drops
        // those entries from the list.
        override fun invoke(item: IAppInfoBean): Boolean {
            return item.appPackageName == "com.hihonor.id" ||
                   item.appPackageName == "com.huawei.hwid"
        }
    }

    /**
     * isStart 0 resets the string and the list first; any other value keeps both and only appends
     * clients not seen yet.
     */
    fun refreshAppList(isStart: Int) {
        if (isStart == 0) {
            packageNames = "";
            appList?.forEach() {
                // Each discarded item's observer is unregistered here, before the list is
                // replaced.
                AppDownloadManager.removeObserver(it.appPackageName, it.observer)
            }
            appList = ArrayList();
        }
        RunningAppManager.getInstance().getRunningClients()?.forEach() {
            // The trailing ";" is part of the key: with packageNames "com.a;", a second client
            // com.a is skipped.
            if (!packageNames.contains("${it.packageName};")) {
                packageNames += "${it.packageName};"
                // The name is recorded even when no installed info is found, so that package is
                // neither added now nor retried on a later append.
                InstalledAppManager.getInstance().getInstalledAppInfo(it.packageName, 0)?.let { application ->
                    appList?.add(
                        PackageAppData(
                            AppState.context,
                            application
                        )
                    )
                }
            }
        }
        logDebug( "sadfdf","convert: ++++++++++++++++!!!!!${packageNames} , ${appList?.size} , ${isStart}")
        appList?.let {
            // Filtering runs on every refresh, and the same list instance is then passed to the
            // callback.
            it.removeAll(HonorHuaweiIdFilter)
            listCallback.invoke(it)
        }

    }

}
