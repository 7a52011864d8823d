/*
 * Builds the install card's list from the apps AppDataViewModel returns plus DeviceIdStore
 * download records, then passes it to listCallback when it differs from allItems. initData fetches
 * asynchronously and appends only records not already present. It then hands the combined list to
 * mergeItems, which compares it with allItems through isSameInstall. notifyItemAdded forwards one
 * bean to itemCallback outside that comparison.
 */
package com.telsalor.appguard.main.viewmodel

import android.content.Context
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.logDebug

class InstallViewModel : BaseCardViewModel<IAppInfoBean>() {

    ///// 判断两个 IAppInfoBean 是否为同一应用安装
    private fun isSameInstall(a: IAppInfoBean, b: IAppInfoBean): Boolean {
        // Only entries whose installForm() is 1 can match. All others never count as the same
        // install.
        return a.installForm() == IAppInfoBean.CLONE && b.installForm() == IAppInfoBean.CLONE &&
                a.appPackageName == b.appPackageName
    }

    fun initData(
        appDataViewModel: AppDataViewModel,
        context: Context,
    ) {
        logDebug("sdssdfs", "initData: ++++++++++")
        appDataViewModel.getAppGuardApps(context) {
            val newInstalls = arrayListOf<IAppInfoBean>()
            // Copies the fetched list, so adding to it leaves the callback's list unchanged.
            val currentInstallBeans = arrayListOf<IAppInfoBean>().apply { addAll(it) }
            // A download record is added only if no current entry shares its package, user id and
            // install form.
            DeviceIdStore.getDownLoadRecords().forEach { record ->
                val exists = currentInstallBeans.any { appInfo ->
                    appInfo.appPackageName == record.appPackageName &&
                            appInfo.appUserId == record.appUserId &&
                            appInfo.installForm() == record.installForm()
                }
                if (!exists) {
                    newInstalls.add(record)
                }
            }
            // Fetched apps come first, followed by the download records that had no match.
            val currentBeans = mutableListOf<IAppInfoBean>().apply {
                addAll(currentInstallBeans)
                addAll(newInstalls)
            }
            // listCallback runs only when mergeItems finds a difference from allItems.
            mergeItems(currentBeans) {
                listCallback(currentBeans)
            }
        }
    }

    /**
     * Skips mergeItems and the list rebuild entirely.
     */
    fun notifyItemAdded(appData: IAppInfoBean) {
        itemCallback(appData)
    }

    /**
     * isSameInstall is false unless both sides are CLONE, so any non-CLONE entry on either side
     * sets the flag. Example: allItems [A CLONE] and new [A CLONE, B non-CLONE] makes B unmatched,
     * which counts as changed.
     */
    private fun mergeItems(newInstalls: MutableList<IAppInfoBean>, isChanged: () -> Unit) {
        var isLogucChanged = false
        val removeInstallBeans = arrayListOf<IAppInfoBean>()
        // A null allItems gives an empty snapshot, so the callback then runs only if newInstalls
        // is non-empty.
        allItems.value?.forEach { data1 -> removeInstallBeans.add(data1) }
        removeInstallBeans.forEach { appData ->
            if (newInstalls.none { isSameInstall(appData, it) }) {
                newInstalls.removeAll { isSameInstall(appData, it) }
                isLogucChanged = true
            }
        }
        newInstalls.forEach { appData ->
            if (removeInstallBeans.none { isSameInstall(appData, it) }) {
                isLogucChanged = true
            }
        }
        // The callback runs at most once per merge.
        if (isLogucChanged) isChanged()
    }
}
