/*
 * Fetches an Int through DataService and publishes the result on dataState. It posts Loading while
 * the request runs and Success with the value when the request succeeds. The loaded and fail
 * callbacks are left empty.
 */
package org.telsalor.arch.test.viewmodel

import app.state.UiState
import api.DataService
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy

class TestViewModel : BaseViewModel() {

    /**
     * Success wraps the returned value, which may be null, in a UiState with code 0.
     */
    class Success<T>(val data: T?) : UiState(0)

    fun loadData() {
        createRequest<Int>().apply {
            setOnLoaded {
            }
            setOnLoading {
                dataState.value = UiState.Loading()
            }
            setOnFail { error, message ->
            }
            setOnSuccess {
                dataState.value = Success(it)
            }
            request {
                ApiProxy.getInstance().createService(DataService::class.java).fetchData()
            }
        }

    }
}
