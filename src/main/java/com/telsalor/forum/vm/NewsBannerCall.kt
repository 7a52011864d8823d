/*
 * Sends the request body to ForumApi.newsBanner through a service created from
 * ApiProxy.getInstance() and returns the wrapped BannerBean response.
 */
package com.telsalor.forum.vm

import api.ForumApi
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.forum.bean.BannerBean
import okhttp3.RequestBody
import org.telsalor.arch.net.ApiProxy

suspend fun HomeModel.NewsBannerCall(requestBody: RequestBody): BaseBean<BannerBean> =
    ApiProxy.getInstance().createService(ForumApi::class.java).newsBanner(requestBody)
