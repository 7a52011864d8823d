// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package com.telsalor.appguard.remote;

public class AGAppInstallerResult {
    public final String packageName;
    /** 0 installed; 1 not a readable APK; 2 the APK could not be copied. */
    public final int status;

    public AGAppInstallerResult(String packageName, int status) {
        this.packageName = packageName;
        this.status = status;
    }
}
