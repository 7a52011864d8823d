/*
 * Loads a list of apps page by page through AppApi, filtered by the current value of
 * queryLiveData, or an empty filter when it is unset. refresh restarts at page 1 and loadNextPage
 * asks for the stored pageNumber. Each of them raises that counter only after a fetch returns, so
 * a second call made before the first answers requests the same page. A failed request reaches the
 * caller's callback as null.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.lifecycle.MutableLiveData
import api.AppApi
import com.telsalor.appguard.bean.AppInfoBean
import com.telsalor.appguard.bean.IAppInfoBean
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy

class MoreViewModel: BaseViewModel() {

    val queryLiveData = MutableLiveData<String>()
    val messageLiveData = MutableLiveData<String>()

    private var pageSize : Int = 10
    private var pageNumber : Int = 1

    private fun fetchApps(success:(List<IAppInfoBean>?)->Unit){
        val action = queryLiveData.value ?: ""
        val proxy = createRequest<List<AppInfoBean>>()
        // Failure is passed on as null, so callers can tell it apart from an empty page.
        proxy.onFail = { _: Int, _: String -> success(null) }
        proxy.onSuccess = { list: List<AppInfoBean>? -> success(list?.toList()) }
        proxy.request {
            // "-2" is sent as an empty value together with the extra flag set to 1
            ApiProxy.getInstance().createService(AppApi::class.java).getAppList(
                if (action=="-2"){
                    ""
                } else action,
                if (action=="-2") 1 else null,
                pageNumber, pageSize)
        }
    }

    fun loadNextPage(success:(List<IAppInfoBean>?)->Unit){
        fetchApps {
            // This advances on an empty list too, unlike refresh: if page 3 returns [], pageNumber
            // becomes 4.
            if (it != null) pageNumber ++
            success(it)
        }
    }

    fun refresh(success:(List<IAppInfoBean>?)->Unit){
        pageNumber = 1
        fetchApps {
            // the page only advances when the first page returned data
            if (!it.isNullOrEmpty()) {
                pageNumber ++
            }
            success(it)
        }
    }
}
