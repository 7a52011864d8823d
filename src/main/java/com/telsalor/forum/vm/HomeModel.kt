package com.telsalor.forum.vm

import api.ForumApi
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.logDebug
import com.telsalor.forum.bean.ForumBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.telsalor.arch.net.ApiProxy
import org.json.JSONObject

class HomeModel {
    /**
     * Declared as a member extension, so start() can only be called where a HomeModel is in scope
     * as a receiver.
     */
    fun DeletePostCoroutine.start(scope: CoroutineScope) {
        // 创建一个 OkHttpClient 对象
        val client = OkHttpClient()

        // 构造请求体 JSON
        val json = JSONObject().apply {
            // This endpoint takes the post under "id", while the collect endpoint below uses
            // "forumId".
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
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // callBack runs on an IO thread, not the main thread, so it must switch threads
                // itself before touching views.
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

            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.printStackTrace()
                scope.launch(Dispatchers.IO) {
                    logDebug("TAG", "init: ********************  false")
                    // 处理失败的情况
                    callBack(false) // 调用回调并返回 false
                }
            }
        })

        Thread.sleep(5000)
        scope.launch(Dispatchers.IO) {
            logDebug("TAG", "init: ********************  false")
            // 等待 5 秒后不论请求结果如何都回调 true
            callBack(true)
        }
    }

    /**
     * Unlike DeletePostCoroutine.start, this returns as soon as the call is queued and reports
     * exactly once, from onResponse or onFailure.
     */
    fun DeleteCollectCoroutine.start(scope: CoroutineScope) {
        val client = OkHttpClient()

        // 构造请求体 JSON
        val json = JSONObject().apply {
            // The user id is read at call time, so a changed login applies to the next request.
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
                scope.launch(Dispatchers.IO) {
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
                scope.launch(Dispatchers.IO) {
                    // 处理失败的情况
                    callBack(false) // 调用回调并返回 false
                }
            }
        })
    }

    class DeletePostCoroutine(
        val forumId: String,
        val callBack: (Boolean) -> Unit
    )

    class DeleteCollectCoroutine(
        val forumId: String,
        val callBack: (Boolean) -> Unit
    )

    class UpdatePostCoroutine(
        private val requestBody: RequestBody,
    ) {
        /**
         * The caller supplies the full body, which is passed to updatePost unchanged.
         */
        suspend fun start(): BaseBean<ForumBean> {
            return ApiProxy
                .getInstance()
                .createService(ForumApi::class.java)
                .updatePost(requestBody)
        }
    }


    /**
     * Both code and message are dropped, so every error reaches callBack as null.
     */
    class ErrorMessageCallback(
        private val callBack: (String?) -> Unit
    ) : (Int, String) -> Unit {
        override fun invoke(code: Int, message: String) {
            callBack(null)
        }
    }

    /**
     * Every error maps to false. With a null callBack nothing happens.
     */
    class FailureBooleanCallback(
        private val callBack: ((Boolean) -> Unit)?
    ) : (Int, String) -> Unit {
        override fun invoke(code: Int, message: String) {
            callBack?.invoke(false)
        }
    }

    class RefreshFinisher(
        private val page: Int,
        private val refreshLayout: SmartRefreshLayout?
    ) : (Boolean) -> Unit {
        /**
         * The success flag is ignored. Page 1 ends the pull-to-refresh, and any other page ends
         * load-more. A null layout makes this a no-op.
         */
        override fun invoke(success: Boolean) {
            if (page == 1) {
                refreshLayout?.finishRefresh()
            } else {
                refreshLayout?.finishLoadMore()
            }
        }
    }
}
