package com.telsalor.forum.fragment

import android.view.LayoutInflater
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.UiState
import app.ui.binding.BannerSearchBinding
import com.telsalor.forum.activity.NewsDetailActivity
import com.telsalor.forum.adapter.FeaturedBannerAdapter
import com.telsalor.forum.adapter.BannerInfoAdapter
import com.telsalor.forum.bean.BannerInfoBean
import com.telsalor.forum.vm.HomeModel
import com.zhpan.bannerview.BannerViewPager
import org.telsalor.arch.base.BaseMvvmFragment

/**
 * Home tab: the featured banners on top and the hot banners page by page below, with a search box
 * that filters the loaded hot banners locally.
 */
class HomeFragment : BaseMvvmFragment<BannerSearchBinding, HomeModel>() {
    private val adapter by lazy { BannerInfoAdapter() }
    private var page = 1
    private val loadedBanners = mutableListOf<BannerInfoBean>()

    override fun createBinding() = BannerSearchBinding.inflate(LayoutInflater.from(context), null, false)

    override fun getViewModelClass() = HomeModel::class.java

    override fun onUiStateChanged(state: UiState) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun onInitialize() {
        viewModel?.refreshFeaturedBanners(binding?.srlRefresh)
        viewModel?.loadHotBanners(page, binding?.srlRefresh)
        binding?.apply {
            (banner as BannerViewPager<BannerInfoBean>).setAdapter(FeaturedBannerAdapter())
            rlvList.layoutManager = LinearLayoutManager(requireActivity())
            rlvList.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                adapter.getItemOrNull(position)?.let { NewsDetailActivity.openWithBanner(requireActivity(), it) }
            }
            etSearch.doOnTextChanged { s, _, _, _ ->
                val all = loadedBanners.toList()
                adapter.setList(if (s.isNullOrEmpty()) all else all.filter { bean ->
                    bean.title?.contains(s) == true || bean.content?.contains(s) == true || bean.intro?.contains(s) == true
                })
            }
            srlRefresh.setOnRefreshListener {
                page = 1
                viewModel?.refreshFeaturedBanners(srlRefresh)
                viewModel?.loadHotBanners(page, srlRefresh)
            }
            srlRefresh.setOnLoadMoreListener {
                page++
                viewModel?.loadHotBanners(page, srlRefresh)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPostViewCreated() {
        viewModel?.featuredBanners?.observe(viewLifecycleOwner) {
            (binding?.banner as BannerViewPager<BannerInfoBean>?)?.create(it)
        }
        viewModel?.hotBanners?.observe(viewLifecycleOwner) {
            // A later page is appended; an empty later page ends load-more and resets the page.
            if (page == 1) {
                loadedBanners.clear()
                loadedBanners.addAll(it.orEmpty())
                adapter.setList(it)
            } else if (!it.isNullOrEmpty()) {
                loadedBanners.addAll(it)
                adapter.addData(it)
            } else {
                binding?.srlRefresh?.finishLoadMoreWithNoMoreData()
                page = 1
            }
        }
    }
}
