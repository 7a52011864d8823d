package com.telsalor.forum.fragment

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AvatarListBinding
import org.telsalor.arch.base.BaseMvvmFragment
import app.state.UiState

class SaleCalendarFragment : BaseMvvmFragment<AvatarListBinding, SaleCalendarViewModel>() {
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
        // Callbacks are registered before E() below, so anything it starts already has handlers.
        binding?.refreshLayout?.t0 {
            viewModel?.refresh {
                binding?.refreshLayout?.S()
            }
        }
        binding?.refreshLayout?.U {
            viewModel?.loadMore {
                // The Boolean from loadMore picks B() or h().
                if (it) binding?.refreshLayout?.B()
                else binding?.refreshLayout?.h()
            }
        }
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel?.calendarList?.observe(viewLifecycleOwner) {
            adapter.r1(it)
        }
        binding?.list?.layoutManager = LinearLayoutManager(requireContext())
        binding?.list?.adapter = adapter
        // Kept last, after listeners, observer and adapter are in place.
        binding?.refreshLayout?.E()
    }

}
