/*
 * Builds BadgerInfo from a flattened component name and a count carried as intent extras; the
 * single subclass supplies the HTC action and key names.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Intent;

import com.telsalor.appguard.remote.BadgerInfo;

public abstract class ComponentBadgeHandler implements BadgeHandler {

    public abstract String getComponentKey();
    public abstract String getCountKey();

    @Override
    public BadgerInfo toBadgerInfo(Intent intent) {
        BadgerInfo badgerInfo = new BadgerInfo();
        String component = intent.getStringExtra("com.htc.launcher.extra.COMPONENT");
        // unflattenFromString does not accept null
        ComponentName componentName = component != null ? ComponentName.unflattenFromString(component) : null;
        // unflattenFromString gives null for a string without '/', and the handler then returns
        // null; for "com.a/.Main" it yields package com.a and class com.a.Main.
        if(componentName != null) {
            badgerInfo.packageName = componentName.getPackageName();
            badgerInfo.className = componentName.getClassName();
            // A missing count extra gives 0.
            badgerInfo.badgerCount = intent.getIntExtra("com.htc.launcher.extra.COUNT", 0);

            return badgerInfo;
        } else {
            return null;
        }
    }

    /**
     * Handles the HTC set-notification action; its key getters return the same extra names that
     * toBadgerInfo reads.
     */
    public static class HtcNotificationHandler extends ComponentBadgeHandler {

        @Override
        public String getAction() {
            return "com.htc.launcher.action.SET_NOTIFICATION";
        }

        @Override
        public String getComponentKey() {
            return "com.htc.launcher.extra.COMPONENT";
        }

        @Override
        public String getCountKey() {
            return "com.htc.launcher.extra.COUNT";
        }

    }
}
