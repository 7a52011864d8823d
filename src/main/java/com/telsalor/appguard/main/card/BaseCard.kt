/*
 * Builds a titled, collapsible grid card from a ListScreenBinding and adds it to viewGroup when
 * show() is called. The subclass supplies the adapter through createAdapter(). It fills the card
 * in initContent(), which runs after every observer is registered and while the root is still
 * GONE. mModel.showAll drives the expanded state: each change refreshes the visible items and
 * swaps the footer icon and subtitle text. mModel.allItems decides whether the toggle is offered.
 * The footer appears only for more than 10 items, and the header only when that footer is visible
 * and showAll is true.
 */
package com.telsalor.appguard.main.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.language.setFormattedTextResource
import app.language.setImageDrawableRes
import resources.R
import app.ui.binding.ListScreenBinding
import com.telsalor.appguard.main.viewmodel.BaseCardViewModel
import org.telsalor.arch.base.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 卡片基类
 * @param viewGroup 父容器（用于add子View）
 */
abstract class BaseCard<K : Any, T : BaseQuickAdapter<K, BaseViewHolder>>(
    val viewGroup: ViewGroup,
    private val title: String?,
    private val mModel: BaseCardViewModel<K>,
    private val lifecycler: LifecycleOwner
) {

    // 视图缓存
    var context: Context? = null
    /**
     * Both of these stay null until show() runs, which is why every later access uses safe calls.
     */
    var binding: ListScreenBinding? = null
    var adapter: T? = null
    val visibleState = MutableLiveData<Boolean>(false)
    val expandedState = MutableLiveData<Boolean>(false)
    /**
     * 显示卡片到容器
     */
    fun show() {
        // 创建Adapter（子类自定义）
        adapter = createAdapter()
        // createAdapter() runs before this assignment, so on the first show() a subclass sees
        // context as null inside createAdapter().
        context = viewGroup.context
        // 初始化ListScreen布局
        binding = ListScreenBinding.inflate(LayoutInflater.from(context), null, false)
        // 初始化RecyclerView
        binding?.recyclerView?.apply {
            // With five columns, the more-than-10 threshold for the footer toggle means more than
            // two full rows of items.
            layoutManager = GridLayoutManager(this@BaseCard.context, 5)
            adapter = this@BaseCard.adapter
        }


        // 添加分隔符（14dp）
        val separatorView = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(14f).toInt()
            )
        }
        // The separator is added as an adapter footer, so it sits inside the RecyclerView below
        // the last grid item.
        adapter?.addFooterView(separatorView)
        // 设置标题
        title?.let { binding?.titleText?.text = it }
        // 绑定点击事件：切换是否显示全部数据
        binding?.footerContainer?.setOnClickListener { mModel.showAll.value = mModel.showAll.value == false }
        // Both containers flip the same flag. true becomes false and false becomes true, while
        // null compares unequal to false, so a null value becomes false.
        binding?.headerContainer?.setOnClickListener { mModel.showAll.value = mModel.showAll.value == false }
        // 观察ViewModel数据变化
        // 展开状态变化时，刷新显示的数据，并更新底部切换按钮的图标和提示文字
        mModel.showAll.observe(lifecycler) { isShow ->
            // 更新适配器中显示的项目数据
            mModel.refreshVisibleItems()
            if (isShow) {
                // 更新头部切换按钮状态为折叠
                binding?.footerIcon?.setImageDrawableRes(R.drawable.icCollapse)
                binding?.subtitleText?.setFormattedTextResource(R.string.drawerShowLessFormat)
                // Here the header is shown whenever the card is expanded, without checking the
                // footer. When the item list changes, the allItems observer instead also requires
                // the footer to be visible.
                binding?.headerContainer?.visibility = View.VISIBLE
            } else {
                // 更新头部切换按钮状态为展开
                binding?.footerIcon?.setImageDrawableRes(R.drawable.icExpand)
                binding?.subtitleText?.setFormattedTextResource((R.string.drawerShowMreFormat))
                binding?.headerContainer?.visibility = View.GONE
            }
        }
        // 项目数据变化时，更新切换按钮的可见性
        mModel.allItems.observe(lifecycler) { allItems ->
            if ((allItems?.size ?: 0) > 10) {
                // 项目数量大于10，显示底部切换按钮
                binding?.footerContainer?.visibility = View.VISIBLE
            } else {
                // 项目数量小于或等于10，隐藏底部切换按钮
                binding?.footerContainer?.visibility = View.GONE
            }
            // 如果已展开且底部切换按钮可见，则显示头部切换按钮
            val isShowToggleButtons =
                mModel.showAll.value == true && binding?.footerContainer?.visibility == View.VISIBLE
            // 设置头部切换按钮可见性
            binding?.headerContainer?.visibility = if (isShowToggleButtons) View.VISIBLE else View.GONE
        }
        //设置初始不可见
        binding?.rootLayout?.visibility = View.GONE
        //初始化内容
        initContent()
        //添加到容器内
        this.viewGroup.addView(binding?.rootLayout)
    }

    /**
     * 初始化内容
     */
    abstract fun initContent()

    /**
     * 子类自定义createAdapter方法，返回具体的Adapter实例
     * @return 具体的Adapter实例
     */
    abstract fun createAdapter(): T?;
}
