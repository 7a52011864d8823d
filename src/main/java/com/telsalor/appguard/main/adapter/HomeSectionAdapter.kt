package com.telsalor.appguard.main.adapter

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.A_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.telsalor.appguard.bean.HomeRvIAppInfoBean
import com.telsalor.appguard.main.dialog.AppDetailDialog
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.utils.onAppItemClick
import com.telsalor.appguard.utils.setOnViewClick
import com.telsalor.appguard.widget.LoadingView
import ktx.setShapeSolidColor
import res.R
import t3.c_2
import t3.e_2

class HomeSectionAdapter(
    val viewLifecycle: A_2,
    val appOptionViewModel: AppOptionViewModel,
    val retryClick: (section: HomeRvIAppInfoBean) -> Unit
) :
    c_2<HomeRvIAppInfoBean, e_2>(
        R.layout.section_rv_item, null
    ) {

    /**
     * Binds one section: its title, background colour, a five-column app grid and its loading or
     * retry state.
     */
    override fun A(helper: e_2, item: HomeRvIAppInfoBean) {
        helper.itemView.findViewById<TextView>(R.id.sectionTitle)?.let {
            it.text = item.title
        }

        // The badge is always hidden.
        helper.itemView.findViewById<ShapeableImageView>(R.id.sectionBadge).visibility = View.GONE

        (helper.itemView.findViewById<View>(R.id.bgLeft) as o6.c_2).setShapeSolidColor(item.bgColor)
        (helper.itemView.findViewById<View>(R.id.bgRight) as o6.c_2).setShapeSolidColor(item.bgColor)

        // These inner scroll views are kept out of nested scrolling with the outer list.
        helper.l<NestedScrollView>(R.id.scrollA).isNestedScrollingEnabled = false
        helper.l<NestedScrollView>(R.id.scrollB).isNestedScrollingEnabled = false
        helper.l<NestedScrollView>(R.id.scrollC).isNestedScrollingEnabled = false

        val rv = helper.itemView.findViewById<RecyclerView>(R.id.appList)
        // A recycled row keeps its inner adapter. Its data and listeners are reset on each bind
        // because they capture this section's item and holder.
        val adapter = if (rv.adapter == null) AppVerticalAdapter(viewLifecycle) else rv.adapter
        if (adapter is AppVerticalAdapter) {
            adapter.r1(item.iAppInfoBean)
            // Install requests open the detail dialog with this section's title, and the dialog is
            // handed the callback.
            adapter.installListener = { currentItem, _, callback ->
                AppDetailDialog.show(rv.context, item.title, currentItem) { callback() }
            }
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
        // A new five-column layout manager is set on every bind.
        rv.layoutManager = GridLayoutManager(helper.itemView.context, 5)

        val emptysection = helper.itemView.findViewById<LoadingView>(R.id.sectionLoading)
        // A requestStatus of 1 shows loading, 2 shows retry, and any other value hides the loader.
        when (item.requestStatus) {
            1 -> emptysection.setLoading(true)
            2 -> emptysection.showRetry()
            else -> emptysection.setLoading(false)
        }
        // The click is wired whatever the status, and it passes this section to retryClick.
        emptysection.setOnViewClick {
            retryClick(item)
        }
    }
}
