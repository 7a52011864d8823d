package com.telsalor.appguard.work;

import com.telsalor.appguard.bean.BaseBean;
import com.telsalor.appguard.bean.PushDataResponse;

import http.Get;
import http.Query;

import reactive.ReactiveSource;

public interface DevicePingApi {
    /**
     * The given sn is sent as a query parameter. The response arrives through the returned
     * reactive source.
     */
    @Get("/device/ping")
    ReactiveSource<BaseBean<PushDataResponse>> pingDevice(@Query("sn") String sn);
}
