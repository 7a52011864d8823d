/*
 * Holds reflective handles for AssetManager: TYPE is loaded through ClassLoaderHelper for this
 * mirror class, beside a constructor handle and an addAssetPath handle declared with one String
 * parameter.
 */
package app.reflect;

import android.content.res.AssetManager;

import reflection.ClassLoaderHelper;
import reflection.ConstructorMirror;
import reflection.MethodMirror;

import com.ag.reflect.AGMethodParams;

public class AssetManagerMirror {

    public static Class<?> TYPE = ClassLoaderHelper.load(AssetManagerMirror.class, AssetManager.class);

    public static ConstructorMirror<AssetManager> ctor;

    @AGMethodParams({String.class})
    public static MethodMirror<Integer> addAssetPath;

}
