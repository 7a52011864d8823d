/*
 * Pairs one broadcast action with a converter from matching intents to BadgerInfo.
 */
package app.badge;

import android.content.Intent;

import com.telsalor.appguard.remote.BadgerInfo;

public interface BadgeHandler {

    String getAction();
    BadgerInfo toBadgerInfo(Intent intent);

}
