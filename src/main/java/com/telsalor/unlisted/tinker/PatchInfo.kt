package com.telsalor.unlisted.tinker

/**
 * A hot patch offered for the running version: where to download it and its version name.
 */
data class PatchInfo(
    var url: String? = null,
    var patchVersion: String? = null
)
