package com.telsalor.forum.vm

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ListRefreshFinish(
    private val page: Int,
    private val refreshLy: SmartRefreshLayout?
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Only page 1 takes S(); any other value, even 0, takes h().
        if (page == 1) {
            refreshLy?.S()
        } else {
            refreshLy?.h()
        }
    }

}
