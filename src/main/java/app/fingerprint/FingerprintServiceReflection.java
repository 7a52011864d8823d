/*
 * Holds reflective handles to the platform fingerprint service interface and its nested Stub
 * class, each looked up by fully qualified name through ClassLoaderHelper.
 */
package app.fingerprint;

import android.os.IBinder;
import android.os.IInterface;

import reflection.ClassLoaderHelper;
import reflection.MethodMirror;

import com.ag.reflect.AGMethodParams;

public class FingerprintServiceReflection {

    public static Class<?> TYPE = ClassLoaderHelper.load(FingerprintServiceReflection.class, "android.hardware.fingerprint.IFingerprintService");

    public static class FingerprintServiceStub {

        public static Class<?> TYPE = ClassLoaderHelper.load(FingerprintServiceStub.class, "android.hardware.fingerprint.IFingerprintService$Stub");


        /**
         * Declared without an initializer; the annotation gives IBinder as the parameter type of
         * asInterface.
         */
        @AGMethodParams(IBinder.class)
        public static MethodMirror<IInterface> asInterface;
    }
}
