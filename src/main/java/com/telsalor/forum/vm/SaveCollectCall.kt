/*
 * Posts the body to ForumApi.saveCollect through an ApiProxy service and returns its Boolean
 * result wrapped in BaseBean.
 */
package com.telsalor.forum.vm

import api.ForumApi
import com.telsalor.appguard.bean.BaseBean
import okhttp3.RequestBody
import org.telsalor.arch.net.ApiProxy

suspend fun HomeModel.SaveCollectCall(requestBody: RequestBody): BaseBean<Boolean> =
    ApiProxy.getInstance().createService(ForumApi::class.java).saveCollect(requestBody)
