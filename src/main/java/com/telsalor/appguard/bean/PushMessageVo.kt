package com.telsalor.appguard.bean

import com.telsalor.appguard.utils.GsonUtils

data class PushMessageVo(
    val msgId: String,
    val type: Int,
    val image: String,
    val title: String,
    val content: String,
    var path: String
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore this cache.
     */
    private var data: PushPathData? = null

    // Lazily parses the JSON held in path and caches the result
    fun getPushData(): PushPathData? {
        // A null parse result is not cached, so parsing repeats on every call. Later changes to
        // path do not refresh a cached value.
        if (data == null) {
            data = GsonUtils.fromJson<PushPathData>(path, PushPathData::class.java)
        }
        return data
    }
}
