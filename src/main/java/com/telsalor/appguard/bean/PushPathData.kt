/*
 * PushMessageVo parses its JSON path string into this; both fields stay null when missing.
 */
package com.telsalor.appguard.bean

data class PushPathData(var path: String? = null, var custom: String? = null)
