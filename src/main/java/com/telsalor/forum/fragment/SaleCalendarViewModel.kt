/*
 * Loads sale calendar records twenty at a time into CalendarLiveData. refresh resets to page 1 and
 * replaces the list, while loadMore moves to the next page and appends. Both go through
 * requestCalendarData, which reports null on failure, and both read the shared pageNumber when the
 * request is built.
 */
package com.telsalor.forum.fragment

import api.SaleCalendarApi
import app.state.UiState
import androidx.lifecycle.MutableLiveData
import com.telsalor.forum.bean.BaseSaleCalendarBean
import com.telsalor.forum.bean.SaleCalendarBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy
import org.json.JSONObject

class SaleCalendarViewModel : BaseViewModel() {

    private val calendarList = MutableLiveData<MutableList<SaleCalendarBean>?>()

    val CalendarLiveData: MutableLiveData<MutableList<SaleCalendarBean>?>
        get() = calendarList


    /**
     * Public and shared by both entry points. loadMore raises it before requesting, and refresh
     * sets it back to 1.
     */
    var pageNumber = 1 // 当前页码

    private fun requestCalendarData(success: (MutableList<SaleCalendarBean>?) -> Unit) {
        val requestContent = JSONObject().apply {
            put("number", pageNumber) // 当前页码
            put("size", 20) // 条数
            put("model", JSONObject()
                .apply {
                    put("type", 2)
                    put("hot",2)
                })
        }.run {

            this.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        }

        // On failure the callback gets null, so refresh posts null and loadMore appends nothing.
        createRequest<BaseSaleCalendarBean>()
            .onLoaded { setLoading(false) }
            .onLoading { dataState.postValue(UiState.Loading()) }
            .onFail { _, _ -> success(null) }
            .onSuccess { success(it?.records?.toMutableList()) }
            .request {
                ApiProxy.getInstance()
                    .createService(SaleCalendarApi::class.java)
                    .getSaleCalendar(pageNumber, 20)
            }
    }

    /**
     * pageNumber goes up before the request, so going from 1 to 2 fetches page 2. A failed load
     * does not step it back.
     */
    fun loadMore(success: (isLastPage: Boolean) -> Unit) {
        pageNumber++
        requestCalendarData {


            // Adds into the existing list object when there is one, then posts that same object.
            val temp = (CalendarLiveData.value ?: mutableListOf()).apply {
                it?.let { addAll(it) }
            }
            CalendarLiveData.postValue(temp)

            // A null result or an empty one both give true. For null, the safe call yields null,
            // null != false is true, and the caller treats that as the last page.
            success(it?.isEmpty() != false)
        }
    }

    fun refresh(success: () -> Unit) {
        pageNumber = 1
        requestCalendarData {
            CalendarLiveData.postValue(it)
            success()
        }
    }
}
