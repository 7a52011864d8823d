/*
 * Renders each home section as a titled card tinted with bgColor. Each card holds a five-column
 * grid of AppVerticalAdapter items and a LoadingView driven by requestStatus. App clicks go
 * through onAppItemClick with the shared AppOptionViewModel, install requests open
 * AppDetailDialog, and tapping the LoadingView hands the section to retryClick.
 */
package com.telsalor.appguard.main.adapter

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.hjq.shape.config.IGetShapeDrawableBuilder
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.telsalor.appguard.bean.HomeRvIAppInfoBean
import com.telsalor.appguard.main.dialog.AppDetailDialog
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.utils.onAppItemClick
import com.telsalor.appguard.utils.onClick
import com.telsalor.appguard.widget.LoadingView
import app.language.setShapeSolidColor
import res.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeSectionAdapter(
    val viewLifecycle: LifecycleOwner,
    val appOptionViewModel: AppOptionViewModel,
    val retryClick: (section: HomeRvIAppInfoBean) -> Unit
) :
    BaseQuickAdapter<HomeRvIAppInfoBean, BaseViewHolder>(
        R.layout.section_rv_item, null
    ) {

    override fun convert(helper: BaseViewHolder, item: HomeRvIAppInfoBean) {
        helper.itemView.findViewById<TextView>(R.id.sectionTitle)?.let {
            it.text = item.title
        }

        // The badge is hidden on every bind, whatever the item holds.
        helper.itemView.findViewById<ShapeableImageView>(R.id.sectionBadge).visibility = View.GONE

        (helper.itemView.findViewById<View>(R.id.bgLeft) as IGetShapeDrawableBuilder).setShapeSolidColor(item.bgColor)
        (helper.itemView.findViewById<View>(R.id.bgRight) as IGetShapeDrawableBuilder).setShapeSolidColor(item.bgColor)

        // Nested scrolling is switched off for all three scroll views on each bind.
        helper.getView<NestedScrollView>(R.id.scrollA).isNestedScrollingEnabled = false
        helper.getView<NestedScrollView>(R.id.scrollB).isNestedScrollingEnabled = false
        helper.getView<NestedScrollView>(R.id.scrollC).isNestedScrollingEnabled = false

        val rv = helper.itemView.findViewById<RecyclerView>(R.id.appList)
        // A recycled row keeps its existing inner adapter, and a new AppVerticalAdapter is created
        // only when the grid has none. Data and listeners are applied only when the adapter is an
        // AppVerticalAdapter.
        val adapter = if (rv.adapter == null) AppVerticalAdapter(viewLifecycle) else rv.adapter
        if (adapter is AppVerticalAdapter) {
            adapter.setList(item.iAppInfoBean)
            // The listeners are reassigned on every bind so they capture the current section's
            // title and row. The dialog runs the adapter's callback when it completes.
            adapter.installListener = { currentItem, _, callback ->
                AppDetailDialog.show(rv.context, item.title, currentItem) { callback() }
            }
            // The click is dropped when the row's context is not a FragmentActivity.
            adapter.itemClickListener = { currentItem, position ->
                (helper.itemView.context as? FragmentActivity)?.let { fragmentActivity ->
                    currentItem.onAppItemClick(
                        appOptionViewModel,
                        fragmentActivity,
                        adapter,
                        position
                    )
                }
            }
        }
        rv.adapter = adapter
        // A fresh five-span GridLayoutManager replaces the previous one on every bind.
        rv.layoutManager = GridLayoutManager(helper.itemView.context, 5)

        val emptysection = helper.itemView.findViewById<LoadingView>(R.id.sectionLoading)
        // requestStatus 1 shows loading and 2 shows the retry state. Any other value, such as 0 or
        // 3, stops loading.
        when (item.requestStatus) {
            1 -> emptysection.setLoading(true)
            2 -> emptysection.showRetry()
            else -> emptysection.setLoading(false)
        }
        // The click is attached in every state, so tapping the view while loading also calls
        // retryClick.
        emptysection.onClick {
            retryClick(item)
        }
    }
}
