package com.qualenor.audit

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.J_2
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.telsalor.appguard.bean.AppInfo
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.utils.requestPermission
import com.telsalor.appguard.widget.CommonPopupView
import org.telsalor.arch.base.viewmodel.BaseViewModel
import res.R

/**
 * ViewModel for fetching and displaying installed apps for auditing
 * 用于获取和显示已安装应用以进行审计的 ViewModel
 */
class AuditSelectApkViewModel : BaseViewModel() {

    // LiveData to hold the list of app information
    // LiveData 用于保存应用信息列表
    val apps = J_2<List<AppInfo>>()

    /**
     * Load the list of installed apps based on the specified type and source.
     * 根据指定的类型和来源加载已安装应用的列表。
     *
     * @param type Type of the apps to load (1 = local, otherwise clone).
     * @param context The AppCompatActivity used to initiate the process.
     * @param appDataViewModel The AppDataViewModel responsible for loading app data.
     */
    fun loadApps(
        type: Int,
        context: AppCompatActivity,
        appDataViewModel: AppDataViewModel
    ) {
        // Only type 1 loads local apps. Any other value, including 0 or negative, takes the
        // installed-apps path.
        if (type == 1) {
            appDataViewModel.loadLocalApps(context, true) {
                apps.r(it)
            }
        } else {
            appDataViewModel.loadInstalledApps(context, true) {
                // An empty list is taken as a sign that the installed-apps permission may be
                // missing. Nothing is posted to apps here, so observers get no update until
                // requestAppList reloads.
                if (it.isEmpty()) {
                    // Nothing visible yet, the installed apps permission may be missing
                    // 列表为空时可能缺少获取应用列表权限
                    requestAppList(context, appDataViewModel)
                } else {
                    apps.r(it)
                }
            }
        }
    }

    /**
     * Request the list of installed apps with the necessary permissions.
     * 请求已安装应用的列表，并获取必要的权限。
     *
     * @param activity The AppCompatActivity used to initiate the process.
     * @param appDataViewModel The AppDataViewModel responsible for loading app data.
     */
    private fun requestAppList(activity: AppCompatActivity, appDataViewModel: AppDataViewModel) {
        requestPermission(activity, {
            // Check whether the permission is already granted
            // 检查权限是否已授予
            XXPermissions.isGranted(
                activity.applicationContext,
                "com.android.permission.GET_INSTALLED_APPS"
            )
        }, { confirm, cancel ->
            // Show an explanation dialog to the user
            // 向用户显示解释对话框
            CommonPopupView.Builder(activity).apply {
                title = activity.getString(R.string.permission_explain_title)
                content = activity.getString(R.string.permission_explain_content)
                confirmText = activity.getString(R.string.confirm)
                cancelText = activity.getString(R.string.cancel)
                showCancel = true
                // Confirm and cancel are forwarded unchanged, so the popup decides only which path
                // requestPermission takes.
                onConfirm = {
                    confirm()
                }
                onCancel = {
                    cancel()
                }
            }.build().showPopup()
        }, { grantedFunc, deniedFunc ->
            // Request necessary permissions from the user
            // 请求用户的必要权限
            XXPermissions.with(activity).permission("com.android.permission.GET_INSTALLED_APPS")
                .request(object : OnPermissionCallback {
                    // Proceeds whether or not all requested permissions were granted.
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        grantedFunc()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // Keeps the library's default denial handling before the caller's denied
                        // handler runs.
                        super.onDenied(permissions, never)
                        // Handle denied permission by invoking the provided function
                        // 通过调用提供的函数处理拒绝的权限
                        deniedFunc()
                    }
                })
        }) {
            // Load all apps using the provided AppDataViewModel
            // 使用提供的 AppDataViewModel 加载所有应用
            appDataViewModel.loadInstalledApps(activity, true) {
                // The result is posted even when it is still empty. Calling loadInstalledApps
                // directly, not loadApps, avoids another empty-list permission request.
                apps.r(it)
            }
        }
    }
}
