/*
 * Applies a loaded forum page to the model's dataState and forumList, after telling the optional
 * callback that loading finished.
 */
package com.telsalor.forum.vm

import com.telsalor.forum.bean.ForumBean
import org.telsalor.arch.test.viewmodel.TestViewModel

/**
 * 论坛结果回调
 * 处理论坛数据获取后的回调逻辑，更新UI状态和数据源
 */
class ForumResultCallback(
    private val callBack: ((Boolean) -> Unit)?,
    private val model: HomeModel
) : Function1<ForumBean?, Unit> {
    override fun invoke(bean: ForumBean?) {
        // Always true, even when bean is null.
        callBack?.invoke(true)
        model.dataState.postValue(TestViewModel.Success(bean))
        model.forumList.postValue(bean?.records)
    }
}
