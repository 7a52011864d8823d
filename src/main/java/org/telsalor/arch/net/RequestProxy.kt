/*
 * Runs a suspend call that returns a BaseBean in a coroutine on the given scope and reports the
 * outcome through optional callbacks. Callers set callbacks through configure, the chaining
 * methods or the setters, then call request or its aliases api and execute. onLoading runs first
 * on the scope's dispatcher, the call runs on Dispatchers.IO, and onFail or onSuccess, each
 * followed by onLoaded, runs on Dispatchers.Main.
 */
package org.telsalor.arch.net

import com.telsalor.appguard.bean.BaseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RequestProxy<T>(private val lifecycleScope: CoroutineScope) {
    @JvmField var onFail: ((code: Int, msg: String) -> Unit)? = null
    @JvmField var onLoaded: ((t: T?) -> Unit)? = null
    @JvmField var onLoading: (() -> Unit)? = null
    @JvmField var onSuccess: ((t: T?) -> Unit)? = null
    /**
     * Optional post-processing of the data on success; when unset the data is passed on unchanged.
     */
    private var transform: ((t: T) -> T?)? = null


    /**
     * Runs the block with this proxy as receiver so callbacks can be set DSL-style, then returns
     * the proxy for chaining.
     */
    fun configure(execute: RequestProxy<T>.() -> Unit): RequestProxy<T> {
        execute()
        return this
    }

    fun setOnFail(onFail: ((code: Int, msg: String) -> Unit)) {
        this.onFail = onFail
    }

    fun setOnLoaded(onLoaded: ((t: T?) -> Unit)) {
        this.onLoaded = onLoaded
    }

    fun setOnLoading(onLoading: (() -> Unit)) {
        this.onLoading = onLoading
    }

    /**
     * onLoaded follows onFail with null, so a handler that only clears loading state can rely on
     * onLoaded for both outcomes.
     */
    private suspend fun onFailed(responseCode: Int) {
        withContext(Dispatchers.Main) {
            onFail?.invoke(responseCode, ResponseCode.INSTANCE.getMessage(responseCode))
            onLoaded?.invoke(null)
        }
    }

    private suspend fun onSuccessEnd(data: T?) {
        withContext(Dispatchers.Main) {
            onSuccess?.invoke(data)
            onLoaded?.invoke(data)
        }
    }

    /**
     * Returns the launched Job so the caller can cancel it; a null bean, a non-SUCCESS code or a
     * thrown exception each ends in onFailed, otherwise the possibly transformed data goes to
     * onSuccessEnd.
     */
    fun request(result: suspend () -> BaseBean<T>?): Job? {
        return lifecycleScope.launch {
            try {
                onLoading?.invoke()
                withContext(Dispatchers.IO) {
                    try {
                        val invoke = result.invoke()
                        if (invoke == null) {
                            // -2: the request produced no response
                            onFailed(ResponseCode.NO_DATA)
                            return@withContext
                        }
                        if (invoke.code != ResponseCode.SUCCESS) {
                            onFailed(invoke.code)
                        } else {
                            val data = invoke.data
                            // Copied to a local so the mutable nullable property can be smart-cast
                            // before it is invoked.
                            val transform = transform
                            val transformed = if (transform != null) transform.invoke(data) else data
                            onSuccessEnd(transformed)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // -1: the request threw an exception
                        onFailed(ResponseCode.FAILURE)
                    }
                }
            } catch (e: Exception) {
                // Reached when code outside the inner try throws, such as onLoading.
                e.printStackTrace()
                onFailed(ResponseCode.FAILURE)
            }
        }
    }

    /**
     * Chaining variants of the setters; apply returns this proxy.
     */
    fun onFail(onFail: (code: Int, msg: String) -> Unit) = apply { this.onFail = onFail }

    fun onLoaded(onLoaded: (t: T?) -> Unit) = apply { this.onLoaded = onLoaded }

    fun onLoading(onLoading: () -> Unit) = apply { this.onLoading = onLoading }

    fun onSuccess(onSuccess: (t: T?) -> Unit) = apply { this.onSuccess = onSuccess }

    fun api(result: suspend () -> BaseBean<T>?): Job? = request(result)

    fun execute(result: suspend () -> BaseBean<T>?): Job? = request(result)

    fun setOnSuccess(onSuccess: (t: T?) -> Unit) {
        this.onSuccess = onSuccess
    }

    fun setTransform(transform: ((t: T) -> T?)) {
        this.transform = transform
    }
}
