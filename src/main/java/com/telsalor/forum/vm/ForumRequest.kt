/*
 * Fetches the forum list from a coroutine: calling the instance, as in ForumRequest(body)(),
 * passes the stored request body to ForumApi.requestForum and returns its reply.
 */
package com.telsalor.forum.vm

import api.ForumApi
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.forum.bean.ForumBean
import okhttp3.RequestBody
import org.telsalor.arch.net.ApiProxy

/**
 * 论坛请求
 * 获取论坛列表数据
 */
class ForumRequest(private val requestBody: RequestBody) {
    suspend operator fun invoke(): BaseBean<ForumBean> {
        return ApiProxy.getInstance().createService(ForumApi::class.java).requestForum(requestBody)
    }
}
