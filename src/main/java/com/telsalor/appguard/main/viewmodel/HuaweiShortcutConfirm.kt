/*
 * Wraps the caller's confirm action so that a confirm in the shortcut permission popup is first
 * logged under the model's permission tag.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.logDebug

class HuaweiShortcutConfirm(
    private val model: AppOptionViewModel,
    private val confirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        logDebug(
            model.permissionTag,
            "huaweiOrHonorAddShortPermission:confirm"
        )
        confirm()
    }
}
