package com.telsalor.appguard.analyze

import com.telsalor.appguard.bean.BaseBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sends a batch of analytics reports: the JSON list encrypted with [CipherUtil.encrypt].
 */
interface MongoService {

    @POST("/api/report")
    suspend fun postReport(@Body body: RequestBody): BaseBean<Any>?
}
