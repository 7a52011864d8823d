/*
 * Holds reflection handles for members of the platform JobWorkItem class, marked with TargetApi
 * for API level 26 (Android 8). TYPE is resolved once, when this class initializes, through
 * ClassLoaderHelper. The other static handles are declared without initializers, and the
 * AGMethodParams annotation on ctor records that its constructor takes a single Intent.
 */
package app.jobs;

import android.annotation.TargetApi;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Build;

import reflection.ClassLoaderHelper;
import reflection.ConstructorMirror;
import reflection.FieldMirror;
import reflection.MethodMirror;
import reflection.ObjectFieldMirror;

import com.ag.reflect.AGMethodParams;

/**
 * Android 8 (Oreo) JobWorkItem的底层实现镜像。
 */
@TargetApi(Build.VERSION_CODES.O)
public class JobWorkItemMirror {

    public static Class<?> TYPE = ClassLoaderHelper.load(JobWorkItemMirror.class, JobWorkItem.class);

    public static ObjectFieldMirror<Object> mGrants;

    public static FieldMirror mWorkId;

    /**
     * 投递计数
     */
    public static FieldMirror mDeliveryCount;

    @AGMethodParams(Intent.class)
    public static ConstructorMirror<Object> ctor;

    public static MethodMirror<Intent> getIntent;

}
