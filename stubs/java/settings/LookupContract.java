// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. Finds the settings screen where the host can be allowed to start at boot.
package settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class LookupContract {
    private LookupContract() {
    }

    /** The host's app details screen, or null when nothing on the device opens it. */
    public static Intent createSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }
}
