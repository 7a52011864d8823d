package com.telsalor.appguard.helper

import android.graphics.drawable.Drawable
import java.util.concurrent.ConcurrentHashMap

/**
 * Label and icon of each guest package, kept once PackageAppData has read them from the APK, so
 * later lookups skip the package manager.
 */
object InstalledInfoCache {

    class Item(val label: String, val icon: Drawable?)

    private val items = ConcurrentHashMap<String, Item>()

    fun getCacheItem(packageName: String): Item? = items[packageName]

    fun put(packageName: String, label: String, icon: Drawable?) {
        items[packageName] = Item(label, icon)
    }
}
