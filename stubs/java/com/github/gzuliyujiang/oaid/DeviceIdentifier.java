// Stand-in for Android_CN_OAID (com.github.gzu-liyujiang:Android_CN_OAID, not served by Maven
// Central): only the members this app calls.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    public static void register(Application application) {
        // Nothing to prepare: no vendor OAID service exists off the device (see DeviceID).
    }
}
