// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. Hooks the engine runs inside a guest process around its application and activities.
package core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppCallback {
    void beforeStartApplication(String hostPackageName, String processName, Context context);

    void beforeApplicationCreate(String hostPackageName, String processName, Application application);

    void afterApplicationCreate(String packageName, String processName, Application application);

    void beforeActivityOnCreate(Activity activity);

    void afterActivityOnCreate(Activity activity);

    void beforeActivityOnStart(Activity activity);

    void afterActivityOnStart(Activity activity);

    void beforeActivityOnResume(Activity activity);

    void afterActivityOnResume(Activity activity);

    void beforeActivityOnStop(Activity activity);

    void afterActivityOnStop(Activity activity);

    void beforeActivityOnDestroy(Activity activity);

    void afterActivityOnDestroy(Activity activity);
}
