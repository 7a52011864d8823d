/*
 * Finishes a collected-posts load: it stops the layout's refresh or load-more spinner, then posts
 * a Success state and the page's records to collectedPosts.
 */
package com.telsalor.forum.vm

import com.telsalor.forum.bean.ForumBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.telsalor.arch.test.viewmodel.TestViewModel

/**
 * 刷新论坛页面回调
 * 处理论坛数据刷新后的回调逻辑
 */
class RefreshForumPageCallback(
    private val page: Int,
    private val refreshLy: SmartRefreshLayout?,
    private val model: HomeModel
) : Function1<ForumBean?, Unit> {
    override fun invoke(bean: ForumBean?) {
        // Page 1 ends the refresh and any other page ends load-more, so page 3 calls
        // finishLoadMore.
        if (page == 1) {
            refreshLy?.finishRefresh()
        } else {
            refreshLy?.finishLoadMore()
        }
        // A null bean still counts as Success, and collectedPosts gets null.
        model.dataState.postValue(TestViewModel.Success(bean))
        model.collectedPosts.postValue(bean?.records)
    }
}
