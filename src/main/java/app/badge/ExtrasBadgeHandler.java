/*
 * Builds BadgerInfo from plain intent extras whose names each subclass supplies, together with the
 * broadcast action it answers. toBadgerInfo asks the subclass for the package, class-name and
 * count keys and copies the matching extras, while the subclasses only return constant strings.
 */
package app.badge;

import android.content.Intent;

import com.telsalor.appguard.remote.BadgerInfo;

public abstract class ExtrasBadgeHandler implements BadgeHandler {

    public abstract String getAction();
    public abstract String getPackageKey();
    public abstract String getClassNameKey();
    public abstract String getCountKey();

    @Override
    public BadgerInfo toBadgerInfo(Intent intent) {
        BadgerInfo badgerInfo = new BadgerInfo();
        // A missing package extra leaves packageName null, yet a BadgerInfo is still returned.
        badgerInfo.packageName = intent.getStringExtra(getPackageKey());
        // A null class-name key means the format carries no class, so className is left as
        // BadgerInfo sets it.
        if(getClassNameKey() != null)
            badgerInfo.className = intent.getStringExtra(getClassNameKey());
        // getIntExtra returns 0 when the count extra is absent or not an int, e.g. a count sent as
        // the string "5" reads as 0.
        badgerInfo.badgerCount = intent.getIntExtra(getCountKey(), 0);

        return badgerInfo;
    }

    public static class AdwCounterHandler extends ExtrasBadgeHandler {

        @Override
        public String getAction() {
            return "org.adw.launcher.counter.SEND";
        }

        @Override
        public String getPackageKey() {
            return "PNAME";
        }

        @Override
        public String getClassNameKey() {
            return "CNAME";
        }

        @Override
        public String getCountKey() {
            return "COUNT";
        }

    }

    /**
     * Shares its action and every key with BadgeCountUpdateHandler, so only one of the two can
     * stay registered under that action.
     */
    public static class BadgeCountHandler extends ExtrasBadgeHandler {

        @Override
        public String getAction() {
            return "android.intent.action.BADGE_COUNT_UPDATE";
        }

        @Override
        public String getPackageKey() {
            return "badge_count_package_name";
        }

        @Override
        public String getClassNameKey() {
            return "badge_count_class_name";
        }

        @Override
        public String getCountKey() {
            return "badge_count";
        }

    }

    public static class BadgeCountUpdateHandler extends ExtrasBadgeHandler {

        @Override
        public String getAction() {
            return "android.intent.action.BADGE_COUNT_UPDATE";
        }

        @Override
        public String getPackageKey() {
            return "badge_count_package_name";
        }

        @Override
        public String getClassNameKey() {
            return "badge_count_class_name";
        }

        @Override
        public String getCountKey() {
            return "badge_count";
        }

    }

    /**
     * Reads only package and count, since getClassNameKey returns null.
     */
    public static class HtcShortcutHandler extends ExtrasBadgeHandler {

        @Override
        public String getAction() {
            return "com.htc.launcher.action.UPDATE_SHORTCUT";
        }

        @Override
        public String getPackageKey() {
            return "packagename";
        }

        @Override
        public String getClassNameKey() {
            return null;
        }

        @Override
        public String getCountKey() {
            return "count";
        }

    }

    public static class OppoUnsettledHandler extends ExtrasBadgeHandler {

        @Override
        public String getAction() {
            return "com.oppo.unsettledevent";
        }

        @Override
        public String getPackageKey() {
            // The key is matched exactly as spelled, since extras lookup compares names character
            // for character.
            return "pakeageName";
        }

        @Override
        public String getClassNameKey() {
            return null;
        }

        @Override
        public String getCountKey() {
            return "number";
        }

    }
}
