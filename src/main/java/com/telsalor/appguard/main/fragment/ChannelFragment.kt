package com.telsalor.appguard.main.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.AppInfoApi
import app.state.UiState
import app.ui.binding.RecyclerLoadingBinding
import com.telsalor.appguard.bean.AppInfoBean
import com.telsalor.appguard.bean.AppTypeBean
import com.telsalor.appguard.bean.HomeRvIAppInfoBean
import com.telsalor.appguard.main.adapter.HomeSectionAdapter
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.utils.onClick
import org.telsalor.arch.base.BaseMvvmFragment
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy

/**
 * 频道页: one section per app type of the channel, each with its apps in a five-column grid.
 * Sections load one by one and offer a retry when their list fails.
 */
class ChannelFragment : BaseMvvmFragment<RecyclerLoadingBinding, ChannelFragment.ChannelViewModel>() {

    companion object {
        private const val KEY_CHILD_ID = "child_channel_id"
        private const val KEY_NAME = "channel_name"

        fun newInstance(childId: String, name: String) = ChannelFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_CHILD_ID, childId)
                putString(KEY_NAME, name)
            }
        }
    }

    /** Shared by all channel pages of the activity, so it keeps no page state. */
    class ChannelViewModel : BaseViewModel() {
        /** The channel's app types, or null when the request fails. */
        fun loadTypes(channelId: String, result: (List<AppTypeBean>?) -> Unit) {
            createRequest<List<AppTypeBean>>()
                .onFail { _, _ -> result(null) }
                .onSuccess { result(it.orEmpty()) }
                .request { ApiProxy.getInstance().createService(AppInfoApi::class.java).fetchAppTypes(channelId) }
        }

        /** The apps of one type (flag 0: all of them, not only the hot ones), or null when the request fails. */
        fun loadApps(channelId: String, typeId: String, result: (List<AppInfoBean>?) -> Unit) {
            createRequest<List<AppInfoBean>>()
                .onFail { _, _ -> result(null) }
                .onSuccess { list -> result(list.orEmpty().onEach { it.childChannelId = channelId }) }
                .request { ApiProxy.getInstance().createService(AppInfoApi::class.java).fetchClassify(channelId, typeId, 0) }
        }
    }

    private val appOptionViewModel: AppOptionViewModel by activityViewModels()
    private var sectionAdapter: HomeSectionAdapter? = null
    private val channelId: String get() = arguments?.getString(KEY_CHILD_ID) ?: ""

    override fun createBinding() = RecyclerLoadingBinding.inflate(layoutInflater, null, false)

    override fun getViewModelClass() = ChannelViewModel::class.java

    override fun onUiStateChanged(state: UiState) {
    }

    override fun onInitialize() {
        val adapter = HomeSectionAdapter(viewLifecycleOwner, appOptionViewModel) { loadSection(it) }
        sectionAdapter = adapter
        binding?.rlvList?.layoutManager = LinearLayoutManager(context)
        binding?.rlvList?.adapter = adapter
        // The loading view turns into the retry button when the types fail.
        binding?.viewLoad?.onClick { loadData() }
    }

    override fun loadData() {
        binding?.viewLoad?.setLoading(true)
        viewModel?.loadTypes(channelId) { types ->
            if (types == null) {
                binding?.viewLoad?.showRetry()
                return@loadTypes
            }
            binding?.viewLoad?.setLoading(false)
            // Types without apps get no section.
            val sections = types.filter { it.appNum > 0 }
                .map { HomeRvIAppInfoBean(it.getRealName(), it.id ?: "", emptyList()) }
            // A channel without apps shows the page's empty state.
            binding?.includedLayout?.root?.visibility = if (sections.isEmpty()) View.VISIBLE else View.GONE
            sectionAdapter?.setList(sections)
            sections.forEach { loadSection(it) }
        }
    }

    private fun loadSection(section: HomeRvIAppInfoBean) {
        section.requestStatus = 1
        sectionAdapter?.notifyDataSetChanged()
        viewModel?.loadApps(channelId, section.id) { apps ->
            if (apps == null) {
                section.requestStatus = 2
            } else {
                section.iAppInfoBean = apps
                section.requestStatus = 0
            }
            sectionAdapter?.notifyDataSetChanged()
        }
    }
}
