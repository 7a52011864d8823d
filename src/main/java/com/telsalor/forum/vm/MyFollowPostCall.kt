/*
 * Sends the request body to ForumApi.myFollowPost through a service created from
 * ApiProxy.getInstance() and returns the wrapped ForumBean response.
 */
package com.telsalor.forum.vm

import api.ForumApi
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.forum.bean.ForumBean
import okhttp3.RequestBody
import org.telsalor.arch.net.ApiProxy

suspend fun HomeModel.MyFollowPostCall(requestBody: RequestBody): BaseBean<ForumBean> =
    ApiProxy.getInstance().createService(ForumApi::class.java).myFollowPost(requestBody)
