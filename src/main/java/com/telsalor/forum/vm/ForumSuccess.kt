/*
 * Handles a forum success by reporting true to callBack before setting model.dataState to Success
 * holding the bean, which may be null.
 */
package com.telsalor.forum.vm

import com.telsalor.forum.bean.ForumBean
import org.telsalor.arch.test.viewmodel.TestViewModel

class ForumSuccess(
    private val callBack: (Boolean) -> Unit,
    private val model: HomeModel
) : (ForumBean?) -> Unit {
    override fun invoke(bean: ForumBean?) {
        callBack.invoke(true)
        model.dataState.value = TestViewModel.Success(bean)
    }

}
