package org.telsalor.arch.net

import com.telsalor.appguard.utils.AesCipherHelper
import com.telsalor.appguard.utils.logVerbose
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Interceptor that decrypts the "data" field of JSON responses.
 * This class intercepts the response, extracts the data field, decrypts it,
 * and reassembles the response with decrypted data.
 */
class ResponseDecodingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.request()
        logVerbose("LoggingI", "requestUrl: ${origin.url} requestHeader: ${origin.headers}")
        val response = chain.proceed(origin)
        val responseBody = response.body
        if (null != responseBody) {
            // string() consumes the body, which is why every path below returns a rebuilt response
            // instead of the original.
            val result = responseBody.string()
            val obj: JSONObject
            try {
                obj = JSONObject(result)
                // A missing "data" key throws and ends in the catch below. Android's org.json
                // getString turns a JSON null into the text "null", which the next checks handle.
                val data = obj.getString("data")
                if (null == data) {
                    return rebuildResponse(result, response)
                }
                if("null" == data) {
                    return rebuildResponse(result, response)
                }
                // A null result from decryption leaves the original text unchanged.
                val dataDecrypt = AesCipherHelper.decrypt(data)

                if (null == dataDecrypt) {
                    return rebuildResponse(result, response)
                }
                // Directly construct a JSON object of the decrypted data
                obj.put("data", try {
                    JSONObject(dataDecrypt)
                } catch (e: Exception) {
                    try {
                        JSONArray(dataDecrypt)
                    } catch (_: Exception) {
                        if("null" != dataDecrypt) {
                            // Any other decrypted text, such as a bare string, returns the
                            // original body unchanged.
                            return rebuildResponse(result, response)
                        }
                        null
                    }
                })
            } catch (_: Exception) {
                // A body that is not a JSON object returns its original text.
                return rebuildResponse(result, response)
            }
            return rebuildResponse(obj.toString(), response)
        }
        // A response without a body is rebuilt without one.
        return rebuildResponse(null, response)
    }

    /**
     * Rebuilds the response with the provided content.
     * If content is null, the rebuilt response has no body.
     * The new body keeps the original content type.
     *
     * @param content The new response body content.
     * @return The rebuilt response.
     */
    fun rebuildResponse(content: String?, response: Response): Response {
        logVerbose("LoggingI", "requestUrl: ${response.request.url} responseCode:${response.code} content: $content contentType:${response.body?.contentType()}")
        val builder = response.newBuilder()
        // The original content type is kept. When it is null, the new body has no media type.
        builder.body(content?.toResponseBody(response.body?.contentType()))
        return builder.build()
    }
}
