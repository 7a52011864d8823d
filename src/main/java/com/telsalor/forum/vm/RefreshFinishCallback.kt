/*
 * Stops the layout's spinner after a load completes: page 1 finishes refresh, and any other page,
 * 0 included, finishes load-more; the flag is ignored.
 */
package com.telsalor.forum.vm

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 刷新完成回调
 * 用于处理下拉刷新或上拉加载完成后的UI状态
 */
class RefreshFinishCallback(
    private val page: Int,
    private val refreshLy: SmartRefreshLayout?
) : (Boolean) -> Unit {
    override fun invoke(refreshFinished: Boolean) {
        if (page == 1) {
            refreshLy?.finishRefresh()
        } else {
            refreshLy?.finishLoadMore()
        }
    }
}
