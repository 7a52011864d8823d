/*
 * Single-method hook mapping one ActivityManager.TaskDescription to another.
 */
package app.text;

import android.app.ActivityManager;

public interface TaskDescriptionFilter {

    ActivityManager.TaskDescription apply(ActivityManager.TaskDescription data);
}
