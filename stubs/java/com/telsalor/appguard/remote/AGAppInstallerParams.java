// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package com.telsalor.appguard.remote;

public class AGAppInstallerParams {
    private int installFlags;

    /** Bit 2: replace the APK of an installed package (without it an installed package gets a clone). */
    public void setInstallFlags(int installFlags) {
        this.installFlags = installFlags;
    }

    public int getInstallFlags() {
        return installFlags;
    }
}
