/*
 * Stops the layout's spinner after a failed request: page 1 finishes refresh, and every other page
 * finishes load-more; code and message go unused.
 */
package com.telsalor.forum.vm

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 刷新错误回调
 * 用于处理刷新过程中发生错误时的UI状态
 */
class RefreshErrorCallback(
    private val page: Int,
    private val refreshLy: SmartRefreshLayout?
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        if (page == 1) {
            refreshLy?.finishRefresh()
        } else {
            refreshLy?.finishLoadMore()
        }
    }
}
