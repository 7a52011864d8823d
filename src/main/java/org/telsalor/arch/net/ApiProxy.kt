package org.telsalor.arch.net

import android.os.Build
import app.language.LanguageLayoutInflaterFactory
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.AesCipherHelper
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.RetryInterceptor
import com.telsalor.appguard.utils.logDebug
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A singleton class that acts as a central proxy for Retrofit services.
 * It manages the creation and caching of Retrofit instances for different base URLs.
 */
class ApiProxy private constructor() {

    /**
     * The lazily created OkHttpClient instance shared across all Retrofit instances.
     * Uses interceptors for global responsibilities like logging and header injection,
     * keeping the service interfaces clean.
     */
    val okHttpClient: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Create retry interceptor
        val retryInterceptor = RetryInterceptor(
            RetryInterceptor.Builder()
                .apply {
                    maxRetries = 2
                    delay = 1000L
                }
        )
        // Interceptors run in the order added. The header interceptor sees the request first. The
        // retry interceptor wraps ResponseDecodingInterceptor, so decoding runs on every attempt.
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val original = chain.request()
                val requestUrl = original.url.toUrl().toString()
                // Requests to the placeholder URL are answered locally with a 404
                if (requestUrl.startsWith(DEFAULT_URL)) {
                    logDebug(
                        "LoggingI", "kiwi init error url:$requestUrl"
                    )
                    // Callers get a 404 whose body is the plain text "Not Found".
                    Response.Builder()
                        .request(original)
                        .protocol(Protocol.HTTP_2)
                        .code(404)
                        .message("Not Found")
                        .header("Content-Type", "application/json")
                        .body(
                            "Not Found".toResponseBody()
                        ).build()
                } else {
                    val request = original.newBuilder().apply {
                        // The channel id is written only when the request has no cid or an empty
                        // one.
                        val cid = original.header("cid")
                        if (cid.isNullOrEmpty()) {
                            header("cid", DeviceIdStore.getChannelId())
                        }
                        // sn, user-agent and plat are written on every forwarded request. Example
                        // user-agent on Android 14: "android/14".
                        header("sn", DeviceIdStore.getDeviceId())
                        header(
                            "user-agent",
                            "android/${Build.VERSION.RELEASE}"
                        )
                        header("plat", "android")

                    }.build()
                    chain.proceed(request)
                }
            })
            .addInterceptor(retryInterceptor)
            .addInterceptor(ResponseDecodingInterceptor())
            .build()
    }

    /**
     * A cache for Retrofit instances, mapping each base URL to its corresponding [Retrofit] instance.
     * This avoids the overhead of rebuilding Retrofit instances for the same base URL.
     */
    private val retrofitCache = HashMap<String, Retrofit>(4)

    companion object {
        /**
         * Debug flag.
         */
        var debugEnabled = false

        /**
         * The URL used as a placeholder or default in the application.
         * Requests to it are answered locally with a 404.
         */
        const val DEFAULT_URL = "http://www.google.com"

        /**
         * The lazily created singleton instance of `ApiProxy`.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiProxy() }

        /**
         * Gets the singleton instance of `ApiProxy`.
         */
        fun getInstance(): ApiProxy = lazyInstance

        /**
         * The base URL used when no other URL is given.
         */
        var baseUrl: String = DEFAULT_URL

        /**
         * A secondary service URL.
         */
        var serviceUrl: String = DEFAULT_URL

        /**
         * The user agreement page, the first link of the consent text.
         */
        fun firstPolicyUrl(): String = AesCipherHelper.getUserAgreementUrl()

        /**
         * The privacy policy page, the second link of the consent text.
         */
        fun secondPolicyUrl(): String = AesCipherHelper.getPrivacyAgreementUrl()

        /**
         * Returns the primary region host for the current language.
         */
        val primaryRegionHost: String
            get() = LanguageLayoutInflaterFactory.LanguageSwitcher.let { conf ->
                listOf(
                    Pair(conf.getSimplifiedChineseCode(), AesCipherHelper.primaryHostSimplified()),
                    Pair(conf.getTraditionalChineseCode(), AesCipherHelper.primaryHostTraditional()),
                    Pair(conf.getEnglishCode(), AesCipherHelper.primaryHostEnglish())
                )
            }.chooseLocalized()

        /**
         * Returns the secondary region host for the current language.
         */
        val secondaryRegionHost: String
            get() = LanguageLayoutInflaterFactory.LanguageSwitcher.let { conf ->
                listOf(
                    Pair(conf.getSimplifiedChineseCode(), AesCipherHelper.secondaryHostSimplified()),
                    Pair(conf.getTraditionalChineseCode(), AesCipherHelper.secondaryHostTraditional()),
                    Pair(conf.getEnglishCode(), AesCipherHelper.secondaryHostEnglish())
                )
            }.chooseLocalized()

        /**
         * Returns the URL of the device-bound backend server.
         * If the current deviceId does not match the boundDeviceId, a fallback URL is returned.
         *
         * @return Device-bound BaseUrl
         */
        val deviceBoundHost: String
            get() {
                // If the current device is not bound, return the fallback URL
                if (BindDeviceViewModel.deviceId != BindDeviceViewModel.boundDeviceId) {
                    // An unbound device gets the fallback host whatever the language.
                    return AesCipherHelper.deviceBoundHostFallback()
                }
                // Otherwise, return the localized URL based on the current device language
                return LanguageLayoutInflaterFactory.LanguageSwitcher.let { conf ->
                    listOf(
                        Pair(conf.getSimplifiedChineseCode(), AesCipherHelper.deviceBoundHostSimplified()),
                        Pair(conf.getTraditionalChineseCode(), AesCipherHelper.deviceBoundHostTraditional()),
                        Pair(conf.getEnglishCode(), AesCipherHelper.deviceBoundHostEnglish())
                    )
                }.chooseLocalized()
            }

        /**
         * Returns the URL of the device-bound backup server.
         * If the current deviceId does not match the boundDeviceId, a fallback URL is returned.
         *
         * @return Device-bound BaseUrl
         */
        val deviceBoundAltHost: String
            get() {
                // Same binding check as deviceBoundHost.
                if (BindDeviceViewModel.deviceId != BindDeviceViewModel.boundDeviceId) {
                    return AesCipherHelper.deviceBoundAltHostFallback()
                }
                return LanguageLayoutInflaterFactory.LanguageSwitcher.let { conf ->
                    listOf(
                        Pair(conf.getSimplifiedChineseCode(), AesCipherHelper.deviceBoundAltHostSimplified()),
                        Pair(conf.getTraditionalChineseCode(), AesCipherHelper.deviceBoundAltHostTraditional()),
                        Pair(conf.getEnglishCode(), AesCipherHelper.deviceBoundAltHostEnglish())
                    )
                }.chooseLocalized()
            }

        /**
         * Selects the appropriate URL based on the currently active language.
         * If the active language is not found in the list, the English entry is used,
         * and an empty string if there is none.
         *
         * @return The selected base URL for the active language.
         */
        private fun List<Pair<String, String>>.chooseLocalized(): String {
            // A stored language wins. An empty one falls back to the system locale.
            val language = DeviceIdStore.getCurrentLanguage().takeIf(String::isNotEmpty) ?: run {
                // Locale.toString() lowercased. "zh_CN_#Hans" becomes "zh_cn_#hans" and selects
                // simplified, as does a plain "zh_CN". "zh_TW" starts with "zh_" and selects
                // traditional. A bare "zh" selects English.
                val finalLang = Locale.getDefault().toString().lowercase()

                if (finalLang.startsWith("zh_cn_#hans") || finalLang == "zh_cn") {
                    LanguageLayoutInflaterFactory.getSimplifiedChineseCode()
                } else if (finalLang.startsWith("zh_")) {
                    LanguageLayoutInflaterFactory.getTraditionalChineseCode()
                } else {
                    LanguageLayoutInflaterFactory.getEnglishCode()
                }
            }
            // The first pair with a matching key wins, then the English pair. An empty string is
            // returned only when neither exists.
            return (firstOrNull {
                (key, _) -> key == language
            } ?: firstOrNull {
                (key, _) -> key == LanguageLayoutInflaterFactory.getEnglishCode()
            })?.second ?: ""
        }
    }

    /**
     * Creates a service implementation for the given interface class using the default base URL.
     * It uses a cached Retrofit instance for the base URL.
     * It does not cache the service itself, allowing it to be garbage collected when no longer in use.
     *
     * @param api The Retrofit service interface class.
     * @return An implementation of the service interface.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun <T: Any> createService(api: Class<T>): T {
        // baseUrl is read at call time. Services created earlier keep the URL they were built
        // with.
        return getRetrofit(baseUrl).run {
            create(api)
        }
    }

    /**
     * Creates a service implementation for the given interface class using a specified base URL.
     * It uses a cached Retrofit instance for the base URL.
     * It does not cache the service itself, allowing it to be garbage collected when no longer in use.
     *
     * @param service       The Retrofit service interface class.
     * @param url           The base URL to use for this service.
     * @return An implementation of the service interface.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun <T: Any> createServiceAt(service: Class<T>, url: String?): T {
        return getRetrofit(url).run {
            create(service)
        }
    }

    /**
     * Returns a cached or newly built Retrofit instance for the given URL.
     * A null URL falls back to [baseUrl].
     *
     * @param url The base URL.
     * @return The Retrofit instance.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getRetrofit(url: String?): Retrofit {
        // Only null falls back. An empty string is passed through to buildRetrofit.
        val baseUrl = url ?: baseUrl
        return retrofitCache[baseUrl] ?: run {
            val newRetrofit = buildRetrofit(baseUrl)
            retrofitCache[baseUrl] = newRetrofit
            return newRetrofit
        }
    }

    /**
     * Builds a new Retrofit instance.
     * This is the single place where the Retrofit configuration is defined.
     *
     * @param baseUrl The base URL for the new Retrofit instance.
     * @return A newly configured [Retrofit] instance.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun buildRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder().run {
            // Retrofit rejects a base URL whose path does not end in '/'.
            this.baseUrl(baseUrl)
            // Every cached Retrofit shares this one client, so its timeout and interceptors apply
            // to all base URLs.
            client(okHttpClient)
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            build()
        }
    }
}
