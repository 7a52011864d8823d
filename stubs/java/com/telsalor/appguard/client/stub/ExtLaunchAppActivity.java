// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. Lives in the extension package: launches the guest named by the extras.
package com.telsalor.appguard.client.stub;

import android.app.Activity;
import android.os.Bundle;

import appcore.AppLauncher;

public class ExtLaunchAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pkg = getIntent().getStringExtra("_AG_|_package_");
        if (pkg != null) AppLauncher.getInstance().launchApp(getIntent().getIntExtra("_AG_|_userid_", 0), pkg);
        finish();
    }
}
