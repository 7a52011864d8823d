/*
 * Fetches user info from a coroutine, reading ForumHelper.currentCode at call time rather than at
 * construction, so each call sends the code current at that moment.
 */
package com.telsalor.forum.vm

import api.ForumApi
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.forum.bean.UserBean
import com.telsalor.forum.utils.ForumHelper
import org.telsalor.arch.net.ApiProxy

/**
 * 用户信息请求
 */
class UserInfoRequest {
    suspend operator fun invoke(): BaseBean<UserBean> {
        val code = ForumHelper.currentCode
        return ApiProxy.getInstance().createService(ForumApi::class.java).requestUserInfo(code)
    }
}
