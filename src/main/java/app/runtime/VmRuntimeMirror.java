/*
 * Holds reflection handles for dalvik.system.VMRuntime, whose TYPE is looked up by name when this
 * class initializes. is64Bit, isJavaDebuggable and setTargetSdkVersion are MethodMirror handles
 * and need a VMRuntime instance, such as the one getRuntime yields; the static handles need none.
 */
package app.runtime;

import reflection.ClassLoaderHelper;
import reflection.MethodMirror;
import reflection.StaticMethodMirror;

import com.ag.reflect.AGMethodParams;

/**
 * Dalvik虚拟机运行时镜像。
 */
public class VmRuntimeMirror {

    public static Class<?> TYPE = ClassLoaderHelper.load(VmRuntimeMirror.class, "dalvik.system.VMRuntime");

    public static StaticMethodMirror<Object> getRuntime;

    public static StaticMethodMirror<String> getCurrentInstructionSet;

    public static MethodMirror<Boolean> is64Bit;

    public static MethodMirror<Boolean> isJavaDebuggable;

    @AGMethodParams(String.class)
    public static StaticMethodMirror<Boolean> is64BitAbi;

    @AGMethodParams(int.class)
    public static MethodMirror<Void> setTargetSdkVersion;

}
