/*
 * Shows one paged list of forum posts whose kind comes from the "type" argument: FOLLOW_TYPE reads
 * followed posts and any other value reads the general list. onInitialize builds the adapter, asks
 * for page 1 and wires pull-to-refresh and load-more. The view model answers through
 * followedForums or forumList, and the observers set up in onPostViewCreated replace the list or
 * append to it. The mutable pageNumber ties these together, because each observer reads it when
 * data arrives, not when the request was made.
 */
package com.telsalor.forum.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RefreshListBinding
import com.telsalor.forum.activity.NewsDetailActivity
import com.telsalor.forum.adapter.HomeForumAdapter
import com.telsalor.forum.vm.HomeModel
import org.telsalor.arch.base.BaseMvvmFragment
import app.state.UiState

/*
* 单页帖子列表
* */
class ForumPageFragment() : BaseMvvmFragment<RefreshListBinding, HomeModel>() {

    /**
     * Stores the type in arguments rather than a field, so it is still there when the platform
     * recreates the fragment through the no-argument constructor.
     */
    constructor(type: String) : this() {
        arguments = Bundle().apply { putString("type", type) }
    }

    /**
     * A missing "type" falls back to RECOMMEND_TYPE, and the code tests only for FOLLOW_TYPE, so
     * any other string follows the general-list path.
     */
    val type: String get() = requireArguments().getString("type", RECOMMEND_TYPE)

    private var forumAdapter: HomeForumAdapter? = null

    /**
     * One-based page last requested. The refresh and load-more listeners, the adapter callback and
     * onResume change it, and the observers read it.
     */
    private var pageNumber = 1

    var lastPage = 0

    override fun createBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun onPostViewCreated() {
        if (type == FOLLOW_TYPE) {
            // Only the follow branch also hides refreshLayout behind the empty panel.
            viewModel?.followedForums?.observe(viewLifecycleOwner) {
                // The empty panel shows only if the result is empty and the adapter exists with no
                // items. itemCount is read before setList/addData, so it reflects the previous
                // contents.
                if (it.isNullOrEmpty() && forumAdapter.run { this != null && this.itemCount == 0 }) {
                    binding?.run {
                        panel?.visibility = View.VISIBLE
                        refreshLayout.visibility = View.GONE
                    }
                } else {
                    binding?.run {
                        panel?.visibility = View.GONE
                        refreshLayout.visibility = View.VISIBLE
                    }
                }
                // Page 1 replaces the adapter data and later pages append to it. An empty later
                // page ends load-more with no more data and sets pageNumber back to 1, so the next
                // load-more asks for page 2.
                if (pageNumber == 1) {
                    forumAdapter?.setList(it)
                } else {
                    if (!it.isNullOrEmpty()) {
                        forumAdapter?.addData(it)
                    } else {
                        binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                        // 没有更多数据时重置分页状态
                        pageNumber = 1
                    }
                }
            }
        } else {
            // Same paging as the follow branch, but refreshLayout stays visible while the panel
            // shows.
            viewModel?.forumList?.observe(viewLifecycleOwner) {
                if (it.isNullOrEmpty() && forumAdapter.run { this != null && this.itemCount == 0 }) {
                    binding?.run {
                        panel?.visibility = View.VISIBLE
                    }
                } else {
                    binding?.run {
                        panel?.visibility = View.GONE
                    }
                }

                if (pageNumber == 1) {
                    forumAdapter?.setList(it)
                } else {
                    if (!it.isNullOrEmpty()) {
                        forumAdapter?.addData(it)
                    } else {
                        binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                        // 没有更多数据时重置分页状态
                        pageNumber = 1
                    }
                }
            }
        }
    }

    override fun onUiStateChanged(state: UiState) {

    }

    /**
     * Routes the page request by type and hands refreshLayout to the view model with it.
     */
    private fun fetchForumPage(page: Int) {
        if (type == FOLLOW_TYPE) {
            viewModel?.refreshFollowedPosts(page, binding?.refreshLayout)
        } else {
            viewModel?.refreshPosts(page, binding?.refreshLayout)
        }
    }

    override fun onInitialize() {
        // If viewModel is null, no adapter is made, so the empty-panel check in the observers is
        // never true.
        viewModel?.also { homeModel ->
            forumAdapter = HomeForumAdapter(
                homeModel
            ) { pageNumber = 1; fetchForumPage(pageNumber) }
        }

        fetchForumPage(pageNumber)

        // 列表
        binding?.run {
            val layoutManager = LinearLayoutManager(requireActivity())
            list.layoutManager = layoutManager
            list.adapter = forumAdapter
            // getItemOrNull skips a click whose position no longer maps to an item.
            forumAdapter?.setOnItemClickListener { _, _, position ->
                forumAdapter?.run {
                    getItemOrNull(position)?.run {
                        NewsDetailActivity.openWithForum(requireActivity(), this)
                    }
                }
            }
            refreshLayout.setOnRefreshListener {
                pageNumber = 1
                fetchForumPage(pageNumber)
            }
            refreshLayout.setOnLoadMoreListener {
                // After two pages, a load-more makes pageNumber 3, and the observer appends the
                // result because it is not page 1.
                pageNumber++
                fetchForumPage(pageNumber)
            }
        }
    }

    override fun getViewModelClass() = HomeModel::class.java

    /**
     * Reloads from page 1 whenever onResume runs.
     */
    override fun onResume() {
        super.onResume()
        // Each resume resets to page 1, so the next result replaces the adapter list instead of
        // adding to it.
        pageNumber = 1
        fetchForumPage(pageNumber)
    }

    companion object {
        /**
         * Kept private and exposed through the getters below, so callers pass the same strings
         * that the type check compares against.
         */
        private val RECOMMEND_TYPE = "RECOMMEND_FORUM"
        private val FOLLOW_TYPE = "FOLLOW_FORUM"

        fun getRecommendType(): String {
            return RECOMMEND_TYPE
        }

        fun getFollowType(): String {
            return FOLLOW_TYPE
        }
    }
}
