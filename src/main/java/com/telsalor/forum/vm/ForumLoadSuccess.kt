/*
 * Handles a loaded forum result: callBack gets true first, then model.dataState receives the bean,
 * null included, wrapped in Success.
 */
package com.telsalor.forum.vm

import com.telsalor.forum.bean.ForumBean
import org.telsalor.arch.test.viewmodel.TestViewModel

class ForumLoadSuccess(
    private val callBack: (Boolean) -> Unit,
    private val model: HomeModel
) : (ForumBean?) -> Unit {
    override fun invoke(bean: ForumBean?) {
        callBack.invoke(true)
        model.dataState.value = TestViewModel.Success(bean)
    }

}
