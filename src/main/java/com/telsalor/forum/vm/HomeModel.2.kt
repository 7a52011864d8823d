package com.telsalor.forum.vm

import androidx.lifecycle.J_2
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.forum.bean.BannerInfoBean
import com.telsalor.forum.bean.ForumInfoBean
import com.telsalor.forum.bean.UserBean
import com.telsalor.forum.utils.ForumHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.test.viewmodel.TestViewModel
import org.json.JSONObject
import state.Loading

class HomeModel : BaseViewModel() {

    var messageCount: J_2<Int> = J_2(0, 0)

    /**
     * 帖子列表
     */
    fun requestPostList(
        number: Int,
        userId: String?,
        callBack: ((Boolean?) -> Unit)?
    ) {
        val jObj = JSONObject()
        jObj.put("number", number)
        // Fixed page size of 10; "number" is the 1-based page index, with 1 meaning refresh.
        jObj.put("size", 10)
        val modelJson = JSONObject()
        // JSONObject.put with a null value removes the key, so a null userId sends an empty model
        // and no user filter.
        modelJson.put("userId", userId)
        jObj.put("model", modelJson)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest().apply {
            // Clears the loading flag once the request ends, whatever the outcome.
            onLoaded = { isLoading = false }
            // Inside apply `this` is the request object, so the qualifier is needed to post
            // Loading to the view model's state.
            onLoading = { this@HomeModel.dataState.r(Loading()) }
            onFail = {
                callBack?.invoke(false)
            }
            onSuccess = {
                dataState.r(TestViewModel.Success(it))
                callBack?.invoke(true)
            }
        }.request(ForumRequest(body))
    }

    //帖子加载后调用方法
    fun refreshPosts(forumId: Int, refreshLayout: SmartRefreshLayout?) {
        // forumId is sent as the page "number". Page 1 ends a pull-to-refresh and any other page
        // ends a load-more. The callback runs on both failure and success, so the indicator always
        // stops.
        requestPostList(forumId, null) {
            if (forumId == 1) {
                refreshLayout?.finishRefresh()
            } else {
                refreshLayout?.finishLoadMore()
            }
        }
    }

    //我的帖子加载后调用方法
    fun refreshMyPosts(forumId: Int, refreshLayout: SmartRefreshLayout?) {
        requestPostList(forumId, DeviceIdStore.getUserId()) {
            if (forumId == 1) {
                refreshLayout?.finishRefresh()
            } else {
                refreshLayout?.finishLoadMore()
            }
        }
    }

    var featuredBanners: J_2<MutableList<BannerInfoBean>> = J_2(mutableListOf(), 0)
    var forumInfo: J_2<ForumInfoBean> = J_2(0)

    //发布帖子
    fun publishPost(
        title: String,
        content: String,
        imageText: String,
        callBack: (Boolean?) -> Unit
    ) {
        val jObj = JSONObject()
        jObj.put("title", title)
        jObj.put("content", content)
        jObj.put("imageText", imageText)
        // The author id comes from the locally stored user, not from a parameter.
        jObj.put("userId", DeviceIdStore.getUserId())
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest().apply {
            onLoaded = { isLoading = false }
            onLoading = { this@HomeModel.dataState.r(Loading()) }
            onFail = {
                callBack(false)
            }
            onSuccess = {
                dataState.r(TestViewModel.Success(it))
                callBack(true)
            }
        }.request(PublishRequest(body))
    }

    //编辑帖子
    fun updatePost(
        id: String,
        title: String,
        content: String,
        imageText: String,
        callBack: (Boolean?) -> Unit
    ) {
        val jObj = JSONObject()
        // The post id selects which post the server overwrites with the new fields.
        jObj.put("id", id)
        jObj.put("title", title)
        jObj.put("content", content)
        jObj.put("imageText", imageText)
        jObj.put("userId", DeviceIdStore.getUserId())
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest().apply {
            onLoaded = { isLoading = false }
            onLoading = { this@HomeModel.dataState.r(Loading()) }
            onFail = {
                callBack(false)
            }
            onSuccess = {
                dataState.r(TestViewModel.Success(it))
                callBack(true)
            }
        }.request(UpdatePostRequest(body))
    }

    //删除帖子
    fun requestDeletePost(
        forumId: String, callBack: (Boolean?) -> Unit
    ) {

        createRequest().apply {
            onLoaded = { isLoading = false }
            onLoading = { this@HomeModel.dataState.r(Loading()) }
            onError { }
            onSuccess = {
                dataState.r(TestViewModel.Success(it))
                callBack(it ?: false)
            }
        }.request(DeletePostRequest(forumId))

    }

    /**
     * 收藏列表
     */
    fun refreshUserPosts(
        number: Int, refreshLayout: SmartRefreshLayout?
    ) {
        val jObj = JSONObject()
        jObj.put("number", number)
        jObj.put("size", 10)
        val modelJson = JSONObject()
        modelJson.put("userId", DeviceIdStore.getUserId())
        jObj.put("model", modelJson)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest().apply {
            onLoaded = { isLoading = false }
            onLoading = { this@HomeModel.dataState.r(Loading()) }
            // Both failure and success finish the indicator with true, so the layout shows no
            // failed state.
            onFail = {
                if (number == 1) {
                    refreshLayout?.finishRefresh(true)
                } else {
                    refreshLayout?.finishLoadMore(true)
                }
            }
            onSuccess = {
                dataState.r(TestViewModel.Success(it))
                if (number == 1) {
                    refreshLayout?.finishRefresh(true)
                } else {
                    refreshLayout?.finishLoadMore(true)
                }
            }
        }.request(MyCollectRequest(body))
    }

    /**
     * 关注列表
     */
    fun requestLoadData(
        number: Int, refreshLayout: SmartRefreshLayout?
    ) {
        val jObj = JSONObject()
        jObj.put("number", number)
        jObj.put("size", 10)
        val modelJson = JSONObject()
        modelJson.put("userId", DeviceIdStore.getUserId())
        jObj.put("model", modelJson)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest().apply {
            onLoaded = { isLoading = false }
            onLoading = { this@HomeModel.dataState.r(Loading()) }
            onFail = {
                if (number == 1) {
                    refreshLayout?.finishRefresh(true)
                } else {
                    refreshLayout?.finishLoadMore(true)
                }
            }
            onSuccess = {
                dataState.r(TestViewModel.Success(it))
                if (number == 1) {
                    refreshLayout?.finishRefresh(true)
                } else {
                    refreshLayout?.finishLoadMore(true)
                }
            }
        }.request(MyFollowPostRequest(body))
    }

    //收藏列表
    var followedForums: J_2<MutableList<ForumInfoBean>> = J_2(mutableListOf(), 0)

    //收藏启动协程独立调用
    fun followForumAsync(forumId: String, callBack: (Boolean?) -> Unit) {
        // The callback runs on the IO dispatcher, so it must switch to the main thread before
        // touching views.
        MainScope().launch(Dispatchers.IO) {
            callBack(IsCollectRequest(forumId).invoke())
        }
    }

    /**
     * 取消收藏(协程)
     */
    fun unfollowForumAsync(forumId: String, callBack: (Boolean?) -> Unit) {
        MainScope().launch(Dispatchers.IO) {
            callBack(DeletePostRequest(forumId).invoke())
        }
    }

    //关注
    fun followUser(
        forumId: String, followUserId: String, callBack: (Boolean?) -> Unit
    ) {
        val jObj = JSONObject()
        jObj.put("userId", DeviceIdStore.getUserId())
        jObj.put("forumId", forumId)
        jObj.put("followUserId", followUserId)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest().apply {
            onLoaded = { isLoading = false }
            onLoading = { this@HomeModel.dataState.r(Loading()) }
            onFail = {
                callBack(false)
            }
            onSuccess = {
                dataState.r(TestViewModel.Success(it))
                callBack(true)
            }
        }.request(SaveCollectRequest(body))

    }

    /**
     * 用户注册
     */
    fun registerGuest(callBack: (Boolean?) -> Unit) {
        //随机选取用户信息

        val random = Random()
        // nextInt(12) yields 0 to 11, so ForumHelper.userList must hold at least 12 entries or
        // this index throws.
        val randomNumber = random.nextInt(12)
        val userId = ForumHelper.userList[randomNumber]
        // Each entry is split on commas: the first part becomes the code sent as "sn" and the last
        // part the nickname. An entry without a comma gives the same text for both.
        val userLists = userId.split(",")
        // The chosen entry is stored before the register request runs, so it stays saved even when
        // registration fails.
        DeviceIdStore.setUserInfo(userId)
        ForumHelper.currentName = userLists.last()
        ForumHelper.currentCode = userLists.first()
        val jObj = JSONObject()
        jObj.put("sn", ForumHelper.currentCode)
        jObj.put("nickName", ForumHelper.currentName)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest().apply {
            onLoaded = { isLoading = false }
            onLoading = { this@HomeModel.dataState.r(Loading()) }
            onFail = {
                callBack(false)
            }
            onSuccess = {
                dataState.r(TestViewModel.Success(it))
                callBack(true)
            }
        }.request(RegisterRequest(body))

    }

    fun requestUserInfo(
        callBack: (String?) -> Unit
    ) {

        createRequest().apply {
            onLoaded = { isLoading = false }
            onLoading = { this@HomeModel.dataState.r(Loading()) }
            // On failure the callback gets a fixed message string instead of an id, so callers
            // receive either value through the same parameter.
            onFail = {
                callBack("网络未连接")
            }
            onSuccess = {
                dataState.r(TestViewModel.Success(it))
                userInfo.r(it)
                callBack(it?.id)
            }
        }.request(UserInfoRequest())

    }

    var userInfo: J_2<UserBean> = J_2(0)

    //请求验证码
    fun requestVerifyCode(
        code: String, callBack: (String?) -> Unit
    ) {

        createRequest().apply {
            onLoaded = { isLoading = false }
            onLoading = { this@HomeModel.dataState.r(Loading()) }
            onError { }
            // The callback fires only when the result and its cid are both non-null. The empty
            // onError handler means failures never reach the caller.
            onSuccess = {
                dataState.r(TestViewModel.Success(it))
                it?.let {
                    it.cid?.let { it1 -> callBack(it1) }
                }
            }
        }.request(VerifyCodeRequest(code))

    }

    //广场加载后调用方法
    fun refreshLatestBanners(
        number: Int, refreshLayout: SmartRefreshLayout?
    ) {
        // Page size 10, type 2, hot 1 adds the "hot" filter. loadHotBanners differs only by
        // passing hot 2, which drops that key.
        requestBanners(number, 10, 2, 1, {
            latestBanners.r(it)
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
        requestBanners(number, 10, 2, 2, {
            hotBanners.r(it)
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
        // Always page 1 with 4 items and no hot flag, so only finishRefresh is needed.
        requestBanners(1, 4, 1, 2, {
            featuredBanners.r(it)
        }) {
            refreshLayout?.finishRefresh(true)
        }
    }

    //热卖广场Banners
    var latestBanners: J_2<MutableList<BannerInfoBean>> = J_2(arrayListOf(), 0)
    var hotBanners: J_2<MutableList<BannerInfoBean>> = J_2(arrayListOf(), 0)
    var forumList: J_2<MutableList<ForumInfoBean>> = J_2(0)
    var recommendedForums: J_2<MutableList<ForumInfoBean>> = J_2(0)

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
        // The "hot" key is sent only when hot is 1. Any other value omits it rather than sending
        // that value.
        if (hot == 1) {
            modelJson.put("hot", hot)
        }
        jObj.put("model", modelJson)
        val body = jObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        createRequest().apply {
            onLoaded = { isLoading = false }
            onLoading = { this@HomeModel.dataState.r(Loading()) }
            onFail = {
                finishBack(false)
            }
            onSuccess = {
                dataState.r(TestViewModel.Success(it))
                callBack(it?.content as? MutableList<BannerInfoBean>)
                finishBack(true)
            }
        }.request(NewsBannerRequest(body))
    }

}
