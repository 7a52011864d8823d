/*
 * Retrofit GET to /device/ping with the sn query parameter, returning an RxJava Observable of a
 * BaseBean wrapping PushDataResponse.
 */
package com.telsalor.appguard.work;

import com.telsalor.appguard.bean.BaseBean;
import com.telsalor.appguard.bean.PushDataResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DevicePingApi {
    @GET("/device/ping")
    Observable<BaseBean<PushDataResponse>> pingDevice(@Query("sn") String sn);
}
