// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. Asks the launcher to pin a shortcut to a guest; once pinned, the launcher sends the
// host's "com.telsalor.appguard.create" broadcast (CreateShortcutReceiver) with its id and label,
// through the intent sender the host's CreateIntentSenderHelper makes.
package packages;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.telsalor.appguard.common.CreateIntentSenderHelper;

import core.InstalledAppInfo;
import core.InstalledAppManager;

public final class ShortcutHelper {
    private static final ShortcutHelper INSTANCE = new ShortcutHelper();

    public static ShortcutHelper get() {
        return INSTANCE;
    }

    /**
     * The shortcut opens the host with the extras "_AG_|_package_" and "_AG_|_userid_". False when
     * the guest is not installed for that user or the launcher can't pin.
     */
    public boolean addShortcut(Intent targetIntent, int userId) {
        Context context = ActivityThread.currentApplication();
        String pkg = targetIntent.getComponent() != null
                ? targetIntent.getComponent().getPackageName() : targetIntent.getPackage();
        InstalledAppInfo info = InstalledAppManager.getInstance().getInstalledAppInfo(pkg, 0);
        ApplicationInfo app = info == null ? null : info.getApplicationInfo(userId);
        if (app == null) return false;
        PackageManager pm = context.getPackageManager();
        String id = pkg + "@" + userId;
        String label = app.loadLabel(pm).toString();
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) launch = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        launch.putExtra("_AG_|_package_", pkg).putExtra("_AG_|_userid_", userId);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithBitmap(toBitmap(app.loadIcon(pm))))
                .setIntent(launch)
                .build();
        Bundle pinned = new Bundle();
        pinned.putString("EXTRA_SHORTCUT_ID", id);
        pinned.putString("EXTRA_SHORTCUT_LABEL", label);
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut,
                CreateIntentSenderHelper.INSTANCE.createIntentSender(context, new Intent(), pinned));
    }

    private static Bitmap toBitmap(Drawable icon) {
        int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 192;
        int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 192;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }
}
