// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. The engine takes a launch of the host (not one aimed at the extension package) that
// carries a guest's "_AG_|_package_" and "_AG_|_userid_" (a pinned shortcut's): it shows the host's
// pre-view screen (PreViewActivity, or PreViewActivity_Land for a guest that opens in landscape)
// with the binder the host's hook puts on its intent, and starts the guest once the host answers
// preSuccess through that binder.
package core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.resources.IPreViewActivity;
import appcore.AppLauncher;

final class PreViewLaunch implements Application.ActivityLifecycleCallbacks {
    private static final String PACKAGE = "_AG_|_package_";
    private static final String USER = "_AG_|_userid_";
    private static final String BINDER = "_AG_|upd_binder";

    private final InstalledAppManager.PreViewHook hook;

    PreViewLaunch(InstalledAppManager.PreViewHook hook) {
        this.hook = hook;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        Intent launch = activity.getIntent();
        String pkg = launch == null ? null : launch.getStringExtra(PACKAGE);
        int userId = pkg == null ? 0 : launch.getIntExtra(USER, 0);
        ComponentName aimed = launch == null ? null : launch.getComponent();
        if (aimed != null && !aimed.getPackageName().equals(activity.getPackageName())) return; // the extension's launch
        if (pkg == null || !InstalledAppManager.isInstalledForUser(pkg, userId)) return;
        launch.removeExtra(PACKAGE);
        launch.removeExtra(USER);
        activity.finish();
        InstalledAppInfo info = InstalledAppManager.getInstance().getInstalledAppInfo(pkg, 0);
        PackageInfo archive = activity.getPackageManager().getPackageArchiveInfo(info.getApkPath(), PackageManager.GET_ACTIVITIES);
        ActivityInfo first = archive == null || archive.activities == null || archive.activities.length == 0 ? null : archive.activities[0];
        Intent target = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(pkg, first != null ? first.name : pkg));
        boolean land = first != null && (first.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || first.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || first.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        Intent preView = new Intent().setClassName(activity,
                "com.telsalor.appguard.common.PreViewActivity" + (land ? "_Land" : ""));
        hook.attachBinderToIntent(preView, target, userId);
        IPreViewActivity host = IPreViewActivity.Stub.asInterface(preView.getExtras().getBinder(BINDER));
        Bundle relay = new Bundle();
        relay.putBinder(BINDER, new Relay(host, pkg, userId));
        activity.startActivity(preView.putExtras(relay));
    }

    /** Hands every call on to the host's binder; after preSuccess the guest starts. */
    private static final class Relay extends IPreViewActivity.Stub {
        private final IPreViewActivity host;
        private final String pkg;
        private final int userId;

        Relay(IPreViewActivity host, String pkg, int userId) {
            this.host = host;
            this.pkg = pkg;
            this.userId = userId;
        }

        @Override
        public void getNetData() throws RemoteException {
            host.getNetData();
        }

        @Override
        public String getPackageName() throws RemoteException {
            return host.getPackageName();
        }

        @Override
        public int getUserId() throws RemoteException {
            return host.getUserId();
        }

        @Override
        public boolean isAddShortCunt() throws RemoteException {
            return host.isAddShortCunt();
        }

        @Override
        public String isShowUpdDialog() throws RemoteException {
            return host.isShowUpdDialog();
        }

        @Override
        public void preSuccess(String status) throws RemoteException {
            host.preSuccess(status);
            new Handler(Looper.getMainLooper()).post(() -> AppLauncher.getInstance().launchApp(userId, pkg));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
