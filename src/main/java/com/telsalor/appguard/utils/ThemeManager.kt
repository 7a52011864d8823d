/*
 * Stores the user's theme choice, one of three mode constants, in an MMKV instance and maps it
 * onto AppCompat's default night mode. Reads default to following the system when nothing is
 * stored. setThemeMode persists and applies only on a change, yet always notifies GlobalViewModel.
 * isDarkMode resolves the follow-system case from the current configuration.
 */
package com.telsalor.appguard.utils

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.tencent.mmkv.MMKV
import org.telsalor.arch.base.AppState
import org.telsalor.arch.language.GlobalViewModel

object ThemeManager {

    const val MODE_FOLLOW_SYSTEM = 1
    const val MODE_LIGHT = 2
    const val MODE_DARK = 3

    const val KEY_THEME_MODE = "THEME_MODE"

    /**
     * MMKV persists values, so the stored mode survives restarts; reapplyTheme re-reads it.
     */
    @JvmField
    val store: MMKV = MMKV.mmkvWithID("ThemeMode")

    /**
     * Flips based on the effective appearance, so a follow-system user in dark mode ends up on
     * MODE_LIGHT and leaves follow-system.
     */
    fun toggleTheme() {
        if (isDarkMode()) {
            setThemeMode(MODE_LIGHT)
        } else {
            setThemeMode(MODE_DARK)
        }
    }

    fun getThemeMode() = store.decodeInt(KEY_THEME_MODE, MODE_FOLLOW_SYSTEM)

    // AppCompat 自动化管理主题
    fun reapplyTheme() {
        applyNightMode(store.decodeInt(KEY_THEME_MODE, MODE_FOLLOW_SYSTEM))
    }

    fun isDarkMode(): Boolean {
        // An explicit light or dark choice wins, and only follow-system or an unknown stored value
        // consults the configuration.
        return if (getThemeMode() == MODE_LIGHT) {
            false
        } else if (getThemeMode() == MODE_DARK) {
            true
        } else {
            // The mask keeps only the night bits, and UI_MODE_NIGHT_UNDEFINED falls to the else
            // branch as light.
            val currentNightMode = AppState.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> false // 明亮模式
                Configuration.UI_MODE_NIGHT_YES -> true // 黑暗模式
                else -> false // 默认明亮模式
            }
        }
    }

    fun isThemeModeChanged(mode: Int): Boolean {
        return mode != store.decodeInt(KEY_THEME_MODE, MODE_FOLLOW_SYSTEM)
    }

    fun applyNightMode(mode: Int) {
        // Any value outside the three constants is applied as follow-system.
        when (mode) {
            MODE_FOLLOW_SYSTEM -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            )

            MODE_LIGHT -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO,
            )

            MODE_DARK -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES,
            )

            else -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            )
        }
    }

    fun setThemeMode(mode: Int) {
        // The notification below runs even when the mode is unchanged, so listeners refresh on
        // every call.
        if (isThemeModeChanged(mode)) {
            store.encode(KEY_THEME_MODE, mode)
            // 系统内的fragment 自动更改主题
            applyNightMode(mode)
        }
        // 主题切换依赖,全局事件派发主题改变
        GlobalViewModel.notifyThemeChanged()
    }
}
