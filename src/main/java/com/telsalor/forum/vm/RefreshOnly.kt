package com.telsalor.forum.vm

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshOnly(private val refreshLy: SmartRefreshLayout?) : (Boolean) -> Unit {
    /**
     * Calls finishRefresh() whatever the outcome flag says, and does nothing when the layout is null.
     */
    override fun invoke(p1: Boolean) {
        refreshLy?.finishRefresh()
    }

}
