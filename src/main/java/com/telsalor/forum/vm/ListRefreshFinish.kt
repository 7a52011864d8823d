package com.telsalor.forum.vm

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ListRefreshFinish(
    private val page: Int,
    private val refreshLy: SmartRefreshLayout?
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Only page 1 takes finishRefresh(); any other value, even 0, takes finishLoadMore().
        if (page == 1) {
            refreshLy?.finishRefresh()
        } else {
            refreshLy?.finishLoadMore()
        }
    }

}
