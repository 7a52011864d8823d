/*
 * HomeModel is a view model that turns forum actions into JSON request bodies and reports the
 * results through LiveData fields and caller callbacks. The actions covered are post lists,
 * publishing, editing, deleting, collecting, following, guest registration, user info, verify
 * codes and banners. Most actions go through createRequest from BaseViewModel: onLoading posts
 * UiState.Loading to dataState, onLoaded clears loading, and onFail or onSuccess reports back,
 * with many success paths also posting TestViewModel.Success. The user id sent comes from
 * DeviceIdStore, so registerGuest must have stored one first. A few calls skip this pipeline: some
 * launch on MainScope, and two extension functions enqueue OkHttp calls directly against
 * ApiProxy.baseUrl.
 */
package com.telsalor.forum.vm

import androidx.lifecycle.MutableLiveData
import api.ForumApi
import app.state.UiState
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.logDebug
import com.telsalor.forum.bean.BannerBean
import com.telsalor.forum.bean.BannerInfoBean
import com.telsalor.forum.bean.ForumBean
import com.telsalor.forum.bean.ForumInfoBean
import com.telsalor.forum.bean.UserBean
import com.telsalor.forum.bean.VerifyBean
import com.telsalor.forum.utils.ForumHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.IOException
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy
import org.telsalor.arch.test.viewmodel.TestViewModel
import org.json.JSONObject

class HomeModel : BaseViewModel() {

    /**
     * Starts at 0 so observers get a value before any tab is chosen.
     */
    var selectedTab: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * 帖子列表
     */
    fun requestPostList(
        number: Int,
        userId: String?,
        callBack: ((Boolean?) -> Unit)?
    ) {
        // Body shape is {"number":n,"size":10,"model":{"userId":...}}; org.json drops a key put
        // with a null value, so a null userId (as refreshPosts passes) sends "model":{}.
        val jObj = JSONObject()
        jObj.put("number", number)
        jObj.put("size", 10)
        val modelJson = JSONObject()
        modelJson.put("userId", userId)
        jObj.put("model", modelJson)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest<ForumBean>().apply {
            onLoaded = { setLoading(false) }
            onLoading = { this@HomeModel.dataState.postValue(UiState.Loading()) }
            // FailureBooleanCallback passes false to callBack, or does nothing when callBack is
            // null.
            onFail = FailureBooleanCallback(callBack)
            onSuccess = ForumResultCallback(callBack, this@HomeModel)
        }.request { ForumRequest(body)() }
    }

    //帖子加载后调用方法
    fun refreshPosts(page: Int, refreshLayout: SmartRefreshLayout?) {
        // page is sent as the "number". Page 1 ends a pull-to-refresh and any other page
        // ends a load-more. The callback runs on both failure and success, so the indicator always
        // stops.
        requestPostList(page, null) {
            if (page == 1) {
                refreshLayout?.finishRefresh()
            } else {
                refreshLayout?.finishLoadMore()
            }
        }
    }

    //我的帖子加载后调用方法
    fun refreshMyPosts(page: Int, refreshLayout: SmartRefreshLayout?) {
        // Same paging rule as refreshPosts, but the list is limited to the current DeviceIdStore
        // user.
        requestPostList(page, DeviceIdStore.getUserId()) {
            if (page == 1) {
                refreshLayout?.finishRefresh()
            } else {
                refreshLayout?.finishLoadMore()
            }
        }
    }

    var featuredBanners: MutableLiveData<MutableList<BannerInfoBean>> = MutableLiveData(mutableListOf())
    var forumInfo: MutableLiveData<ForumInfoBean> = MutableLiveData()

    //发布帖子
    fun publishPost(
        title: String,
        content: String,
        imageText: String,
        callBack: (Boolean?) -> Unit
    ) {
        // Unlike updatePost this body carries no "id", so the server receives only title, content,
        // imageText and the current user id.
        val jObj = JSONObject()
        jObj.put("title", title)
        jObj.put("content", content)
        jObj.put("imageText", imageText)
        jObj.put("userId", DeviceIdStore.getUserId())
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest<ForumBean>().apply {
            onLoaded = { setLoading(false) }
            onLoading = { this@HomeModel.dataState.postValue(UiState.Loading()) }
            onFail = PublishFailure(callBack)
            // Reports true whenever the request succeeds, without looking at the returned
            // ForumBean.
            onSuccess = {
                dataState.postValue(TestViewModel.Success(it))
                callBack(true)
            }
        }.request { PublishCall(body) }
    }

    //编辑帖子
    fun updatePost(
        id: String,
        title: String,
        content: String,
        imageText: String,
        callBack: (Boolean?) -> Unit
    ) {
        // Same fields as publishPost plus "id", which names the post being edited.
        val jObj = JSONObject()
        jObj.put("id", id)
        jObj.put("title", title)
        jObj.put("content", content)
        jObj.put("imageText", imageText)
        jObj.put("userId", DeviceIdStore.getUserId())
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest<ForumBean>().apply {
            onLoaded = { setLoading(false) }
            onLoading = { this@HomeModel.dataState.postValue(UiState.Loading()) }
            onFail = CallbackFailure(callBack)
            onSuccess = {
                dataState.postValue(TestViewModel.Success(it))
                callBack(true)
            }
        }.request { UpdatePostCoroutine(body).start() }
    }

    //删除帖子
    fun requestDeletePost(
        forumId: String, callBack: (Boolean?) -> Unit
    ) {

        createRequest<Boolean>().apply {
            onLoaded = { setLoading(false) }
            onLoading = { this@HomeModel.dataState.postValue(UiState.Loading()) }
            onFail = FailureBooleanCallback(callBack)
            // A null result is reported as false, so the caller only ever sees true or false here.
            onSuccess = {
                dataState.postValue(TestViewModel.Success(it))
                callBack(it ?: false)
            }
        }.request { DeletePostRequest(forumId)() }

    }

    /**
     * 收藏列表
     */
    fun refreshCollectedPosts(
        number: Int, refreshLayout: SmartRefreshLayout?
    ) {
        val jObj = JSONObject()
        jObj.put("number", number)
        jObj.put("size", 10)
        val modelJson = JSONObject()
        // Always the current device user; there is no parameter to list another user's collection.
        modelJson.put("userId", DeviceIdStore.getUserId())
        jObj.put("model", modelJson)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest<ForumBean>().apply {
            onLoaded = { setLoading(false) }
            onLoading = { this@HomeModel.dataState.postValue(UiState.Loading()) }
            // Failure and success both stop the indicator, so the layout shows no failed state.
            onFail = RefreshErrorCallback(number, refreshLayout)
            onSuccess = RefreshForumPageCallback(number, refreshLayout, this@HomeModel)
        }.request { MyCollectRequest(body)() }
    }

    /**
     * 关注列表
     */
    fun refreshFollowedPosts(
        number: Int, refreshLayout: SmartRefreshLayout?
    ) {
        // Builds the same page body as refreshCollectedPosts, with a fixed page size of 10 and the
        // current user id.
        val jObj = JSONObject()
        jObj.put("number", number)
        jObj.put("size", 10)
        val modelJson = JSONObject()
        modelJson.put("userId", DeviceIdStore.getUserId())
        jObj.put("model", modelJson)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest<ForumBean>().apply {
            onLoaded = { setLoading(false) }
            onLoading = { this@HomeModel.dataState.postValue(UiState.Loading()) }
            onFail = RefreshFinishErrorCallback(number, refreshLayout)
            onSuccess = RefreshMyForumCallback(number, refreshLayout, this@HomeModel)
        }.request { MyFollowPostCall(body) }
    }

    //收藏列表
    var followedForums: MutableLiveData<MutableList<ForumInfoBean>> = MutableLiveData(mutableListOf())

    //收藏状态
    fun checkCollected(forumId: String, callBack: (Boolean?) -> Unit) {
        // Runs outside createRequest, so no loading state is posted and the callback receives the
        // response data as is, which may be null.
        MainScope().launch {
            callBack(IsCollectRequest(forumId).invoke().data)
        }
    }

    //取消收藏启动协程独立调用
    fun uncollectAsync(forumId: String, callBack: (Boolean?) -> Unit) {
        // Uses the DeleteCollectCoroutine.start extension below; with MainScope the callback is
        // launched on the main dispatcher.
        DeleteCollectCoroutine(forumId, callBack).start(MainScope())
    }

    /**
     * 删除帖子(协程)
     */
    fun deletePostAsync(forumId: String, callBack: (Boolean?) -> Unit) {
        // Unlike requestDeletePost this skips createRequest, so dataState is not touched and a
        // null data value reaches the caller unchanged.
        MainScope().launch {
            callBack(DeletePostRequest(forumId).invoke().data)
        }
    }

    //收藏
    fun collectPost(
        forumId: String, followUserId: String, callBack: (Boolean?) -> Unit
    ) {
        // The body carries the current user id, the post id and followUserId; success always
        // reports true.
        val jObj = JSONObject()
        jObj.put("userId", DeviceIdStore.getUserId())
        jObj.put("forumId", forumId)
        jObj.put("followUserId", followUserId)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest<Boolean>().apply {
            onLoaded = { setLoading(false) }
            onLoading = { this@HomeModel.dataState.postValue(UiState.Loading()) }
            onFail = FollowFailure(callBack)
            onSuccess = {
                dataState.postValue(TestViewModel.Success(it))
                callBack(true)
            }
        }.request { SaveCollectCall(body) }

    }

    /**
     * 用户注册
     */
    fun registerGuest(callBack: (Boolean?) -> Unit) {
        //随机选取用户信息

        val random = Random()
        // nextInt(12) yields 0 to 11, so ForumHelper.userList must hold at least 12 entries.
        val randomNumber = random.nextInt(12)
        val userId = ForumHelper.userList[randomNumber]
        // Each entry is split on commas: the first part becomes the nickname and the last part the
        // code sent as "sn". An entry without a comma gives the same text for both.
        val userLists = userId.split(",")
        // The whole unsplit entry is stored before the request is sent, so it stays stored even if
        // registration fails.
        DeviceIdStore.setUserInfo(userId)
        ForumHelper.currentName = userLists.first()
        ForumHelper.currentCode = userLists.last()
        val jObj = JSONObject()
        jObj.put("sn", ForumHelper.currentCode)
        jObj.put("nickName", ForumHelper.currentName)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest<ForumBean>().apply {
            onLoaded = { setLoading(false) }
            onLoading = { this@HomeModel.dataState.postValue(UiState.Loading()) }
            onFail = RegisterFailure(callBack)
            onSuccess = {
                dataState.postValue(TestViewModel.Success(it))
                callBack(true)
            }
        }.request { RegisterCall(body) }

    }

    fun requestUserInfo(
        callBack: (String?) -> Unit
    ) {

        // On success the user is posted to userInfo and its id goes to callBack; on failure
        // ErrorMessageCallback hands callBack null, so a null id marks both a failure and a user
        // without an id.
        createRequest<UserBean>().apply {
            onLoaded = { setLoading(false) }
            onLoading = { this@HomeModel.dataState.postValue(UiState.Loading()) }
            onFail = ErrorMessageCallback(callBack)
            onSuccess = {
                dataState.postValue(TestViewModel.Success(it))
                userInfo.postValue(it)
                callBack(it?.id)
            }
        }.request { UserInfoRequest()() }

    }

    var userInfo: MutableLiveData<UserBean> = MutableLiveData()

    //请求验证码
    fun requestVerifyCode(
        code: String, callBack: (String?) -> Unit
    ) {

        createRequest<VerifyBean>().apply {
            onLoaded = { setLoading(false) }
            onLoading = { this@HomeModel.dataState.postValue(UiState.Loading()) }
            onFail = NoOpErrorCallbackTwo
            // The callback fires only when the result and its cid are both non-null. The empty
            // onFail handler means failures never reach the caller.
            onSuccess = {
                dataState.postValue(TestViewModel.Success(it))
                it?.let {
                    it.cid?.let { it1 -> callBack(it1) }
                }
            }
        }.request { VerifyCodeRequest(code)() }

    }

    //广场加载后调用方法
    fun refreshLatestBanners(
        number: Int, refreshLayout: SmartRefreshLayout?
    ) {
        // type 2 with hot 1 sends "model":{"type":2,"hot":1}; the finish lambda ignores its
        // Boolean and picks refresh or load-more from the page.
        requestBanners(number, 10, 2, 1, {
            latestBanners.postValue(it)
        }) {
            if (number == 1) {
                refreshLayout?.finishRefresh(true)
            } else {
                refreshLayout?.finishLoadMore(true)
            }
        }
    }

    //热卖加载后调用方法
    fun loadHotBanners(
        number: Int, refreshLayout: SmartRefreshLayout?
    ) {
        // hot 2 is not 1, so requestBanners leaves it out and the model is just {"type":2}.
        requestBanners(number, 10, 2, 2, {
            hotBanners.postValue(it)
        }) {
            if (number == 1) {
                refreshLayout?.finishRefresh(true)
            } else {
                refreshLayout?.finishLoadMore(true)
            }
        }
    }

    //推荐加载后调用方法
    fun refreshFeaturedBanners(refreshLayout: SmartRefreshLayout?) {
        // Always page 1 with size 4, so only finishRefresh is ever needed; the model sent is
        // {"type":1}.
        requestBanners(1, 4, 1, 2, {
            featuredBanners.postValue(it)
        }) {
            refreshLayout?.finishRefresh(true)
        }
    }

    //热卖广场Banners
    var latestBanners: MutableLiveData<MutableList<BannerInfoBean>> = MutableLiveData(arrayListOf())
    var hotBanners: MutableLiveData<MutableList<BannerInfoBean>> = MutableLiveData(arrayListOf())
    var forumList: MutableLiveData<MutableList<ForumInfoBean>> = MutableLiveData()
    var collectedPosts: MutableLiveData<MutableList<ForumInfoBean>> = MutableLiveData()

    /**
     * hot is sent only when it equals 1; any other value leaves the key out. For example, number
     * 3, size 10, type 2, hot 1 gives {"number":3,"size":10,"model":{"type":2,"hot":1}}.
     */
    fun requestBanners(
        number: Int,
        size: Int,
        type: Int,
        hot: Int,
        callBack: (MutableList<BannerInfoBean>?) -> Unit,
        finishBack: (Boolean?) -> Unit
    ) {
        val jObj = JSONObject()
        jObj.put("number", number)
        jObj.put("size", size)
        val modelJson = JSONObject()
        modelJson.put("type", type)
        if (hot == 1) {
            modelJson.put("hot", hot)
        }
        jObj.put("model", modelJson)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest<BannerBean>().apply {
            onLoaded = { setLoading(false) }
            onLoading = { this@HomeModel.dataState.postValue(UiState.Loading()) }
            onFail = FinishFailure(finishBack)
            // callBack runs before finishBack, so the new records are posted before the refresh
            // indicator stops; a null result passes null records.
            onSuccess = {
                dataState.postValue(TestViewModel.Success(it))
                callBack(it?.records)
                finishBack(true)
            }
        }.request { NewsBannerCall(body) }
    }

    /**
     * Builds a fresh OkHttpClient, posts {"id":forumId} to the delete path and returns as soon as
     * the call is queued.
     */
    fun DeletePostCoroutine.start(scope: CoroutineScope) {
        // 创建一个 OkHttpClient 对象
        val client = OkHttpClient()

        // 构造请求体 JSON
        val json = JSONObject().apply {
            put("id", forumId)
        }

        val mediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = json.toString().toRequestBody(mediaType)

        // 构造请求
        val request = Request.Builder()
            .url(ApiProxy.baseUrl + "/api/forum/del")
            .post(requestBody)
            .build()
        logDebug("TAG", "init: ********************    !!!!!!!@@@@@@@@")

        // 异步发送请求
        client.newCall(request).enqueue(object : okhttp3.Callback {
            // OkHttp calls this on its own thread; the result is then relaunched in scope on
            // Dispatchers.IO, so callBack runs off the main thread.
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                scope.launch(Dispatchers.IO) {
                    logDebug("TAG", "init: ********************   true")

                    // 删除成功后的处理
                    if (response.isSuccessful) {
                        callBack(true)
                    } else {
                        // 处理失败的情况
                        callBack(false) // 调用回调并返回 false
                    }
                }
            }

            // Network errors and cancellations end here, so every enqueued call reports exactly
            // one Boolean.
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.printStackTrace()
                scope.launch(Dispatchers.IO) {
                    logDebug("TAG", "init: ********************  false")
                    // 处理失败的情况
                    callBack(false) // 调用回调并返回 false
                }
            }
        })
    }

    /**
     * Returns as soon as the call is queued and reports exactly once, from onResponse or
     * onFailure, in the given scope.
     */
    fun DeleteCollectCoroutine.start(scope: CoroutineScope) {
        val client = OkHttpClient()

        // 构造请求体 JSON
        val json = JSONObject().apply {
            // The user id is read when start runs, so it reflects whoever is stored in
            // DeviceIdStore at that moment.
            put("userId",  DeviceIdStore.getUserId())
            put("forumId", forumId)
        }
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = json.toString().toRequestBody(mediaType)

        // 构造请求
        val request = Request.Builder()
            .url(ApiProxy.baseUrl + "/api/user/forum/del")
            .post(requestBody)
            .build()

        // 异步发送请求
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // isSuccessful only reads the status code, so it can still be checked after the
                // body is closed.
                response.close()
                // No dispatcher is given, so callBack runs on the scope's default; for the
                // MainScope from uncollectAsync that is the main thread.
                scope.launch {
                    // 删除成功后的处理
                    if (response.isSuccessful) {
                        callBack(true)
                    } else {
                        // 处理失败的情况
                        callBack(false) // 调用回调并返回 false
                    }
                }
            }

            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.printStackTrace()
                scope.launch {
                    // 处理失败的情况
                    callBack(false) // 调用回调并返回 false
                }
            }
        })
    }

    /**
     * Holds the post id and result callback that the DeletePostCoroutine.start extension reads.
     */
    class DeletePostCoroutine(
        val forumId: String,
        val callBack: (Boolean) -> Unit
    )

    /**
     * Holds the post id and result callback that the DeleteCollectCoroutine.start extension reads
     * when building and reporting the un-collect call.
     */
    class DeleteCollectCoroutine(
        val forumId: String,
        val callBack: (Boolean) -> Unit
    )

    /**
     * Keeps the prepared body so the request lambda in updatePost can run the suspending call
     * later.
     */
    class UpdatePostCoroutine(
        private val requestBody: RequestBody,
    ) {
        suspend fun start(): BaseBean<ForumBean> {
            return ApiProxy
                .getInstance()
                .createService(ForumApi::class.java)
                .updatePost(requestBody)
        }
    }


    /**
     * Ignores the code and the message and always passes null, which requestUserInfo callers read
     * as no user id.
     */
    class ErrorMessageCallback(
        private val callBack: (String?) -> Unit
    ) : (Int, String) -> Unit {
        override fun invoke(code: Int, message: String) {
            callBack(null)
        }
    }

    /**
     * The callback is optional; when it is null a failure is simply dropped.
     */
    class FailureBooleanCallback(
        private val callBack: ((Boolean) -> Unit)?
    ) : (Int, String) -> Unit {
        override fun invoke(code: Int, message: String) {
            callBack?.invoke(false)
        }
    }

    /**
     * Applies the same page rule as the refresh lambdas: page 1 ends a pull-to-refresh and any
     * other page ends a load-more, whatever the success flag.
     */
    class RefreshFinisher(
        private val page: Int,
        private val refreshLayout: SmartRefreshLayout?
    ) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            if (page == 1) {
                refreshLayout?.finishRefresh()
            } else {
                refreshLayout?.finishLoadMore()
            }
        }
    }
}
