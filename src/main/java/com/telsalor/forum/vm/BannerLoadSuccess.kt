/*
 * Handles a loaded banner by reporting true to finishBack, storing the bean as Success in
 * model.dataState, then passing its records to callBack.
 */
package com.telsalor.forum.vm

import com.telsalor.forum.bean.BannerBean
import com.telsalor.forum.bean.BannerInfoBean
import org.telsalor.arch.test.viewmodel.TestViewModel

class BannerLoadSuccess(
    private val finishBack: (Boolean) -> Unit,
    private val model: HomeModel,
    private val callBack: (List<BannerInfoBean>?) -> Unit
) : (BannerBean?) -> Unit {
    override fun invoke(bean: BannerBean?) {
        finishBack.invoke(true)
        model.dataState.value = TestViewModel.Success(bean)
        // A null bean gives callBack null, not an empty list.
        callBack.invoke(bean?.records)
    }

}
