/*
 * Keeps shared mutable forum state in a singleton: the current name and code, a list of
 * ForumInfoBean entries and preset name-code pairs. It also builds relative-time labels and
 * deep-link strings.
 */
package com.telsalor.forum.utils

import com.telsalor.appguard.bean.plusSource
import com.telsalor.forum.bean.ForumInfoBean

object ForumHelper {

    /**
     * The default name and code match the first entry of userList.
     */
    var currentCode = "235466"

    var currentName = "示例用户01"

    val forumInfoList = mutableListOf<ForumInfoBean>()

    // Preset entries in the form "name,code"
    val userList = listOf("示例用户01,235466", "示例用户02,468294", "示例用户03,253648", "示例用户04,096784", "示例用户05,123678", "示例用户06,573904", "示例用户07,477789", "示例用户08,309876", "示例用户09,234567", "示例用户10,489990", "示例用户11,344556", "示例用户12,345890")

    val bindChannelUrl: String = "rocketsandbox://aa?type=bindChannel&data="

    /**
     * diff is taken as milliseconds, and each unit step truncates by integer division; for
     * example, 90_000 gives 90 s, then 1 min, so "1分前". Months count as 30-day blocks.
     */
    fun formatTimeAgo(diff: Long): String {
        val sec = diff / 1000
        if (sec < 60) return sec.toString() + "秒前"

        val min = sec / 60
        if (min < 60) return min.toString() + "分前"

        val hour = min / 60
        if (hour < 24) return hour.toString() + "小时前"

        val day = hour / 24
        if (day < 30) return day.toString() + "天前"

        val month = day / 30
        return month.toString() + "月前"
    }

    /**
     * A null data or appId is joined as the text "null". Only the appId part goes through
     * plusSource; data is appended without encoding.
     */
    fun buildOpenUrl(data: String?, appId: String?): String {
        return "rocketsandbox://aa?type=open&data=" + data +
            ("&appId=" + appId).plusSource("deep_protocol")
    }

}
