/*
 * Mutable holder that installApp fills with the app data and the user id, which defaults to user
 * 0.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.bean.PackageAppData

class InstallAddResult(
    var appData: PackageAppData? = null,
    var userId: Int = 0,
)
