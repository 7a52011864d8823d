/*
 * Keeps every record in allItems and a derived visibleItems list, which holds only the first ten
 * records while showAll is not true. Both callbacks pass their new list straight to
 * refreshVisibleItems, because postValue sets allItems.value later and a read right away could
 * still see the old list. itemCallback removes every copy of the item it gets.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.telsalor.appguard.utils.removeAllOccurrences
import org.telsalor.arch.base.viewmodel.BaseViewModel

abstract class BaseCardViewModel<T : Any> : BaseViewModel() {
    // 所有记录（不管折叠状态）
    val allItems = MutableLiveData<List<T>>().apply { postValue(arrayListOf()) }

    // 当前显示的记录（根据折叠状态）
    val visibleItems = MutableLiveData<List<T>?>()

    // 折叠/展开状态
    var showAll = MutableLiveData(true)

    // 数据加载回调
    var listCallback: (List<T>) -> Unit = { records ->
        allItems.postValue(records)
        refreshVisibleItems(records)
    }

    // 单项处理回调
    var itemCallback: (T) -> Unit = { newItem ->
        val currentItems = allItems.value?.toMutableList()
        currentItems?.removeAllOccurrences(newItem)
        allItems.postValue(currentItems)
        refreshVisibleItems(currentItems)
    }

    // 刷新可见项（折叠时最多显示10条）; the callbacks pass the list they just posted to allItems
    open fun refreshVisibleItems(currentItems: List<T>? = allItems.value) {
        if (currentItems.isNullOrEmpty()) {
            visibleItems.postValue(currentItems)
            return
        }

        // A null showAll counts as collapsed, the same as false.
        if (showAll.value == true) {
            visibleItems.postValue(currentItems)
        } else {
            // With 25 records the limit is 10, giving positions 0 to 9; with 4 records all 4 are
            // shown.
            val limit = if (currentItems.size > 10) 10 else currentItems.size
            val firstTenItems = currentItems.subList(0, limit)
            visibleItems.postValue(firstTenItems)
        }
    }
}
