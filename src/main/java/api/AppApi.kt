package api

import com.telsalor.appguard.bean.AppInfoBean
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.appguard.bean.VersionInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The app server's calls used by the audit screens and the "more apps" list.
 */
interface AppApi {

    @GET("/api/version/info")
    suspend fun getVersionInfo(@Query("version") version: String): BaseBean<VersionInfo>?

    /** One page of the channel's apps of [type]; flag 1 asks for the recommended ones. */
    @GET("/api/app/page")
    suspend fun getAppList(
        @Query("type") type: String,
        @Query("flag") flag: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<List<AppInfoBean>>?
}
