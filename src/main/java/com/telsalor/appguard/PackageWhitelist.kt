package com.telsalor.appguard

/**
 * Service packages the engine shares with the device instead of cloning them (account and store
 * services, also hidden from the running list); the clone picker leaves them out.
 */
object PackageWhitelist {
    private val packages = setOf(
        "com.google.android.gms",
        "com.google.android.gsf",
        "com.android.vending",
        "com.huawei.hwid",
        "com.hihonor.id",
    )

    fun isWhitelisted(packageName: String): Boolean = packageName in packages
}
