// Stand-in for the virtual-app engine's reflection helpers (a host program that can't be had): only
// the members this app calls.
package mirror;

import android.app.Application;

import reflection.ClassLoaderHelper;
import reflection.FieldMirror;

public class ActivityThreadMirror {
    public static Class<?> TYPE = ClassLoaderHelper.load(ActivityThreadMirror.class, "android.app.ActivityThread");

    public static FieldMirror<Application> mInitialApplication;
}
