/*
 * Shows a pull-to-refresh list backed by SaleCalendarViewModel. Refresh and load-more gestures
 * call into the view model, which signals completion through callbacks. Each CalendarLiveData
 * value replaces the adapter's list.
 */
package com.telsalor.forum.fragment

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AvatarListBinding
import org.telsalor.arch.base.BaseMvvmFragment
import app.state.UiState

class SaleCalendarFragment : BaseMvvmFragment<AvatarListBinding, SaleCalendarViewModel>() {
    /**
     * The adapter is lazy, so one instance serves both the observer and the RecyclerView.
     */
    private val adapter by lazy { SaleCalendarAdapter() }
    override fun createBinding(): AvatarListBinding {
        return AvatarListBinding.inflate(LayoutInflater.from(requireContext()),null,false)
    }

    override fun getViewModelClass(): Class<SaleCalendarViewModel> {
        return SaleCalendarViewModel::class.java
    }

    override fun onUiStateChanged(state: UiState) {

    }

    override fun onInitialize() {
        // Callbacks are registered before autoRefresh() below, so anything it starts already has
        // handlers.
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel?.refresh {
                binding?.refreshLayout?.finishRefresh()
            }
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            viewModel?.loadMore {
                // The Boolean from loadMore picks the no-more-data or the plain finish.
                if (it) binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                else binding?.refreshLayout?.finishLoadMore()
            }
        }
        // Observing with viewLifecycleOwner stops list updates once the fragment's view is
        // destroyed.
        viewModel?.CalendarLiveData?.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
        binding?.list?.layoutManager = LinearLayoutManager(requireContext())
        binding?.list?.adapter = adapter
        // Starts the first load through the refresh listener set above, so the list fills without
        // a pull.
        binding?.refreshLayout?.autoRefresh()
    }

}
