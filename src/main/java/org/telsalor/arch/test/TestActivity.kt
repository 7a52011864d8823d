/*
 * Hosts TestViewModel over a placeholder binding and starts its data load once the views are set
 * up. Every UiState change it receives is ignored.
 */
package org.telsalor.arch.test

import app.state.UiState
import app.ui.binding.PlaceholderBinding
import org.telsalor.arch.base.activity.BaseMVVMActivity
import org.telsalor.arch.test.viewmodel.TestViewModel

class TestActivity : BaseMVVMActivity<PlaceholderBinding, TestViewModel>(){
    override fun getViewModelClass(): Class<TestViewModel> = TestViewModel::class.java

    override fun createBinding(): PlaceholderBinding {
        return PlaceholderBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews() {
        // viewModel is nullable, so the load is skipped when it is absent.
        viewModel?.loadData()
    }

    override fun onStateChanged(state: UiState) {
    }

}
