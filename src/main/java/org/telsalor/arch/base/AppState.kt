/*
 * Holds process-wide singleton state: string constants for multi-install and multi-push actions,
 * key strings for install, clone and deep-protocol data, an install-status enum, and mutable slots
 * for the Application, language and shared data. None of the vars are synchronized, and any caller
 * can replace them.
 */
package org.telsalor.arch.base

import android.app.Application
import org.telsalor.arch.language.bean.LanguageBean

object AppState {

    const val MULTI_INSTALL_ACTION: String = "APP_MULTI_INSTALL"
    const val MULTI_INSTALL_DATA: String = "APP_MULTI_INSTALL_DATA"
    const val MULTI_INSTALL_COVERAGE_FLAG: String = "APP_MULTI_INSTALL_IS_COVERAGE"

    const val MULTI_PUSH_ACTION: String = "APP_MULTI_PUSH"
    const val MULTI_PUSH_DATA: String = "APP_MULTI_PUSH_DATA"

    enum class InstallStatus {
        INSTALL_SUCCESS, DOWNLOADING, INSTALLING, INSTALL_FAIL, DOWNLOAD_FAIL;

        override fun toString(): String = when (this) {
            INSTALL_SUCCESS -> "Installation_Successful"
            DOWNLOADING -> "Downloading"
            INSTALLING -> "Installing"
            INSTALL_FAIL -> "Installation_Failed"
            DOWNLOAD_FAIL -> "Download_Failed"
        }

        companion object {
            /**
             * Accepts both the underscore form that toString returns and a spaced form, so
             * fromDisplayName(s.toString()) gives s back for every value. Any other string,
             * including one in a different case, returns null.
             */
            fun fromDisplayName(displayName: String): InstallStatus? = when (displayName) {
                "Installation Successful", "Installation_Successful" -> INSTALL_SUCCESS
                "Downloading" -> DOWNLOADING
                "Installing" -> INSTALLING
                "Installation Failed", "Installation_Failed" -> INSTALL_FAIL
                "Download Failed", "Download_Failed" -> DOWNLOAD_FAIL
                else -> null
            }
        }
    }

    /**
     * Reading context before it is assigned throws UninitializedPropertyAccessException. Nothing
     * here sets it or initialized.
     */
    lateinit var context: Application
    var initialized: Boolean = false

    // ============== install ===============
    var mainInstallRefreshAction = "main_install_refresh"
    var mainInstallDeleteAction: String = "main_install_delete"
    var channelAppLiveKey = "channel_app_live"
    var installBlockKey = "mmkv_install_block"

    // ============== clone ===================
    var cloneBlockKey: String = "mmkv_clone_block"

    var deepProtocolKey = "DEEP_PROTOCOL_DATA"

    // =========== Global Data ===========
    var language: LanguageBean? = null
    var sharedData: Any? = null
}
