/*
 * Routes badge broadcasts: a static map from intent action to handler is filled with six handlers
 * when the class loads, and dispatch turns a matching intent into BadgerInfo and forwards it to
 * AGClient.
 */
package app.badge;

import android.content.Intent;

import app.patch.AGClient;

import com.telsalor.appguard.remote.BadgerInfo;

import java.util.HashMap;
import java.util.Map;

public class BadgerRegistry {

    public static final Map<String, BadgeHandler> handlers = new HashMap<>(10);

    static {
        register(new ExtrasBadgeHandler.AdwCounterHandler());
        register(new ExtrasBadgeHandler.BadgeCountHandler());
        register(new ExtrasBadgeHandler.BadgeCountUpdateHandler());
        register(new ExtrasBadgeHandler.HtcShortcutHandler());
        register(new ExtrasBadgeHandler.OppoUnsettledHandler());
        register(new ComponentBadgeHandler.HtcNotificationHandler());
    }

    public static void register(BadgeHandler handler) {
        // HashMap keeps one handler per action, so a later registration replaces an earlier one
        // with the same action.
        handlers.put(handler.getAction(), handler);
    }

    public static boolean dispatch(Intent intent) {
        BadgeHandler handler = handlers.get(intent.getAction());
        if(handler != null) {
            // dispatch returns true whenever the action matches, even if toBadgerInfo yields null.
            BadgerInfo badgerInfo = handler.toBadgerInfo(intent);
            AGClient.get().notifyBadgerChange(badgerInfo);

            return true;
        } else {
            return false;
        }
    }

}
