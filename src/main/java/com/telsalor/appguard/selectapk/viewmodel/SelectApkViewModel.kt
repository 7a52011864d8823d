/*
 * Loads a list of apps for a selection screen and publishes it through the apps LiveData.
 * AppDataViewModel does the loading, and appListType chooses between stored and installed apps.
 * When the installed list comes back empty, a permission flow runs through checkPermission. It
 * consists of a grant check, a confirmation popup, an XXPermissions request, and a reload that
 * waits a second and starts the flow over if the list is still empty. The activity passed in is
 * used for every dialog, request and lifecycle check, so it should be the one showing the screen.
 */
package com.telsalor.appguard.selectapk.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.telsalor.appguard.bean.AppInfo
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.utils.checkPermission
import com.telsalor.appguard.widget.CommonPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.telsalor.arch.base.viewmodel.BaseViewModel
import resources.R

class SelectApkViewModel : BaseViewModel() {

    /**
     * Observers get any storage list, even an empty one, but only non-empty installed lists, so an
     * empty installed result leaves the previous value in place.
     */
    val apps = MutableLiveData<List<AppInfo>>()

    /**
     * Only appListType 1 selects stored apps; every other value, such as 0 or 2, takes the
     * installed-apps path.
     */
    fun loadApps(appListType: Int, mContext: AppCompatActivity, appDataViewModel: AppDataViewModel) {
        if (appListType == 1) {
            // postValue may be called from any thread, unlike setValue, so the callback needs no
            // main-thread guarantee.
            appDataViewModel.getStorageApps(mContext, true) { list ->
                apps.postValue(list)
            }
        } else {
            appDataViewModel.getInstalledApps(mContext, true) { list ->
                if (list.isEmpty()) {
                    requestPermission(mContext, appDataViewModel)
                } else {
                    apps.postValue(list)
                }
            }
        }
    }

    private fun requestPermission(
        mContext: AppCompatActivity,
        appDataViewModel: AppDataViewModel
    ) {
        // The same string feeds both the grant check and the request, so both refer to one
        // permission.
        val permission = "com.android.permission.GET_INSTALLED_APPS"
        with(mContext) {
            checkPermission(
                this,
                check = {
                    XXPermissions.isGranted(applicationContext, permission)
                },
                fix = { confirm, cancel ->
                    CommonPopupView.Builder(this).apply {
                        title = getString(R.string.installed_apps_permission_title)
                        content = getString(R.string.installed_apps_permission_content)
                        cancelText = getString(R.string.installed_apps_permission_cancel)
                        confirmText = getString(R.string.installed_apps_permission_confirm)
                        showCancel = true
                        confirmCallback = { confirm() }
                        cancelCallback = { cancel() }
                    }.build().showPopup()
                },
                fixSuccess = { onGranted, onDenied ->
                    XXPermissions.with(this)
                        .permission(permission)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean
                            ) {
                                // Any grant result calls onGranted, whether or not allGranted is
                                // true.
                                onGranted()
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                doNotAskAgain: Boolean
                            ) {
                                super.onDenied(permissions, doNotAskAgain)
                                onDenied()
                            }
                        })
                },
                success = {
                    appDataViewModel.getInstalledApps(mContext, true) { list ->
                        if (list.isEmpty()) {
                            // Still empty: wait a second off the main thread, then ask again on the main thread
                            viewModelScope.launch(Dispatchers.IO) {
                                Thread.sleep(1000)
                                viewModelScope.launch(Dispatchers.Main) {
                                    // Each retry runs the whole permission flow again. This repeats
                                    // for as long as the list comes back empty and the activity is
                                    // still alive.
                                    if (!mContext.isFinishing && !mContext.isDestroyed) {
                                        requestPermission(mContext, appDataViewModel)
                                    }
                                }
                            }
                        } else {
                            apps.postValue(list)
                        }
                    }
                }
            )
        }
    }
}
