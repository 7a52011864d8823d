/*
 * Retrofit GET to /api/version/hotUpdate with a version query, declared as a Kotlin suspend
 * function, so the BaseBean of PatchInfo is delivered through the Continuation.
 */
package com.telsalor.unlisted.tinker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsalor.appguard.bean.BaseBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface PatchApi {

    @GET("/api/version/hotUpdate")
    @Nullable
    Object fetchPatchInfo(@Query("version") @NonNull String version,
                          @NonNull Continuation<? super BaseBean<PatchInfo>> continuation);
}
