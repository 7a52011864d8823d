/*
 * Moves download requests to alternative hosts from InitConfig.resolveUrl, signing each rewritten
 * URL with an auth_key. It falls back to the original host when no alternative gives an accepted
 * response. Each next host is resolved from the host just tried, so resolveUrl sets the order and
 * ends the loop by returning null or empty. addAuthKey builds the signed parameter from the path,
 * the time, a random nonce and a secret.
 */
package com.telsalor.appguard.init

import com.telsalor.appguard.utils.AesCipherHelper
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.md5
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.UUID

/**
 * 文件下载的重定向拦截器
 *
 */
class FileRedirectInterceptor : Interceptor {

    companion object {
        const val TAG = "FileRedirectInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val originHost = request.url.host
        var newHost: String? = InitConfig.instance.resolveUrl(request.url.host)
        var response: Response? = null
        while (!newHost.isNullOrEmpty()) {
            val newRequest = request.newBuilder()
            val builder = request.url.newBuilder()
            builder.host(newHost)
            val url = addAuthKey(builder.build(), true)
            newRequest.url(url)
            request = newRequest.build()
            try {
                response = chain.proceed(request)
                logDebug(
                    TAG,
                    "${response.request.url} ===responseCode:${response.code}"
                )
                // A response is accepted if it is 200 with no content-range header, or 206 with
                // one; a 206 without the header is rejected.
                if (!response.headers.names().contains("content-range")) {
                    if (response.code == 200) {
                        return response
                    }
                } else {
                    if (response.code == 206) {
                        return response
                    }
                }
            } catch (e: Exception) {
                // The exception from proceed is logged and swallowed, so the next host is still
                // tried.
                logDebug(
                    TAG,
                    "${request.url} while error:${e.message}"
                )
            }
            // Resolved from the rewritten host, not from originHost.
            newHost = InitConfig.instance.resolveUrl(request.url.host)
            // The rejected response is closed before the next attempt so that its connection is
            // released.
            response?.close()
        }

        // The fallback keeps the path and query of the last request tried, including any auth_key
        // already added, and its exceptions propagate to the caller.
        val newRequest = request.newBuilder()
        val newBuilder = request.url.newBuilder()
        newBuilder.host(originHost)
        newRequest.url(newBuilder.build())
        request = newRequest.build()
        val originResponse = chain.proceed(request)
        logDebug(
            TAG,
            "${originResponse.request.url} originHost===responseCode :${originResponse.code}"
        )
        return originResponse
    }

    /**
     * 追加auth_key
     */
    fun addAuthKey(url: HttpUrl, addKey: Boolean): HttpUrl {
        if (!addKey) {
            return url
        }
        val authKey = url.queryParameter("auth_key")
        // Because the loop rewrites the signed request, later hosts reuse the first signature
        // instead of getting a new one.
        if (!authKey.isNullOrEmpty()) {
            //已包含auth_key
            return url
        }
        val path = url.encodedPath
        val timeStamp = System.currentTimeMillis()
        val rand = UUID.randomUUID().toString().replace("-", "")
        val key = AesCipherHelper.getAuthKeySecret()
        // For path /f.apk, time 1000 and nonce r, this is the md5 of "/f.apk-1000-r-0-" followed
        // by the secret.
        val sign = "$path-${timeStamp}-${rand}-0-${key}".md5()
        // The sent value carries the time, the nonce and the signature, but not the secret.
        val authKeyValue = "${timeStamp}-${rand}-0-${sign}"
        val builder = url.newBuilder()
        builder.setQueryParameter("auth_key", authKeyValue)
        return builder.build()
    }
}
