/*
 * Builds two observable app lists for a home screen: apps in the guarded space merged with
 * download records, and running client processes turned into app entries. Installed data arrives
 * through a callback from AppDataViewModel. Running data is gathered on a background coroutine and
 * published on the main thread, and the remove methods shrink either list one item at a time.
 */
package com.qualenor.audit

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.bean.MultiplePackageAppData
import com.telsalor.appguard.bean.PackageAppData
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.os.AGUserHandle
import com.telsalor.appguard.utils.DeviceIdStore
import core.InstalledAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.viewmodel.BaseViewModel
import runtime.RunningAppManager

class AuditHomeViewModel : BaseViewModel() {

    val installedApps = MutableLiveData<MutableList<IAppInfoBean>>()
    val runningApps = MutableLiveData<MutableList<IAppInfoBean>>(ArrayList())

    fun getInstallData(appDataViewModel: AppDataViewModel, context: Context) {
        appDataViewModel.getAppGuardApps(context) { appInfoBeans ->
            val tempList = ArrayList<IAppInfoBean>()
            val result: MutableList<IAppInfoBean> = appInfoBeans.toMutableList<IAppInfoBean>()
            // A download record is appended only if no callback entry has the same package, user
            // id and install form. For example, an installed A for user 0 and a record for A with
            // user 10 keeps the record.
            DeviceIdStore.getDownLoadRecords().forEach { downloadApp ->
                val isDuplicate = appInfoBeans.any {
                    it.appPackageName == downloadApp.appPackageName &&
                        it.appUserId == downloadApp.appUserId &&
                        it.installForm() == downloadApp.installForm()
                }
                if (!isDuplicate) {
                    tempList.add(downloadApp)
                }
            }
            result.addAll(tempList)
            installedApps.value = result
        }
    }

    fun getRunData() {
        viewModelScope.launch(Dispatchers.Default) {
            val tempRunningApps = ArrayList<IAppInfoBean>()
            // A null result from getRunningClients skips the loop, so an empty list is still
            // published.
            RunningAppManager.getInstance().getRunningClients()?.toMutableList()?.let { runningUserDataList ->
                runningUserDataList.forEach {
                    val pkg = it.packageName
                    val userID = AGUserHandle.getUserId(it.uid)

                    // 屏蔽华为账号
                    if (pkg == "com.hihonor.id" || pkg == "com.huawei.hwid") {
                        return@forEach
                    }

                    // Several processes of one app under one user collapse into a single entry.
                    val isDuplicate = tempRunningApps.any {
                        it.appPackageName == pkg && it.appUserId == userID
                    }

                    if (!isDuplicate) {
                        // Processes whose package has no installed info are dropped. User 0 gets a
                        // plain PackageAppData, and any other user id wraps it in
                        // MultiplePackageAppData with that id.
                        InstalledAppManager.getInstance().getInstalledAppInfo(pkg, 0)?.let {
                            val packageAppData = PackageAppData(AppState.context, it)
                            if (userID == 0) {
                                tempRunningApps.add(packageAppData)
                            } else {
                                tempRunningApps.add(MultiplePackageAppData(packageAppData, userID))
                            }
                        }
                    }
                }
            }
            // LiveData.setValue must run on the main thread, hence the switch after collecting on
            // Dispatchers.Default.
            launch(Dispatchers.Main) {
                runningApps.value = tempRunningApps
            }
        }
    }

    /**
     * Removes the item from the current list in place, then sets the same reference again so
     * observers are notified. A null list stays null.
     */
    fun removeInstalledApp(item: IAppInfoBean) {
        val currentList = installedApps.value
        currentList?.remove(item)
        installedApps.value = currentList
    }

    fun removeRunningApp(item: IAppInfoBean) {
        val currentList = runningApps.value
        currentList?.remove(item)
        runningApps.value = currentList
    }
}
