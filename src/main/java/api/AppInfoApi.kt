package api

import com.telsalor.appguard.bean.AppGuardUpdInfo
import com.telsalor.appguard.bean.AppInfoBean
import com.telsalor.appguard.bean.AppTypeBean
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.appguard.bean.LanguageListBean
import com.telsalor.appguard.bean.ShareInfo
import com.telsalor.appguard.bean.UploadHostData
import com.telsalor.appguard.bean.VersionInfo
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.telsalor.arch.language.bean.LanguageBean
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app server's calls for apps, channels, sharing, languages, push tokens and log upload.
 */
interface AppInfoApi {

    /** Binds this device (sn) to the channel cid, or to the server's default when cid is "". */
    @GET("/api/device/bind")
    suspend fun bindDevice(@Query("sn") sn: String, @Query("cid") cid: String): BaseBean<BindDeviceViewModel.BindInfo>?

    @GET("/api/version/info")
    suspend fun getVersionInfo(@Query("version") version: String): BaseBean<VersionInfo>?

    /** The body holds "cid" (the channel ids to search) and "app_name". */
    @POST("/api/app/search")
    suspend fun searchApp(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseBean<List<AppInfoBean>>?

    @GET("/api/share/info")
    suspend fun getShareInfo(@Query("channelId") channelId: String): BaseBean<ShareInfo>?

    @GET("/api/app/version")
    suspend fun getAppInfo(@Query("appId") appId: String): BaseBean<AppGuardUpdInfo>?

    /** The same call as [getAppInfo], for callers that block on it. */
    @GET("/api/app/version")
    fun getAppInfoCall(@Query("appId") appId: String): Call<BaseBean<AppGuardUpdInfo>>

    @GET("/api/app/info")
    suspend fun fetchAppInfo(@Query("appId") appId: String): BaseBean<AppInfoBean>?

    @GET("/api/app/list")
    suspend fun fetchChannelList(
        @Query("cid") cid: String,
        @Query("flag") flag: String?,
        @Query("source") source: String
    ): BaseBean<List<AppInfoBean>>?

    @GET("/api/app/classify")
    suspend fun fetchClassify(
        @Query("cid") cid: String,
        @Query("type") type: String,
        @Query("flag") flag: Int
    ): BaseBean<List<AppInfoBean>>?

    @GET("/api/app/types")
    suspend fun fetchAppTypes(@Query("cid") cid: String): BaseBean<List<AppTypeBean>>?

    /** [data] is the token JSON encrypted with CipherUtil.encodeCFB. */
    @POST("/api/push/token")
    suspend fun savePushToken(@Body data: String): BaseBean<Any>?

    @GET("/api/language/list")
    suspend fun getLanguageList(): BaseBean<MutableList<LanguageListBean>>?

    @GET("/api/language/detail")
    suspend fun getLanguageDetail(
        @Query("target") target: String,
        @Query("version") version: Long
    ): BaseBean<LanguageBean>?

    @GET("/api/log/status")
    suspend fun queryUploadStatus(@Query("sn") sn: String): BaseBean<Boolean>?

    @GET("/api/log/uploadHost")
    suspend fun fetchUploadHost(
        @Query("fileName") fileName: String,
        @Query("sn") sn: String
    ): BaseBean<UploadHostData>?

    /** Posts the multipart [body] to the signed upload address [sign]. */
    @POST
    suspend fun uploadLog(@Url sign: String, @Body body: MultipartBody): Response<ResponseBody>

    @POST("/api/log/report")
    suspend fun reportUploadStatus(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseBean<Any>?
}
