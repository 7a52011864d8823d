package api

import com.telsalor.appguard.bean.BaseBean
import com.telsalor.forum.bean.BannerBean
import com.telsalor.forum.bean.ForumBean
import com.telsalor.forum.bean.UserBean
import com.telsalor.forum.bean.VerifyBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The forum server's calls. List bodies are JSON {number, size, model{…}}.
 */
interface ForumApi {

    @POST("/api/forum/list")
    suspend fun requestForum(@Body body: RequestBody): BaseBean<ForumBean>

    @POST("/api/forum/myCollect")
    suspend fun requestMyCollect(@Body body: RequestBody): BaseBean<ForumBean>

    @POST("/api/forum/follow")
    suspend fun myFollowPost(@Body body: RequestBody): BaseBean<ForumBean>

    @POST("/api/forum/publish")
    suspend fun publish(@Body body: RequestBody): BaseBean<ForumBean>

    @POST("/api/forum/update")
    suspend fun updatePost(@Body body: RequestBody): BaseBean<ForumBean>

    @POST("/api/forum/register")
    suspend fun register(@Body body: RequestBody): BaseBean<ForumBean>

    @POST("/api/forum/banner")
    suspend fun newsBanner(@Body body: RequestBody): BaseBean<BannerBean>

    @POST("/api/forum/del")
    suspend fun deletePost(@Body body: RequestBody): BaseBean<Boolean>

    @POST("/api/forum/collect")
    suspend fun saveCollect(@Body body: RequestBody): BaseBean<Boolean>

    @GET("/api/forum/isCollect")
    suspend fun requestIsCollect(
        @Query("userId") userId: String,
        @Query("forumId") forumId: String
    ): BaseBean<Boolean>

    @GET("/api/forum/userInfo")
    suspend fun requestUserInfo(@Query("code") code: String): BaseBean<UserBean>

    @GET("/api/forum/verifyCode")
    suspend fun requestVerifyCode(@Query("code") code: String): BaseBean<VerifyBean>
}
