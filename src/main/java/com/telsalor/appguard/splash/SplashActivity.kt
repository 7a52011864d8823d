package com.telsalor.appguard.splash

import androidx.activity.viewModels
import app.state.UiState
import app.ui.binding.SplashBinding
import com.telsalor.appguard.splash.viewmodel.DeepProtocolViewModel
import com.telsalor.appguard.splash.viewmodel.SplashViewModel
import com.telsalor.forum.vm.HomeModel
import org.telsalor.arch.base.activity.BaseMVVMActivity

/**
 * The launcher: the sandbox splash (banner pages and progress, then the main screen) or, on a
 * bound device, the forum splash; the intent's deep link is handled while it loads.
 */
class SplashActivity : BaseMVVMActivity<SplashBinding, SplashViewModel>() {
    private val deepProtocolViewModel: DeepProtocolViewModel by viewModels()
    private val homeModel: HomeModel by viewModels()

    override fun createBinding() = SplashBinding.inflate(layoutInflater)

    override fun getViewModelClass() = SplashViewModel::class.java

    override fun initViews() {
        val model = viewModel ?: return
        binding.secondarySplash.bindSplash(model, this)
        binding.primarySplash.bind(model, this, homeModel)
        model.startLoadingAnimation()
        deepProtocolViewModel.handleDeepProtocol(intent, model)
    }

    override fun onStateChanged(newState: UiState) {}
}
