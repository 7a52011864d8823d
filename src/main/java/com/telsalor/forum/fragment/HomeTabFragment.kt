/*
 * Hosts a two-page ViewPager2 fed by ForumPageAdapter, with two buttons and a title-and-divider
 * pair for each page. The buttons set the current item, and TabPageChangeListener restyles the
 * pairs on every page change. The styling in onInitialize repeats the position-0 case, so the
 * first frame matches before any page change is reported.
 */
package com.telsalor.forum.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ViewPagerTabsBinding
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.forum.adapter.ForumPageAdapter
import com.telsalor.forum.vm.HomeModel
import org.telsalor.arch.base.BaseMvvmFragment
import app.state.UiState

class HomeTabFragment : BaseMvvmFragment<ViewPagerTabsBinding, HomeModel>() {

    override fun getViewModelClass(): Class<HomeModel> {
        return HomeModel::class.java
    }

    override fun createBinding(): ViewPagerTabsBinding {
        return ViewPagerTabsBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun onPostViewCreated() {

    }

    override fun onUiStateChanged(state: UiState) {

    }


    override fun onInitialize() {
        binding?.run {
            // With only two pages, a limit of 1 keeps the neighbouring page built as well.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = ForumPageAdapter(this@HomeTabFragment)
            // A tab re-added by HomeActivity has a new child manager: its pages are built afresh.
            viewPager.isSaveEnabled = false
            // Adds a 1-pixel gap between pages while swiping.
            viewPager.setPageTransformer(MarginPageTransformer(1))


            // The footer pair marks position 0 and the header pair marks position 1, as in
            // TabPageChangeListener.
            footerTitle.setTextColor(Color.parseColor("#1A1A1A"))
            footerDivider.visibility = View.VISIBLE

            headerTitle.setTextColor(Color.parseColor("#808080"))
            headerDivider.visibility = View.INVISIBLE

            // The buttons only change the current item. The restyling happens in the registered
            // callback, just as it does after a swipe.
            recommdBtn.setDisFastClick { viewPager.currentItem = 0 }
            focusBtn.setDisFastClick { viewPager.currentItem = 1 }

            viewPager.registerOnPageChangeCallback(TabPageChangeListener(this))
        }
    }

    /**
     * Holds the binding so it can restyle both pairs. Positions other than 0 and 1 leave the
     * styling unchanged.
     */
    class TabPageChangeListener(private val tabBinding: ViewPagerTabsBinding) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    tabBinding.footerTitle.setTextColor(Color.parseColor("#1A1A1A"))
                    tabBinding.footerDivider.visibility = View.VISIBLE

                    tabBinding.headerTitle.setTextColor(Color.parseColor("#808080"))
                    tabBinding.headerDivider.visibility = View.INVISIBLE
                }
                1 -> {
                    tabBinding.footerTitle.setTextColor(Color.parseColor("#808080"))
                    tabBinding.footerDivider.visibility = View.INVISIBLE

                    tabBinding.headerTitle.setTextColor(Color.parseColor("#1A1A1A"))
                    tabBinding.headerDivider.visibility = View.VISIBLE
                }
            }
        }
    }
}
