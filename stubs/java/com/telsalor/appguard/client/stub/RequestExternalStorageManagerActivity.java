// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. Asks for all-files access for the host, or for the extension package.
package com.telsalor.appguard.client.stub;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import packagefilter.IgnoredPackageChecker;

public class RequestExternalStorageManagerActivity extends Activity {
    private static final String EXTRA_EXTENSION = "extension";

    public static void start(Activity activity, boolean forExtension) {
        activity.startActivity(new Intent(activity, RequestExternalStorageManagerActivity.class)
                .putExtra(EXTRA_EXTENSION, forExtension));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        String pkg = getIntent().getBooleanExtra(EXTRA_EXTENSION, false)
                ? IgnoredPackageChecker.extensionPackageName : getPackageName();
        try {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + pkg)), 0);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
