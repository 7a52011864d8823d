/*
 * Persists app flags, counters and cached JSON data in the default MMKV instance behind one
 * singleton. Plain values are read with a fallback default and written directly. List data such as
 * install records, failed downloads, scheme channels, ad data and classify caches is turned into
 * one JSON string per key through GsonUtils. Each add or remove of such a list reads the whole
 * list, changes it and writes it back. Many keys are built by appending a package name, user id,
 * channel id, type or version to a constant prefix, which gives each of those values its own
 * entry.
 */
package com.telsalor.appguard.utils

import com.telsalor.appguard.bean.AppGuardNetProxy
import com.telsalor.appguard.bean.AppInfoBean
import com.telsalor.appguard.bean.AppInstallRecord
import com.telsalor.appguard.bean.AppTypeBean
import com.telsalor.appguard.bean.ChannelInfoData
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.bean.LanguageListBean
import com.telsalor.appguard.bean.ShaHeAdInfoData
import com.tencent.mmkv.MMKV
import org.telsalor.arch.language.bean.LanguageBean

/**
 * 持久化开关与缓存的轻量存储，基于 MMKV。
 */
object DeviceIdStore {
    /**
     * Key strings are public so other code can reach the same entries, for example through mmkv.
     * Renaming one leaves any value already stored under the old name unread.
     */
    const val deviceIdKey = "DEVICE_ID"
    const val calendarKey = "IS_CALENDAR"
    const val showGuideKey = "IS_SHOW_GUIDE"
    const val showShareGuideKey = "IS_SHOW_SHARE_GUIDE"
    const val coldStartCountKey = "COLD_START_COUNT"
    const val showGuestAppStartGuideKey = "IS_SHOW_GUEST_APP_START_GUIDE"
    const val deviceInfoKey = "DEVICE_INFO"
    const val firstSplashDownloadKey = "IS_FIRST_SPLASH_DOWNLOAD"
    const val schemeChannelListKey = "SCHEME_CHANNEL_LIST_DATA"
    const val currentSelectChannelKey = "CURRENT_SELECT_CHANNEL"
    const val bindChannelGetParentKey = "BIND_CHANNEL_IS_GET_PARENT"
    /**
     * This prefix already ends with an underscore. needsChannelFirstOpen and markChannelFirstOpen
     * append the channel id, another underscore and the package name.
     */
    const val channelFirstOpenPrefix = "CHANNEL_IS_FIRST_OPEN_"
    const val prePasswordKey = "pre_app_password"
    const val passwordKey = "app_password"
    const val passwordLockedKey = "app_password_locked"
    const val passwordRetryTimeKey = "password_retry_time"
    const val notificationIdKey = "notification_id"
    const val notificationPermissionTryCountKey =
        "NOTIFICATION_PERMISSION_TRY_COUNT"
    const val firstAddShortcutKey = "app_first_add_shortcut"
    const val firstOpenKey = "IS_FIRST_OPEN"
    const val updDialogShowTimeKey = "UPD_DIALOG_SHOW_TIME"
    const val installRecordKey = "INSTALL_RECORD"
    const val firstInstallPrefix = "FIRST_INSTALL_"
    const val downloadNotSuccessRecordKey = "DOWNLOAD_NOT_SUCCESS_RECORD"
    const val currentLanguageKey = "LANGUAGE_CURRENT_LOCAL"
    const val languageDataKey = "LANGUAGE_DATA"
    const val languageListKey = "LANGUAGE_LIST_DATA"
    const val appGuardNetProxyKey = "APP_GUARD_NET_PROXY"
    /**
     * This prefix has no trailing underscore. isMultiAppProxy and setMultiAppProxy add the '_'
     * before the package name, giving MULTI_APP_IS_PROXY_<pkg>.
     */
    const val multiAppProxyPrefix = "MULTI_APP_IS_PROXY"
    const val channelIdKey = "CHANNEL_ID"
    const val userInfoKey = "USER_INFO"
    const val userIdKey = "USER_ID"
    const val updNullVersionDialogPrefix = "UPD_NULL_VERSION_DIALOG"
    const val adDialogShowTimeKey = "AD_DIALOG_SHOW_TIME"
    const val adDialogShowIdPrefix = "AD_DIALOG_SHOW_ID"
    const val adDataPrefix = "AD_DATA_"
    const val classifyTypeCacheKey = "CLASSIFY_TYPE_CACHE_DATA"
    const val classifyDataCacheKey = "CLASSIFY_DATA_CACHE_DATA"
    /**
     * The store is created when DeviceIdStore is first touched, so MMKV has to be initialized
     * before any member of this object is used.
     */
    private val store: MMKV = MMKV.defaultMMKV()
    /**
     * Exposes the same instance so callers can use keys or MMKV calls not wrapped here. Writes
     * through it share entries with the helpers below.
     */
    val mmkv: MMKV get() = store

    /**
     * A missing key yields an empty string. The elvis only covers a null return from getString.
     */
    fun getDeviceId() = store.getString(deviceIdKey, "") ?: ""

    fun setDeviceId(v: String) {
        store.putString(deviceIdKey, v)
    }

    fun getDeviceInfo() = store.getString(deviceInfoKey, "") ?: ""

    fun setDeviceInfo(v: String) {
        store.putString(deviceInfoKey, v)
    }

    fun getPrePassword() = store.getString(prePasswordKey, "") ?: ""

    fun setPrePassword(v: String) {
        store.putString(prePasswordKey, v)
    }

    fun getAppPassword() = store.getString(passwordKey, "") ?: ""

    fun setAppPassword(v: String) {
        store.putString(passwordKey, v)
    }

    fun isAppPasswordLocked() = store.getBoolean(passwordLockedKey, false)

    // 锁定应用密码
    fun lockApp() {
        store.putBoolean(passwordLockedKey, true)
    }

    // 解锁应用密码
    fun unlockApp() {
        store.putBoolean(passwordLockedKey, false)
    }

    /**
     * Defaults to 3 when never set, which is the same value resetPassword writes back.
     */
    fun getPasswordRetryTime() = store.getInt(passwordRetryTimeKey, 3)

    fun setPasswordRetryTime(v: Int) {
        store.putInt(passwordRetryTimeKey, v)
    }

    /**
     * Returns the lock state to its initial values: both password strings empty, a retry count of
     * 3 and the locked flag false.
     */
    fun resetPassword() {
        setAppPassword("")
        setPrePassword("")
        setPasswordRetryTime(3)
        unlockApp()
    }

    fun getCurrentLanguage() = store.getString(currentLanguageKey, "") ?: ""

    fun setCurrentLanguage(v: String) {
        store.putString(currentLanguageKey, v)
    }

    /**
     * An empty or absent entry gives null without calling Gson. Otherwise the stored JSON is
     * parsed back into AppGuardNetProxy.
     */
    fun getAppGuardNetProxy(): AppGuardNetProxy? {
        val value = store.getString(appGuardNetProxyKey, "") ?: ""
        return if (value.isNotEmpty()) GsonUtils.fromJson(
            value,
            AppGuardNetProxy::class.java
        ) else null
    }

    fun setAppGuardNetProxy(value: AppGuardNetProxy) {
        store.putString(appGuardNetProxyKey, GsonUtils.toJson(value))
    }

    fun isMultiAppProxy(pkg: String): Boolean {
        return store.getBoolean(multiAppProxyPrefix + "_" + pkg, false)
    }

    fun setMultiAppProxy(pkg: String, enabled: Boolean) {
        store.putBoolean(multiAppProxyPrefix + "_" + pkg, enabled)
    }

    /**
     * A null list is ignored, so the list stored earlier stays in place.
     */
    fun setLanguageList(list: List<LanguageListBean>?) {
        if (list == null) return
        store.putString(languageListKey, GsonUtils.toJson(list))
    }

    fun getLanguageList(): List<LanguageListBean> {
        val value = store.getString(languageListKey, "") ?: ""
        return if (value.isNotEmpty()) GsonUtils.fromJsonList(
            value,
            LanguageListBean::class.java
        ) else mutableListOf()
    }

    /**
     * Each language is stored under LANGUAGE_DATA plus data.target. getLanguageData finds it only
     * when called with that same string as local.
     */
    fun setLanguageData(data: LanguageBean) {
        store.putString(languageDataKey + data.target, GsonUtils.toJson(data))
    }

    fun getLanguageData(local: String): LanguageBean? {
        val value = store.getString(languageDataKey + local, "") ?: ""
        return if (value.isNotEmpty()) GsonUtils.fromJson(
            value,
            LanguageBean::class.java
        ) else null
    }

    fun getChannelId() = store.getString(channelIdKey, "") ?: ""

    fun setChannelId(v: String) {
        store.putString(channelIdKey, v)
    }

    /**
     * Unlike most string getters here, this returns null rather than an empty string when nothing
     * was saved; getUserId behaves the same way.
     */
    fun getUserInfo(): String? {
        return store.getString(userInfoKey, null)
    }

    fun setUserInfo(userInfo: String) {
        store.putString(userInfoKey, userInfo)
    }

    /**
     * Defaults to true, so the dialog counts as enabled for a package until
     * disableUpdNullVersionDialog stores false. showUpdNullVersionDialog writes the same value as
     * the default.
     */
    fun isUpdNullVersionDialog(pkg: String): Boolean {
        return store.getBoolean(updNullVersionDialogPrefix + "_" + pkg, true)
    }

    fun showUpdNullVersionDialog(pkg: String) {
        store.putBoolean(updNullVersionDialogPrefix + "_" + pkg, true)
    }

    fun disableUpdNullVersionDialog(pkg: String) {
        store.putBoolean(updNullVersionDialogPrefix + "_" + pkg, false)
    }

    /**
     * Each version has its own timestamp key, and the window is 7 days, or 604,800,000 ms, which
     * still fits in Int. A version never recorded reads 0 and is therefore expired. After
     * recordUpdDialogShowTime at time T, it stays unexpired until T + 604,800,000.
     */
    fun isUpdDialogExpired(version: String): Boolean {
        val time = store.getLong(updDialogShowTimeKey + version, 0L)
        return System.currentTimeMillis() >= time + 7 * 24 * 3600 * 1000
    }

    fun recordUpdDialogShowTime(version: String) {
        store.putLong(updDialogShowTimeKey + version, System.currentTimeMillis())
    }

    /**
     * Follows the same pattern with a single key and a 3-day window of 259,200,000 ms. If the
     * dialog was shown at T, it is not expired at T + 2 days and is expired from T + 3 days on. A
     * dialog never shown reads 0 and counts as expired.
     */
    fun isAdDialogExpired(): Boolean {
        val time = store.getLong(adDialogShowTimeKey, 0L)
        return System.currentTimeMillis() - time - 3 * 24 * 3600 * 1000 >= 0
    }

    fun recordAdDialogShowTime() {
        store.putLong(adDialogShowTimeKey, System.currentTimeMillis())
    }

    /**
     * The show id and the ad list are both keyed by type appended directly to their prefixes, with
     * no separator.
     */
    fun getAdDialogShowId(type: String) = store.getString(adDialogShowIdPrefix + type, "") ?: ""

    fun setAdDialogShowId(id: String, type: String) {
        store.putString(adDialogShowIdPrefix + type, id)
    }

    fun getAdData(type: String): MutableList<ShaHeAdInfoData> {
        val value = store.getString(adDataPrefix + type, "") ?: ""
        return if (value.isNotEmpty()) GsonUtils.fromJsonList(
            value,
            ShaHeAdInfoData::class.java
        ) else mutableListOf()
    }

    fun setAdData(type: String, list: List<ShaHeAdInfoData>?) {
        store.putString(adDataPrefix + type, GsonUtils.toJson(list))
    }

    // 获取某渠道下的分类类型列表
    fun getClassifyTypes(channelId: String): MutableList<AppTypeBean>? {
        // The channel id is appended directly after the cache key, so each channel keeps its own
        // type list.
        val value = store.getString(classifyTypeCacheKey + channelId, "") ?: ""
        return if (value.isNotEmpty()) GsonUtils.fromJsonList(
            value,
            AppTypeBean::class.java
        ) else mutableListOf()
    }

    // 保存某渠道下的分类类型列表到本地缓存
    fun setClassifyTypes(
        channelId: String,
        list: List<AppTypeBean>?
    ) {
        store.putString(classifyTypeCacheKey + channelId, GsonUtils.toJson(list) ?: "")
    }

    // 获取某渠道下指定分类类型的应用列表
    fun getClassifyData(
        channelId: String,
        type: String
    ): MutableList<AppInfoBean>? {
        // The key is built from the cache key, then the type, then the channel id, with no
        // separators.
        val value = store.getString(classifyDataCacheKey + type + channelId, "") ?: ""
        return if (value.isNotEmpty()) GsonUtils.fromJsonList(value, AppInfoBean::class.java)
        else mutableListOf()
    }

    // 空实现，不写入本地缓存
    fun saveClassifyData(
        channelId: String,
        type: String,
        list: List<AppInfoBean>?
    ) {
    }

    fun getColdStartCount() = store.getInt(coldStartCountKey, 0)

    fun setColdStartCount(v: Int) {
        store.putInt(coldStartCountKey, v)
    }

    fun disableFirstAddShortcut() {
        store.putBoolean(firstAddShortcutKey, false)
    }

    fun getUserId(): String? {
        return store.getString(userIdKey, null)
    }

    fun setUserId(userInfo: String) {
        store.putString(userIdKey, userInfo)
    }

    fun isAppFirstAddShortcut(): Boolean {
        return store.getBoolean(firstAddShortcutKey, true)
    }

    // 获取应用安装记录列表
    fun getInstallRecords(): MutableList<AppInstallRecord> {
        val value = store.getString(installRecordKey, "") ?: ""
        return if (value.isNotEmpty()) GsonUtils.fromJsonList(
            value,
            AppInstallRecord::class.java
        ) else mutableListOf()
    }

    /**
     * Returns true when findInstallRecord finds a match. It therefore inherits that method's
     * rules: userId is ignored when installFrom is 3, and installFrom is ignored otherwise.
     */
    fun hasInstallRecord(
        packageName: String,
        userId: Int,
        installFrom: Int
    ): Boolean {
        return findInstallRecord(packageName, userId, installFrom) != null
    }

    fun isCalendar() = store.getBoolean(calendarKey, false)

    fun setCalendar(v: Boolean) {
        store.putBoolean(calendarKey, v)
    }

    /**
     * Hands out increasing ids. The stored counter starts at 10000; each call returns the current
     * value and saves the next one. The first call gives 10000, the second 10001, and the count
     * carries over across restarts.
     */
    fun notificationId(): Int {
        val id = store.decodeInt(notificationIdKey, 10000)
        store.encode(notificationIdKey, id + 1)
        return id
    }

    /**
     * Replaces the first saved entry that shares parent_channel_id, appends the new channel at the
     * end and makes its childChannelId the current selection before writing the list back.
     * Example: [A(parent 1), B(parent 2)] plus C(parent 1) becomes [B, C], with C's child id
     * selected.
     */
    fun updateSchemeChannel(channel: ChannelInfoData) {
        val list = getSchemeChannelList()
        val last = list.firstOrNull { it.parent_channel_id == channel.parent_channel_id }
        last?.let { list.remove(last) }
        setCurrentSelectChannel(channel.childChannelId)
        list.add(channel)
        store.putString(schemeChannelListKey, GsonUtils.toJson(list))
    }

    fun getSchemeChannelList(): MutableList<ChannelInfoData> {
        val value = store.getString(schemeChannelListKey, "") ?: ""
        return if (value.isNotEmpty()) GsonUtils.fromJsonList(
            value,
            ChannelInfoData::class.java
        ) else mutableListOf()
    }

    fun getCurrentSelectChannel() = store.getString(currentSelectChannelKey, "")
        ?: ""

    fun setCurrentSelectChannel(channelChildId: String) {
        store.putString(currentSelectChannelKey, channelChildId)
    }

    fun isBindChannelGetParent() = store.getBoolean(bindChannelGetParentKey, false)

    fun setBindChannelGetParent(value: Boolean) {
        store.putBoolean(bindChannelGetParentKey, value)
    }

    /**
     * Only the key's presence is checked, not its value. Because the key includes the current
     * channel id, changing it through setChannelId makes this return true again for packages
     * already marked under the old id.
     */
    fun needsChannelFirstOpen(pkg: String): Boolean {
        return !store.containsKey(channelFirstOpenPrefix + getChannelId() + "_" + pkg)
    }

    fun markChannelFirstOpen(pkg: String) {
        store.encode(
            channelFirstOpenPrefix + getChannelId() + "_" + pkg,
            true
        )
    }

    // 应用首次安装标记（每个包名和用户一次）及其渠道
    fun existFirstInstall(pkg: String, userId: Int) = store.containsKey(firstInstallPrefix + pkg + "_" + userId)

    /**
     * Writes two entries: the boolean under FIRST_INSTALL_<pkg>_<userId>, and the channel id under
     * that key plus _channel. existFirstInstall checks only presence, so saving false still counts
     * as existing.
     */
    fun saveFirstInstall(pkg: String, userId: Int, value: Boolean, channelId: String) {
        store.putBoolean(firstInstallPrefix + pkg + "_" + userId, value)
        store.putString(firstInstallPrefix + pkg + "_" + userId + "_channel", channelId)
    }

    // 删除匹配参数的应用安装记录
    fun removeInstallRecord(pkg: String, userId: Int, installFrom: Int) {
        // Drops every record that matches all three of pkg, userId and installFrom. This is
        // stricter than findInstallRecord, which compares only two fields.
        val records = getInstallRecords()
        records.removeAll {
            it.installFrom == installFrom &&
                    it.packageName == pkg &&
                    it.userId == userId
        }
        store.putString(installRecordKey, GsonUtils.toJson(records))
    }

    // 保存应用安装记录
    fun addInstallRecord(
        pkg: String,
        userId: Int,
        appId: String,
        installFrom: Int,
        channelId: String
    ) {
        // Appends without checking for an existing match, so repeated calls store repeated
        // records. removeInstallRecord deletes all of them at once.
        val records = getInstallRecords()
        records.add(
            AppInstallRecord(
                pkg,
                userId,
                appId,
                installFrom,
                channelId
            )
        )
        store.putString(installRecordKey, GsonUtils.toJson(records))
    }

    // 查找匹配参数的安装记录
    fun findInstallRecord(
        packageName: String,
        userId: Int,
        installFrom: Int
    ): AppInstallRecord? {
        // When installFrom is 3, the match uses package name and installFrom and ignores userId.
        // For any other value it uses package name and userId and ignores installFrom. In both
        // cases the first match in stored order is returned.
        return if (installFrom == 3) {
            getInstallRecords().firstOrNull {
                it.packageName == packageName &&
                        it.installFrom == installFrom
            }
        } else {
            getInstallRecords().firstOrNull {
                it.packageName == packageName &&
                        it.userId == userId
            }
        }
    }

    // 获取下载未成功的记录列表
    fun getDownLoadRecords(): MutableList<DownLoadInfo> {
        val value = store.getString(downloadNotSuccessRecordKey, "") ?: ""
        return if (value.isNotEmpty()) GsonUtils.fromJsonList(
            value,
            DownLoadInfo::class.java
        ) else mutableListOf()
    }

    // 添加下载未成功的记录
    fun addDownLoadInfo(info: DownLoadInfo) {
        // Removing first and then reading the list again means any record with the same url,
        // packageName and appId is replaced by info, which ends up last in the list.
        removeDownLoadInfo(info)
        val records = getDownLoadRecords()
        val find = records.find {
            info.url == it.url &&
                    info.packageName == it.packageName &&
                    info.appId == it.appId
        }
        if (find == null) {
            records.add(info)
        }
        store.putString(downloadNotSuccessRecordKey, GsonUtils.toJson(records))
    }

    // 删除下载未成功的记录
    fun removeDownLoadInfo(info: DownLoadInfo) {
        // Records match only when url, packageName and appId are all equal. The whole list is
        // rewritten even when nothing was removed.
        val records = getDownLoadRecords()
        records.removeAll {
            it.url == info.url &&
                    it.packageName == info.packageName &&
                    it.appId == info.appId
        }
        store.putString(downloadNotSuccessRecordKey, GsonUtils.toJson(records))
    }

    // 查找匹配参数的下载未成功记录
    fun findDownLoadInfo(
        url: String,
        packageName: String,
        appId: String
    ): DownLoadInfo? {
        return getDownLoadRecords().firstOrNull {
            url == it.url &&
                    packageName == it.packageName &&
                    appId == it.appId
        }
    }

    /**
     * The guide flags all default to false until set.
     */
    fun isShowGuide() = store.getBoolean(showGuideKey, false)

    fun setShowGuide(v: Boolean) {
        store.putBoolean(showGuideKey, v)
    }

    fun isShowShareGuide() = store.getBoolean(showShareGuideKey, false)

    fun setShowShareGuide(v: Boolean) {
        store.putBoolean(showShareGuideKey, v)
    }

    fun isShowGuestAppStartGuide() = store.getBoolean(showGuestAppStartGuideKey, false)

    fun setShowGuestAppStartGuide(v: Boolean) {
        store.putBoolean(showGuestAppStartGuideKey, v)
    }

}
