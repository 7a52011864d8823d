/*
 * Adapts BootPermission.isGranted to the plain Boolean check lambda that checkPermission takes.
 */
package com.telsalor.appguard.main.viewmodel

import permission.BootPermission

internal object BootPermissionCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return BootPermission.isGranted()
    }
}
