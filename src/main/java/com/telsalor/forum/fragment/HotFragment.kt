/*
 * Shows a searchable, paged list of articles held in the view model's latestBanners LiveData. The
 * page field is shared state: refresh sets it to 1 and load-more increments it, and each then
 * requests that page. The observer reads page to decide whether to replace the list, append to it
 * or end paging. The search box filters the current LiveData value in memory without a new
 * request.
 */
package com.telsalor.forum.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchListBinding
import com.telsalor.forum.activity.NewsDetailActivity
import com.telsalor.forum.adapter.ArticleInfoAdapter
import com.telsalor.forum.vm.HomeModel
import org.telsalor.arch.base.BaseMvvmFragment
import app.state.UiState
import com.scwang.smart.refresh.layout.api.RefreshLayout

class HotFragment: BaseMvvmFragment<SearchListBinding, HomeModel>() {
    private val adapter: ArticleInfoAdapter by lazy { ArticleInfoAdapter() }
    private var page = 1
    override fun onInitialize() {
        // Loads the first page as soon as the fragment initialises, before the listeners below are
        // attached.
        viewModel?.refreshLatestBanners(page, binding?.refreshLayout)
        binding?.apply {
            list.layoutManager = LinearLayoutManager(requireActivity())
            list.adapter = adapter
            adapter.setOnItemClickListener {
                _, view, position ->
                openNewsDetail(view, position)
            }
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s?.isNotEmpty() == true) {
                        // Matching is a case-sensitive substring check on title, content or intro,
                        // and a null field never matches. For example, "cup" keeps "World cup" but
                        // not "Cup final". Only the last value held by latestBanners is searched,
                        // which may not be every row shown.
                        val filteredList = viewModel?.latestBanners?.value?.filter { bean ->
                            bean.title?.contains(s) == true ||
                                    bean.content?.contains(s) == true ||
                                    bean.intro?.contains(s) == true
                        }
                        adapter.setList(filteredList)
                        return
                    }
                    // Empty or null text restores the last value held by latestBanners.
                    adapter.setList(viewModel?.latestBanners?.value)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            refreshLayout.setOnRefreshListener {
                refreshList(this, it)
            }
            refreshLayout.setOnLoadMoreListener {
                loadMore(this, it)
            }
        }
    }

    override fun onPostViewCreated() {
        viewModel?.latestBanners?.observe(viewLifecycleOwner) {
            // On page 1 an emission replaces the list, and on a later page a non-empty emission is
            // appended. An empty or null later page tells the layout there is no more data and
            // puts page back to 1. For example, with pages of 10, 10 and 0 items, 20 rows stay and
            // the next emission replaces them.
            if (page == 1) {
                adapter.setList(it)
            } else if(!it.isNullOrEmpty()){
                adapter.addData(it)
            } else {
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                page = 1
            }
        }
    }

    override fun onUiStateChanged(state: UiState) =Unit

    override fun createBinding(): SearchListBinding = SearchListBinding.inflate(LayoutInflater.from(context), null, false)
    override fun getViewModelClass(): Class<HomeModel> = HomeModel::class.java

    private fun refreshList(binding: SearchListBinding, it: RefreshLayout) {
        page = 1
        viewModel?.refreshLatestBanners(page, binding.refreshLayout)
    }

    private fun loadMore(binding: SearchListBinding, it: RefreshLayout) {
        // Incremented before the request, so the next page is asked for and the observer, seeing
        // page above 1, appends it.
        page++
        viewModel?.refreshLatestBanners(page, binding.refreshLayout)
    }

    private fun openNewsDetail(view: View, position: Int) {
        // A null item is skipped, so the tap does nothing.
        val item = adapter.getItemOrNull(position)
        if (item != null) {
            NewsDetailActivity.openWithBanner(requireActivity(), item)
        }
    }
}
