package org.telsalor.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import databinding.MainLayoutBinding
import org.telsalor.arch.base.viewmodel.BaseViewModel
import res.R
import app.state.UiState
import util.ViewUtils

/**
 * Base UI Fragment.
 *
 * @param VB  ViewBinding Class
 * @param VM  ViewModel Class
 * @property finishView   加载中显示的视图，拦截点击事件
 * @property binding      根绑定对象
 * @property viewModel    Fragment默认绑定的 ViewModel
 * @property fragmentLayoutId 开启后应用到根视图的尺寸资源
 * @property pendingFirstLoad  仅首次调用 loadData
 */
abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    var binding: VB? = null
    var viewModel: VM? = null
    var finishView: View? = null
    var paddingEnabled = false
    var pendingFirstLoad = true

    // ======================== 子类必须实现 ========================

    abstract fun createBinding(): VB

    abstract fun onUiStateChanged(state: UiState)

    abstract fun getViewModelClass(): Class<VM>?

    // ======================== 子类可覆写（按需） ========================
    open fun shouldReloadOnResume() = false
    open fun shouldAdjustPadding() = false
    open fun loadData() {}
    open fun onInitialize() {}
    open fun onPostViewCreated() {}

    /** 子类可覆盖，返回应用到根视图的尺寸资源。 */
    open val fragmentLayoutId: Int
        get() = R.dimen.page_padding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = createBinding()
        val mainView = createRootContainer()
        finishView = mainView.findViewById(R.id.loading_view)
        // 拦截点击，避免穿透到下层视图
        finishView?.setOnClickListener(EmptyClickListener())
        // Index 0 puts the content first in drawing order, so the container's loading view stays
        // on top and catches clicks.
        binding?.root?.let { content -> mainView.addView(content, 0) }
        return mainView
    }

    open fun createRootContainer(): ViewGroup = MainLayoutBinding.inflate(
        LayoutInflater.from(context), null, false
    ).rootLayout

    /**
     * initViewModel must run first: the observers below read viewModel and attach nothing while it
     * is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        observeUiState()
        onInitialize()
        onPostViewCreated()
        // A null or false value hides the loading view; only true shows it.
        viewModel?.isLoading?.observe(viewLifecycleOwner) {
            finishView?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        val ctx = context
        // Padding applies only if enablePadding was called before this point and the context is non-null.
        if (paddingEnabled && ctx != null) {
            binding?.root?.let { ViewUtils.applyPadding(it, fragmentLayoutId) }
        }
    }

    override fun onResume() {
        super.onResume()
        // loadData runs at most once per instance, on the first onResume call.
        if (pendingFirstLoad) {
            pendingFirstLoad = false
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding and viewModel are null, so code running later must handle null.
        viewModel?.dataState?.removeObservers(viewLifecycleOwner)
        viewModel = null
        binding = null
    }

    private fun initViewModel() {
        val modelClass = getViewModelClass()
        // Throws if the activity is null or getViewModelClass() returns null. The instance is scoped to the activity's
        // store, so repeated calls return the same ViewModel.
        val model = ViewModelProvider(activity!!, ViewModelProvider.AndroidViewModelFactory(AppState.context))
            .get(modelClass!!)
        model.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(model)
        viewModel = model
    }

    private fun observeUiState() {
        // A null emission throws NullPointerException, since onUiStateChanged takes a non-null
        // UiState.
        viewModel?.dataState?.observe(viewLifecycleOwner) { onUiStateChanged(it!!) }
    }

    private fun observeUiStateForever() {
        viewModel?.dataState?.observeForever { onUiStateChanged(it!!) }
    }

    private fun initObservers() {
        observeUiState()
    }

    open fun enablePadding() {
        paddingEnabled = true
    }
}
