// Stand-in for the virtual-app engine's reflection helpers (a host program that can't be had): only
// the members this app calls.
package mirror;

import android.app.Activity;
import android.os.IBinder;

import reflection.ClassLoaderHelper;
import reflection.FieldMirror;

public class ActivityMirror {
    public static Class<?> TYPE = ClassLoaderHelper.load(ActivityMirror.class, Activity.class);

    public static FieldMirror<IBinder> mToken;
}
