// Stand-in for Android_CN_OAID (com.github.gzu-liyujiang:Android_CN_OAID, not served by Maven
// Central): only the members this app calls.
// Off the device no vendor OAID service (MSA, HMS, ...) is reachable, so every request ends in the
// error the library reports on unsupported devices.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
