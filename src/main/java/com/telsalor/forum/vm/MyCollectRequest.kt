/*
 * Fetches the collected list from a coroutine by sending the stored request body to
 * ForumApi.requestMyCollect; the reply uses the same ForumBean shape as the forum list.
 */
package com.telsalor.forum.vm

import api.ForumApi
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.forum.bean.ForumBean
import okhttp3.RequestBody
import org.telsalor.arch.net.ApiProxy

/**
 * 我的收藏请求
 * 获取我的收藏列表
 */
class MyCollectRequest(private val requestBody: RequestBody) {
    suspend operator fun invoke(): BaseBean<ForumBean> {
        return ApiProxy.getInstance().createService(ForumApi::class.java).requestMyCollect(requestBody)
    }
}
