/*
 * Adapts one app listing to the IAppInfoBean properties, turning missing text into empty strings
 * and missing numbers into 0. The size and download count are formatted for display, detail images
 * are parsed from JSON, and the install user id and channel are looked up through DeviceIdStore on
 * every read.
 */
package com.telsalor.appguard.bean

import com.google.gson.reflect.TypeToken
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.formatSizeMb

@Keep
data class AppInfoBean(
    /**
     *  appid
     */
    val id: String?,
    /**
     *  应用，游戏，渠道编号
     */
    val appNo: String?,
    /**
     * 应用名称
     */
    val appName: String?,
    /**
     *  应用图标
     */
    val logoUrl: String?,
    /**
     *  分类ID
     */
    val categoryId: String?,
    /**
     *  应用介绍
     */
    val appDetail: String?,
    /**
     * 状态
     */
    val status: Int?,
    /**
     * 排序
     */
    val sort: Int?,
    /**
     * 详情图片
     */
    val detailUrl: String?,
    /**
     * 安装包地址
     */
    val apkUrl: String?,
    /**
     *  应用的包名
     */
    val packName: String?,
    /**
     *  应用类型
     */
    var type: Int?,
    /**
     * 包体哈希签名
     */
    var hashSign: String,
    /**
     * apk大小
     */
    var apkSize: Long?,
    /**
     * 下载次数
     */
    var downNum: Long?,
    /**
     * 子渠道名称
     */
    var pChannelName: String?,
) : IAppInfoBean() {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
     */
    var childChannelId: String? = null


    override val appIcon: Drawable?
        get() {
        return null
    }

    override val appApkSize: String
        get() {
        return apkSize?.let {
            formatSizeMb(it)
        } ?: ""
    }

    override val appApkUrl: String
        get() {
        return apkUrl ?: ""
    }


    override val appDetailStr: String
        get() {
        return appDetail ?: ""
    }

    override val appDownLoadCount: String
        get() {
        val loadCount = downNum ?: 0L
        // Counts below 1000 are shown as they are, and larger counts in thousands with one
        // decimal, for example 1500 gives "1.5K" and a null count gives "0".
        return if (loadCount < 1000) {
            loadCount.toString()
        } else {
            String.format("%.1f", loadCount / 1000.0f) + "K"
        }
    }

    override val appHashSign: String
        get() {
        return hashSign
    }

    override val appIdStr: String
        get() {
        return id ?: ""
    }

    override val appImgData: List<ImgBean>?
        get() {
        // Re-parses detailUrl as a JSON list on every read and drops images with a null or empty
        // url. A null detailUrl gives null.
        return Gson().fromJson<List<ImgBean>>(
            detailUrl,
            object : TypeToken<List<ImgBean>>() {}.type
        )?.filter { !it.url.isNullOrEmpty() }?.toMutableList()
    }

    override val appLogoUrl: String
        get() {
        return logoUrl ?: ""
    }

    override val appNameStr: String
        get() {
        return appName ?: ""
    }

    override val appPackageName: String
        get() {
        return packName ?: ""
    }

    override val appType: Int
        get() {
        return type ?: 0
    }

    override val appUserId: Int
        get() {
        // Looks up the record by package name, 0 and the installForm() value, and gives 0 when no
        // record is found.
        val installRecord = DeviceIdStore.findInstallRecord(appPackageName, 0, installForm())
        return installRecord?.userId ?: 0
    }


    override fun installForm(): Int {
        return 3
    }


    /**
     * Only a null childChannelId falls back to the stored channel id.
     */
    override val installChannelId: String
        get() {
        //使用子渠道ID
        return childChannelId ?: DeviceIdStore.getChannelId()
    }

    override val installChannelName: String
        get() {
        //使用子渠道名称
        return pChannelName ?: ""
    }
}
