package com.telsalor.forum.vm

import api.ForumApi
import com.telsalor.appguard.bean.BaseBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.telsalor.arch.net.ApiProxy

/**
 * 删除帖子请求
 *
 * @param forumId 帖子ID
 */
class DeletePostRequest(private val forumId: String) {
    suspend operator fun invoke(): BaseBean<Boolean> {
        val body = JSONObject().put("id", forumId).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        return ApiProxy.getInstance().createService(ForumApi::class.java).deletePost(body)
    }
}
