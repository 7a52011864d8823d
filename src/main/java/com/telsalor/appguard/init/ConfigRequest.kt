package com.telsalor.appguard.init

import com.telsalor.appguard.bean.BaseBean
import com.telsalor.appguard.bean.ConfigInfo
import retrofit2.Call
import retrofit2.http.GET

/**
 * Fetches the host configuration (the download hosts to rotate through).
 */
interface ConfigRequest {

    @GET("/api/config")
    fun getConfig(): Call<BaseBean<ConfigInfo>>
}
