/*
 * Asks the server whether the current user has collected the given forum, and returns the answer
 * as BaseBean<Boolean>.
 */
package com.telsalor.forum.vm

import api.ForumApi
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.appguard.utils.DeviceIdStore
import org.telsalor.arch.net.ApiProxy

/**
 * 检查是否收藏请求
 * 
 * @param forumId 论坛ID
 */
class IsCollectRequest(private val forumId: String) {
    suspend operator fun invoke(): BaseBean<Boolean> {
        // A missing user id is sent as an empty string.
        return ApiProxy.getInstance().createService(ForumApi::class.java).requestIsCollect(DeviceIdStore.getUserId() ?: "", forumId)
    }
}
