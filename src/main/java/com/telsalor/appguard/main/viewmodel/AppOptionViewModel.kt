/*
 * Coordinates what happens when a user acts on an app managed by InstalledAppManager: installing
 * an APK from a Uri, opening an installed app, syncing or removing its install record, and gating
 * these steps behind system permission checks. Most permission helpers build one checkPermission
 * call from a check lambda, a fix lambda that here just confirms, and a fixSuccess lambda that
 * opens a system settings screen. Each helper also takes a continuation, so handleInstallClick
 * nests them: extension-related checks, then all-files storage, then runtime permissions, then
 * openInstalledApp. Installs and record updates run on viewModelScope, and callbacks are posted
 * back to Dispatchers.Main. Install records and first-install flags are kept in DeviceIdStore,
 * keyed by package name and user id.
 */
package com.telsalor.appguard.main.viewmodel

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import packagefilter.IgnoredPackageChecker

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.bean.AppData
import com.telsalor.appguard.bean.AppInstallRecord
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.bean.MultiplePackageAppData
import com.telsalor.appguard.bean.PackageAppData
import com.telsalor.appguard.client.stub.ExtLaunchAppActivity
import com.telsalor.appguard.client.stub.RequestExternalStorageManagerActivity
import com.telsalor.appguard.common.AppDialogHelper
import com.telsalor.appguard.remote.AGAppInstallerParams
import com.telsalor.appguard.remote.AGAppInstallerResult
import com.telsalor.appguard.utils.DelayAction
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.checkPermission
import com.telsalor.appguard.utils.findDefaultInstallRecord
import com.telsalor.appguard.utils.getAppInfoFromUri
import com.telsalor.appguard.utils.isHonorDevice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.viewmodel.BaseViewModel

import app.resources.AppResources

import appcore.AppLauncher
import appcore.PackagePermissions

import users.UserIdResolver

import checks.PackageChecks

import core.InstalledAppManager

import permission.BootPermission

class AppOptionViewModel : BaseViewModel() {
    /**
     * Log tag that BootPermissionConfirmAction reads through its model reference when it logs the
     * boot confirm step.
     */
    val permissionTag = "permission_tag"

    /**
     * Picks the storage check by ROM family as RomUtils reports it: the first branch needs
     * all-files access through requestStoragePermission, the next two fall through to the
     * WRITE_EXTERNAL_STORAGE check in requestPermissionDialog, and any other ROM counts as granted
     * at once.
     */
    fun checkAllFilesAccess(activity: FragmentActivity, onPermissionsGranted: () -> Unit) {
        if (RomUtils.isXiaomi()) {
            requestStoragePermission(activity, onPermissionsGranted)
        } else {
            // The empty branches let these two ROM families skip the early return below and reach
            // requestPermissionDialog.
            if (RomUtils.isHuawei()) {
                // DO NOTHING
            } else if (RomUtils.getRomInfo().isHonorDevice()) {
                // DO NOTHING
            } else {
                onPermissionsGranted()
                return
            }
            requestPermissionDialog(activity, onPermissionsGranted)
        }
    }

    /**
     * Extra checks apply only to apps added to the extension, and only while the extension package
     * is installed: boot, then overlay, then install-unknown-sources, each nested in the one
     * before. In every other case onPermissionsGranted runs straight away.
     */
    fun requestExtensionPermission(
        activity: FragmentActivity,
        installRecord: AppInstallRecord,
        onPermissionsGranted: () -> Unit
    ) {
        // Looks the app up under the record's own user id, whereas installApp always looks under
        // user 0.
        val installedApp = InstalledAppManager.getInstance().getInstalledAppInfo(
            installRecord.packageName,
            installRecord.userId,
        )
        if (InstalledAppManager.getInstance().isAddedToExtension(installedApp.packageName) && InstalledAppManager.getInstance().isPackageInstalled(IgnoredPackageChecker.extensionPackageName)) {
            requestBootPermission(
                activity = activity,
                confirm = {
                    requestPermissionFlow(activity) {
                        requestPackagePermissionFlow(activity, onPermissionsGranted)
                    }
                }
            )
        } else {
            onPermissionsGranted.invoke()
        }
    }

    /**
     * Fallback storage check: fixSuccess opens this app's details page in system settings, and the
     * caller's callback is passed on unchanged as success.
     */
    fun requestPermissionDialog(activity: FragmentActivity, onPermissionsGranted: () -> Unit) {
        checkPermission(
            activity,
            check = { PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) },
            fix = { confirm, _ -> confirm() },
            fixSuccess = { _, _ ->
                activity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.packageName),
                    )
                )
            },
            success = onPermissionsGranted
        )
    }

    /**
     * Runs synchronously on the calling thread, which is why installAsync calls it from
     * Dispatchers.IO. It decides whether to install, resolves the user id and app data, records
     * and reports the outcome, and then hands the result to success.
     */
    fun installApp(
        context: Context,
        packageName: String,
        appId: String,
        installFrom: Int,
        ch: String,
        fileUri: Uri,
        from: String,
        flags: Int = 0,
        success: (AGAppInstallerResult, AppData?) -> Unit,
    ) {
        // apkName is null when the Uri yields no app info; the nullable toString below then
        // produces the text "null" for the report.
        val apkName = fileUri.getAppInfoFromUri(context)?.name
        // Used only for the ReportHelper calls below; its source is set on the next line.
        val info = DownLoadInfo("", packageName, appId, "", apkName.toString(), "", channelId = ch)
        info.source = from
        val installAddResult = InstallAddResult()
        val installedApp = InstalledAppManager.getInstance().getInstalledAppInfo(packageName, 0)
        // Bit 2 of flags forces a reinstall. With the app already present under user 0, flags = 2
        // goes on to installPackage, while flags = 0 or 1 keeps the existing copy and builds a
        // status 0 result without reading the file.
        val result = if (installedApp != null && (flags and 2) == 0) {
            // Already installed and flag 2 not set: keep the existing installation
            installAddResult.userId = UserIdResolver.resolve(installedApp)
            AGAppInstallerResult(packageName, 0)
        } else {
            // When an appId is given, no default install record exists yet and a copy is already
            // installed, the record is filed under the user id resolved from that copy instead of
            // 0.
            if (appId.isNotEmpty() && packageName.findDefaultInstallRecord() == null && installedApp != null) {
                installAddResult.userId = UserIdResolver.resolve(installedApp)
            }
            // The caller's flags are passed through unchanged as the installer's install flags.
            InstalledAppManager.getInstance().installPackage(
                fileUri,
                AGAppInstallerParams().apply {
                    this.setInstallFlags(flags)
                },
            )
        }
        // Queried again after installing so that appData reflects the new package; it stays null
        // if the package is still not found under user 0.
        val installedAppInfo = InstalledAppManager.getInstance().getInstalledAppInfo(packageName, 0)
        installedAppInfo?.also {
            installAddResult.appData = PackageAppData(context, it)
        }
        // Status 0 counts as success here, including the skip path above. Any other status is
        // reported as a download failure, with the status in the message.
        when (result.status) {
            0 -> {
                // The first-install flag is written only once per package and user, but an install
                // record is added on every successful call. These writes are dispatched to the
                // main thread, so they may still be pending when success is called below.
                viewModelScope.launch(Dispatchers.Main) {
                    if (!DeviceIdStore.existFirstInstall(packageName, installAddResult.userId)) {
                        DeviceIdStore.saveFirstInstall(packageName, installAddResult.userId, true, ch)
                    }
                    DeviceIdStore.addInstallRecord(packageName, installAddResult.userId, appId, installFrom, ch)
                }
                ReportHelper.reportInstall(info)
            }
            else -> {
                ReportHelper.reportDownloadFailure(info, "install error status: ${result.status}")
            }
        }
        // With user id 0 the PackageAppData is passed on as is; any other user id wraps it,
        // together with that id, in MultiplePackageAppData.
        success.invoke(
            result,
            if (installAddResult.userId == 0) {
                installAddResult.appData
            } else {
                MultiplePackageAppData(installAddResult.appData, installAddResult.userId)
            },
        )
    }

    /**
     * Moves installApp onto Dispatchers.IO and reposts its callback to Dispatchers.Main, so
     * success always runs on the main thread. channelId defaults to the channel id stored in
     * DeviceIdStore.
     */
    fun installAsync(
        context: Context,
        packageName: String,
        appId: String,
        installFrom: Int,
        uri: Uri,
        source: String,
        installFlags: Int = 0,
        channelId: String = DeviceIdStore.getChannelId(),
        success: (AGAppInstallerResult, AppData?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            installApp(
                context,
                packageName,
                appId,
                installFrom,
                channelId,
                uri,
                source,
                installFlags,
                { result, appData ->
                    launch(Dispatchers.Main) {
                        // This launch uses the outer coroutine's scope, so the callback runs as a
                        // child of the IO job started above.
                        success(result, appData)
                    }
                }
            )
        }
    }

    /**
     * Uses the same all-files-access check as requestStoragePermission and
     * requestExternalStorageFlow, with the same settings fallback chain in
     * openManageStorageSettings.
     */
    fun requestAppPermissions(context: FragmentActivity, success: () -> Unit) {
        checkPermission(
            context,
            check = { Environment.isExternalStorageManager() },
            fix = { confirm, _ -> confirm() },
            fixSuccess = { _, _ ->
                openManageStorageSettings(context)
            },
            success = success
        )
    }

    fun requestNotificationPermission(context: FragmentActivity, success: () -> Unit) {
        // Once the stored try count is above zero, success runs without any check, whether or not
        // notifications are enabled.
        if (DeviceIdStore.mmkv.getInt("NOTIFICATION_PERMISSION_TRY_COUNT", 0) > 0) {
            success()
            return
        }
        // tryCount starts at 0 on every call and is raised by the sixth lambda, so the stored
        // value becomes 1 the first time that lambda runs.
        var tryCount = 0
        checkPermission(
            context,
            { NotificationManagerCompat.from(context).areNotificationsEnabled() },
            { confirm, _ -> confirm() },
            { _, _ ->
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                )
            },
            {
                success()
            },
            {
                tryCount += 1
                DeviceIdStore.mmkv.encode("NOTIFICATION_PERMISSION_TRY_COUNT", tryCount)
            }
        )
    }

    /**
     * Defers the open flow through DelayAction.post. A null from is treated as "click".
     */
    fun postInstallRecord(
        context: FragmentActivity,
        installRecord: AppInstallRecord,
        from: String? = "click",
    ) {
        DelayAction.post {
            val _from = if (from == null) {
                "click"
            } else {
                from
            }
            if (_from == "click") {
                handleInstallClick(context, installRecord, _from)
            } else {
                handleInstallClick(context, installRecord, _from)
            }
        }
    }

    /**
     * Every step receives the remaining steps as its continuation, so openInstalledApp is reached
     * only through the innermost callback. Exceptions thrown while building the chain are caught
     * and printed rather than propagated.
     */
    private fun handleInstallClick(
        activity: FragmentActivity,
        installRecord: AppInstallRecord,
        from: String,
    ) {
        runCatching {
            // User id -1 or an empty package name leaves nothing to open, so the flow ends
            // silently.
            if (installRecord.userId == -1 || installRecord.packageName.isEmpty()) {
                return@runCatching
            }
            requestExtensionPermission(
                activity,
                installRecord,
            ) {
                requestExternalStorageFlow(
                    activity = activity,
                    installRecord = installRecord,
                ) {
                    requestRuntimePermissions(activity, installRecord) {
                        openInstalledApp(activity, installRecord, from)
                    }
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun requestRuntimePermissions(
        activity: FragmentActivity,
        installRecord: AppInstallRecord,
        onPermissionsGranted: () -> Unit, // 权限全部授予成功后执行的逻辑
    ) {
        val installedApp = InstalledAppManager.getInstance().getInstalledAppInfo(
            installRecord.packageName,
            installRecord.userId,
        )
        // Apps whose package info shows no need for runtime permissions go straight on.
        if (!(PackageChecks.needsRuntimePermissions(
                installedApp.getPackageInfo(installRecord.userId),
            ))
        ) {
            onPermissionsGranted()
        } else {
            val isAddedToExtension = InstalledAppManager.getInstance().isAddedToExtension(installedApp.packageName)
            val permissions = PackagePermissions.instance.getRequestedPermissions(installedApp.packageName)
            // The check passes at once for apps not added to the extension. Extension apps must
            // hold every permission the package requests, and the fix path requests all of them
            // together through PermissionUtils.
            checkPermission(
                activity,
                check = { !isAddedToExtension || PermissionUtils.isGranted(*permissions) },
                fix = { confirm, _ -> confirm() },
                fixSuccess = { _, _ -> PermissionUtils.permission(*permissions).request() },
                success = {
                    onPermissionsGranted()
                },
            )
        }
    }

    /**
     * The fix step goes through BootPermissionConfirmAction, which logs before confirming;
     * fixSuccess opens this app's details page in settings, and the caller's confirm becomes the
     * success step.
     */
    fun requestBootPermission(
        activity: FragmentActivity,
        confirm: () -> Unit
    ) {
        checkPermission(
            activity,
            check = BootPermissionCheck,
            fix = { confirm, _ -> BootPermissionConfirmAction(this, confirm).invoke() },
            fixSuccess = { _, _ ->
                activity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.packageName),
                    )
                )
            },
            success = confirm
        )
    }

    /**
     * Checks the draw-over-other-apps permission and, when needed, opens the overlay settings page
     * for this package.
     */
    private fun requestPermissionFlow(
        activity: FragmentActivity,
        onPermissionsGranted: () -> Unit,
    ) {
        checkPermission(
            activity = activity,
            check = { Settings.canDrawOverlays(activity) },
            fix = { confirm, _ -> confirm() },
            fixSuccess = { _, _ ->
                activity.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.packageName),
                    )
                )
            },
            success = onPermissionsGranted,
        )
    }

    /**
     * Checks whether this app may install packages from unknown sources and, when needed, opens
     * that settings screen for this package.
     */
    fun requestPackagePermissionFlow(
        activity: FragmentActivity,
        onPermissionsGranted: () -> Unit,
    ) {
        checkPermission(
            activity = activity,
            check = { activity.packageManager.canRequestPackageInstalls() },
            fix = { confirm, _ -> confirm() },
            fixSuccess = { _, _ ->
                activity.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.packageName),
                    )
                )
            },
            success = onPermissionsGranted,
        )
    }

    private fun requestExternalStorageFlow(
        activity: FragmentActivity,
        installRecord: AppInstallRecord,
        onPermissionsGranted: () -> Unit,
    ) {
        // This is the all-files-access step of the handleInstallClick chain.
        checkPermission(activity,
            check = { Environment.isExternalStorageManager() },
            fix = { confirm, _ -> confirm() },
            fixSuccess = { _, _ ->
                openManageStorageSettings(activity)
            },
            success = onPermissionsGranted,
        )
    }

    /**
     * Tries three screens in order: the per-app all-files page, then the general all-files list,
     * then RequestExternalStorageManagerActivity. Only an exception from startActivity moves the
     * flow on to the next option.
     */
    fun openManageStorageSettings(activity: FragmentActivity) {
        try {
            activity.startActivity(
                Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.packageName),
                )
            )
        } catch (e: Exception) {
            // Fall back to the general settings page, then to the stub activity
            try {
                activity.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION,
                    )
                )
            } catch (e: Exception) {
                RequestExternalStorageManagerActivity.start(activity, false)
            }
        }
    }

    /**
     * Syncs DeviceIdStore with the engine for one package and user. If the app is still installed,
     * its record is added again with the known appId and channel; otherwise the record is removed.
     * success is then called on the IO thread, not the main thread.
     */
    fun loadInstallRecord(userId: Int, packageName: String, success: () -> Unit) {
        // A missing record falls back to one with an empty appId and the current channel id, so
        // both the add path and the remove path have values to work with.
        val installRecord = DeviceIdStore.findInstallRecord(packageName, userId, IAppInfoBean.LOCALE) ?:
        AppInstallRecord(
            packageName,
            userId,
            "",
            IAppInfoBean.LOCALE,
            DeviceIdStore.getChannelId(),
        )
        viewModelScope.launch(Dispatchers.IO) {
            InstalledAppManager.getInstance().getInstalledAppInfo(packageName, userId)?.let {
                DeviceIdStore.addInstallRecord(packageName, userId, installRecord.appId, IAppInfoBean.LOCALE, installRecord.installChannelId)
            } ?: run {
                DeviceIdStore.removeInstallRecord(installRecord.packageName, installRecord.userId, installRecord.installFrom)
            }
            success()
        }
    }

    /**
     * Called from checkAllFilesAccess for the first ROM branch; it needs all-files access and uses
     * openManageStorageSettings for the fix.
     */
    private fun requestStoragePermission(
        activity: FragmentActivity,
        onPermissionsGranted: () -> Unit,
    ) {
        checkPermission(
            activity = activity,
            check = { Environment.isExternalStorageManager() },
            fix = { confirm, _ -> confirm() },
            fixSuccess = { _, _ -> openManageStorageSettings(activity) },
            success = { onPermissionsGranted() }
        )
    }

    fun requestAppOptionPermission(
        context: FragmentActivity,
        appDataViewModel: AppDataViewModel,
        item: IAppInfoBean,
        callBack: () -> Unit,
    ) {
        // The dialog is shown only when getAppGuardIcon reports found together with a non-null
        // drawable; otherwise callBack runs directly, with no permission step.
        appDataViewModel.getAppGuardIcon(AppState.context, item.appPackageName) { found, drawable ->
            if (found && drawable != null) {
                showAppDialog(
                    context,
                    item.appNameStr,
                    item.appPackageName,
                    item.appIdStr,
                    drawable,
                    callBack
                )
            } else {
                callBack()
            }
        }
    }

    fun showAppDialog(activity: FragmentActivity, appName: String, packageName: String, appId: String, drawable: Drawable, success: () -> Unit) {
        // When the dialog's action fires, extension apps must pass the install-unknown-sources
        // check before success, and all other apps continue at once.
        AppDialogHelper.show(AppState.context, appName, packageName,
            { _: View?, _: Boolean ->
                if (InstalledAppManager.getInstance().isAddedToExtension(packageName)) {
                    requestPackagePermissionFlow(activity, success)
                } else {
                    success()
                }
            }
        )
    }

    /**
     * Removes the guest package for [userId] from the engine together with its install record;
     * [success] runs on the main thread afterwards.
     */
    fun uninstallApp(userId: Int, packageName: String, success: () -> Unit) {
        // As in loadInstallRecord, a missing record falls back to a fresh one with an empty appId.
        val installRecord = DeviceIdStore.findInstallRecord(packageName, userId, IAppInfoBean.LOCALE)
            ?: AppInstallRecord(packageName, userId, "", IAppInfoBean.LOCALE, DeviceIdStore.getChannelId())
        viewModelScope.launch(Dispatchers.IO) {
            uninstallPackageCoroutine(packageName, installRecord, userId, success)
        }
    }

    /**
     * Xiaomi and Huawei/Honor ROMs ask once for the desktop-shortcut permission (until the
     * first-add flag is cleared) before [success]; other ROMs go on at once.
     */
    fun checkShortcutPermission(activity: FragmentActivity, success: () -> Unit) {
        if (RomUtils.isXiaomi()) {
            checkPermission(activity, NotGrantedCheckOne, ShortcutPermissionDialog(activity, this), MiuiPermissionEditorLauncher(activity), success)
        } else if (RomUtils.isHuawei() || RomUtils.getRomInfo().isHonorDevice()) {
            checkPermission(activity, NotGrantedCheckTwo, HuaweiShortcutPopup(activity, this), OpenAppSettings(activity), success)
        } else {
            success()
        }
    }

    /**
     * Starts the app either through the extension package's launch activity or through
     * AppLauncher, then marks the channel's first open and reports the launch.
     */
    fun openInstalledApp(
        context: Context,
        installRecord: AppInstallRecord,
        source: String,
    ) {
        // Apps added to the extension are launched through the extension package
        if (InstalledAppManager.getInstance().isAddedToExtension(installRecord.packageName)) {
            // If the extension package or the boot permission is missing, a toast is shown and the
            // method returns, skipping both the launch and the bookkeeping below.
            if (InstalledAppManager.getInstance().isPackageInstalled(IgnoredPackageChecker.extensionPackageName) == false) {
                ToastUtils.showShort("Please install Extension Package.")
                return
            }
            if (!BootPermission.isGranted()) {
                ToastUtils.showShort(AppResources.StyleIds.bootPermissionHint)
                return
            }
            val intent = Intent()
            // An explicit intent carries the user id and package name as extras to
            // ExtLaunchAppActivity in the extension package. NEW_TASK allows a non-activity
            // context to start it.
            intent.component = ComponentName(IgnoredPackageChecker.extensionPackageName, ExtLaunchAppActivity::class.java.name)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("_AG_|_userid_", installRecord.userId)
            intent.putExtra("_AG_|_package_", installRecord.packageName)
            context.startActivity(intent)
        } else {
            AppLauncher.getInstance().launchApp(installRecord.userId, installRecord.packageName)
        }
        // Reached after either launch route has issued its start request.
        DeviceIdStore.markChannelFirstOpen(installRecord.packageName)
        ReportHelper.reportAppLaunch(installRecord.packageName, installRecord.appId, source, installRecord.installChannelId)
    }
}
