package app.reflect;

import android.content.pm.ApplicationInfo;

import ref.ClassLoaderHelper;
import ref.ConstructorMirror;
import ref.StaticObjectMirror;

import mirror.MethodParams;

public class CompatibilityInfoMirror {

    /**
     * Loaded by name rather than by class literal.
     */
    public static Class<?> TYPE = ClassLoaderHelper.load(CompatibilityInfoMirror.class, "android.content.res.CompatibilityInfo");
    public static StaticObjectMirror<Object> DEFAULT_COMPATIBILITY_INFO;

    /**
     * Four parameters: ApplicationInfo, two ints and a boolean.
     */
    @MethodParams({ApplicationInfo.class, int.class, int.class, boolean.class})
    public static ConstructorMirror ctor;

    /**
     * The same as ctor plus one trailing int parameter.
     */
    @MethodParams({ApplicationInfo.class, int.class, int.class, boolean.class, int.class})
    public static ConstructorMirror ctorLG;

}
