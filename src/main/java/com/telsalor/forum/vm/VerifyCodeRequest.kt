/*
 * Sends the code given at construction to ForumApi.requestVerifyCode from a coroutine and returns
 * the server's VerifyBean reply.
 */
package com.telsalor.forum.vm

import api.ForumApi
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.forum.bean.VerifyBean
import org.telsalor.arch.net.ApiProxy

/**
 * 验证码请求
 */
class VerifyCodeRequest(private val code: String) {
    suspend operator fun invoke(): BaseBean<VerifyBean> {
        return ApiProxy.getInstance().createService(ForumApi::class.java).requestVerifyCode(code)
    }
}
