package com.telsalor.unlisted.tinker;

import annotations.NonNull;
import annotations.Nullable;

import http.Get;
import http.Query;

import kotlin.coroutines.Continuation;

public interface PatchApi {

    /**
     * Suspend-style call. The result comes back through the continuation, and the Object return
     * may be the suspension marker.
     */
    @Get("/api/version/hotUpdate")
    @Nullable
    Object fetchPatchInfo(@Query("version") @NonNull String version,
                          @NonNull Continuation<? super BaseBean<PatchInfo>> continuation);
}
