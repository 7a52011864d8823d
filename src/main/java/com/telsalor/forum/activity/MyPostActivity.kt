/*
 * Shows the user's own posts in a paged, pull-to-refresh list backed by HomeModel. initViews
 * builds the adapter and asks for page 1. Refresh, load-more and the adapter's callback all call
 * refreshMyPosts with the page counter and the refresh layout. onInitComplete observes forumList
 * and either replaces or appends rows by that same counter, so the counter must still match the
 * requested page when results arrive. Tapping a row opens its detail screen.
 */
package com.telsalor.forum.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RefreshRecyclerBinding
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.forum.adapter.HomeForumAdapter
import com.telsalor.forum.vm.HomeModel
import org.telsalor.arch.base.activity.BaseMVVMActivity
import app.state.UiState

class MyPostActivity : BaseMVVMActivity<RefreshRecyclerBinding, HomeModel>() {
    private var adapter: HomeForumAdapter? = null
    /**
     * Page last requested: starts at 1, is raised by load-more, and is set back to 1 by refresh,
     * by the adapter's callback and by an empty later page.
     */
    private var page = 1
    override fun getViewModelClass(): Class<HomeModel> {
        return HomeModel::class.java
    }

    override fun onInitComplete() {
        viewModel?.forumList?.observe(this) {
            // The empty view shows only when the result is empty and an adapter exists with no
            // rows or page is 1; for example, an empty page 3 over 20 rows keeps the list visible.
            if ((it.isNullOrEmpty()) && (adapter?.itemCount == 0 || (page == 1 && adapter != null))) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            } else {
                binding.contentLayout.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
            // Page 1 goes through setList, later pages through addData; an empty later page ends
            // load-more with no more data and resets page to 1 so the next load starts over.
            if (page == 1) {
                adapter?.setList(it)
            } else {
                if (!it.isNullOrEmpty()) {
                    adapter?.addData(it)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    page = 1
                }
            }
        }
    }

    override fun createBinding(): RefreshRecyclerBinding {
        return RefreshRecyclerBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun initViews() {
        // The adapter is built only when a view model exists; without one, every adapter call
        // below is skipped. Its lambda restarts loading at page 1.
        adapter = viewModel?.let { HomeForumAdapter(it){
            page=1
            viewModel?.refreshMyPosts(page, binding.refreshLayout)
        } }
        viewModel?.refreshMyPosts(page, binding.refreshLayout)
        binding.root.apply {
            setBackgroundColor(Color.parseColor("#F2F4FB"))
        }
        binding.goBack.setDisFastClick {
            finish()
        }
        val layoutManager1 = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager1
        binding.recyclerView.adapter = adapter
        // Opening a post needs the row's data; rows with no item are ignored.
        adapter?.apply {
            setOnItemClickListener { _, _, position ->
                val data = getItemOrNull(position)
                if (data != null) {
                    NewsDetailActivity.openWithForum(this@MyPostActivity, data)
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel?.refreshMyPosts(page, binding.refreshLayout)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // An empty reply for the raised page makes the observer end load-more and set page
            // back to 1.
            page++
            viewModel?.refreshMyPosts(page, binding.refreshLayout)
        }
    }

    override fun onStateChanged(state: UiState) {

    }

    companion object {
        fun start(context: Context) {
            val intent = Intent().apply {
                setClass(context, MyPostActivity::class.java)
            }
            context.startActivity(intent)
        }
    }


}
