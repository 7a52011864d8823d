package com.telsalor.forum.vm

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ListLoadFinish(
    private val page: Int,
    private val refreshLy: SmartRefreshLayout?
) : (Boolean) -> Unit {
    /**
     * The outcome flag is ignored; only page decides the branch, and 1 means finishRefresh().
     */
    override fun invoke(p1: Boolean) {
        if (page == 1) {
            refreshLy?.finishRefresh()
        } else {
            refreshLy?.finishLoadMore()
        }
    }

}
