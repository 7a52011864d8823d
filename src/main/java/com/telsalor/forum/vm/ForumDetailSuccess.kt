/*
 * Handles a forum detail result by reporting true to callBack, then storing the bean, even null,
 * as Success in model.dataState.
 */
package com.telsalor.forum.vm

import com.telsalor.forum.bean.ForumBean
import org.telsalor.arch.test.viewmodel.TestViewModel

class ForumDetailSuccess(
    private val callBack: (Boolean) -> Unit,
    private val model: HomeModel
) : (ForumBean?) -> Unit {
    override fun invoke(bean: ForumBean?) {
        callBack.invoke(true)
        model.dataState.value = TestViewModel.Success(bean)
    }

}
