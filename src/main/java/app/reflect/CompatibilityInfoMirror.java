/*
 * Holds reflective handles for the CompatibilityInfo class, named by string and loaded through
 * ClassLoaderHelper: a static DEFAULT_COMPATIBILITY_INFO handle and two constructor handles.
 */
package app.reflect;

import android.content.pm.ApplicationInfo;

import reflection.ClassLoaderHelper;
import reflection.ConstructorMirror;
import reflection.StaticObjectMirror;

import com.ag.reflect.AGMethodParams;

public class CompatibilityInfoMirror {

    public static Class<?> TYPE = ClassLoaderHelper.load(CompatibilityInfoMirror.class, "android.content.res.CompatibilityInfo");
    public static StaticObjectMirror<Object> DEFAULT_COMPATIBILITY_INFO;

    @AGMethodParams({ApplicationInfo.class, int.class, int.class, boolean.class})
    public static ConstructorMirror ctor;

    /**
     * ctorLG's declared signature adds one trailing int to ctor's.
     */
    @AGMethodParams({ApplicationInfo.class, int.class, int.class, boolean.class, int.class})
    public static ConstructorMirror ctorLG;

}
