package com.telsalor.forum.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RefreshListBinding2
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.forum.adapter.ForumInfoAdapter
import com.telsalor.forum.utils.ForumHelper
import com.telsalor.forum.vm.HomeModel
import org.telsalor.arch.base.activity.BaseMVVMActivity
import app.state.UiState

/**
 * One screen serves two lists; the companion's currentType, set by start, decides which one is
 * shown.
 */
class MyCollectActivity : BaseMVVMActivity<RefreshListBinding2, HomeModel>() {
    private val adapter: ForumInfoAdapter by lazy { ForumInfoAdapter() }
    private var returnedFromDetail = false
    private var page = 1
    override fun getViewModelClass(): Class<HomeModel> {
        return HomeModel::class.java
    }

    override fun onInitComplete() {
        if (currentType == COLLECT_TYPE) {
            viewModel?.collectedPosts?.observe(this) {
                // The empty view appears only when this result is empty and the adapter already
                // holds no rows, so an empty later page keeps earlier rows visible.
                if ((!it.isNullOrEmpty()) || (adapter.itemCount != 0)) {
                    binding.contentLayout.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                } else {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                }
                // Page 1 goes through setList, later pages through addData; an empty later page
                // ends load-more with no more data and sets page back to 1.
                if (page == 1) {
                    adapter.setList(it)
                } else {
                    if (!it.isNullOrEmpty()) {
                        adapter.addData(it)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        page = 1
                    }
                }
            }
        }
        if (currentType == HISTORY_TYPE) {
            // History is read once from ForumHelper here, not observed, so it shows the list as it
            // stood at creation.
            val historyList = ForumHelper.forumInfoList
            if ((!historyList.isNullOrEmpty()) || (adapter.itemCount != 0)) {
                binding.contentLayout.visibility = View.GONE
            } else {
                binding.contentLayout.visibility = View.VISIBLE
            }
            adapter.setList(historyList)
        }
    }

    override fun createBinding(): RefreshListBinding2 {
        return RefreshListBinding2.inflate(LayoutInflater.from(this), null, false)
    }

    override fun initViews() {
        intent.getStringExtra("type")?.let { currentType = it }
        // Only collections are requested; for history the header and footer are hidden and both
        // ends are finished with no more data up front, since nothing is loaded.
        if (currentType == COLLECT_TYPE) {
            viewModel?.refreshCollectedPosts(page, binding.refreshLayout)
        } else {
            binding.headerView.visibility = View.GONE
            binding.footerView.visibility = View.GONE
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.finishRefreshWithNoMoreData()
        }
        binding.root.apply {
            setBackgroundColor(Color.parseColor("#F2F4FB"))
        }
        binding.titleText.text = currentType
        binding.goBack.setDisFastClick {
            finish()
        }
        val layoutManager1 = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager1
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItemOrNull(position)
            if (data != null) {
                // Lets onResume reload page 1 of the collections after a detail screen was opened.
                returnedFromDetail = true
                NewsDetailActivity.openWithForum(this, data)
            }
        }
        // History has no paging, so refresh and load-more there only finish with no more data.
        binding.refreshLayout.setOnRefreshListener {
            if (currentType == COLLECT_TYPE) {
                page = 1
                viewModel?.refreshCollectedPosts(page, binding.refreshLayout)
            } else {
                binding.refreshLayout.finishRefreshWithNoMoreData()
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            if (currentType == COLLECT_TYPE) {
                page++
                viewModel?.refreshCollectedPosts(page, binding.refreshLayout)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onStateChanged(state: UiState) {

    }

    companion object {
        val COLLECT_TYPE = "我的收藏"
        val HISTORY_TYPE = "浏览记录"

        // Title of the screen; selects whether collections or browsing history are shown
        var currentType: String = "我的收藏"
        /**
         * The title goes into a shared static field and into the intent, from which the screen
         * takes it back, so a restored screen keeps its own list.
         */
        fun start(context: Context, title: String) {
            currentType = title
            val intent = Intent().apply {
                setClass(context, MyCollectActivity::class.java)
                putExtra("type", title)
            }
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // returnedFromDetail is never cleared, so after the first detail visit every resume
        // reloads page 1.
        if (currentType == COLLECT_TYPE && returnedFromDetail) {
            page = 1
            viewModel?.refreshCollectedPosts(page, binding.refreshLayout)
        }
    }

}
