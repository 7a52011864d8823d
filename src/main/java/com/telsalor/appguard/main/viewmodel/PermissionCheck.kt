/*
 * Wraps a permission check as a no-argument Boolean function, using the given permissions and
 * isExt.
 */
package com.telsalor.appguard.main.viewmodel

import permission.PermissionChecker

internal class PermissionCheck(private val permissions: Array<String>, private val isExt: Boolean): () -> Boolean {
    override fun invoke(): Boolean = PermissionChecker.hasPermissions(permissions, isExt)
}
