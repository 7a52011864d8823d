/*
 * Wraps the caller's cancel action so that a cancel in the shortcut permission popup is first
 * logged under the model's permission tag.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.logDebug

class HuaweiShortcutCancel(
    private val model: AppOptionViewModel,
    private val cancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        logDebug(
            model.permissionTag,
            "huaweiOrHonorAddShortPermission:cancel"
        )
        cancel()
    }
}
