package app.reflect;

import android.content.res.AssetManager;

import ref.ClassLoaderHelper;
import ref.ConstructorMirror;
import ref.StaticMethodMirror;

import mirror.MethodParams;

public class AssetManagerMirror {

    public static Class<?> TYPE = ClassLoaderHelper.load(AssetManagerMirror.class, AssetManager.class);

    public static ConstructorMirror<AssetManager> ctor;

    /**
     * Declared with a single String parameter and an Integer result.
     */
    @MethodParams({String.class})
    public static StaticMethodMirror<Integer> addAssetPath;

}
