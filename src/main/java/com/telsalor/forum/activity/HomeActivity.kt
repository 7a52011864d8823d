/*
 * Hosts a five-tab bottom bar whose selection lives in the view model's selectedTab; tab clicks
 * only write an index there, and the observer set up in onInitComplete redraws the bar and swaps
 * the fragment. Each tab's fragment is created lazily once and reused for the activity's lifetime,
 * with switchFragment tracking which one is on screen in currentFragment. initViews wires the bar
 * and the publish button, and the observer then drives all later changes. An OK result for request
 * code 223 closes the activity.
 */
package com.telsalor.forum.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.forum.fragment.HomeFragment
import com.telsalor.forum.fragment.HomeTabFragment
import com.telsalor.forum.fragment.HotFragment
import com.telsalor.forum.fragment.MineFragment
import com.telsalor.forum.fragment.SaleCalendarFragment
import com.telsalor.forum.vm.HomeModel
import databinding.ActivityHomeBinding
import org.telsalor.arch.base.activity.BaseMVVMActivity
import app.language.setImageDrawableRes
import app.resources.AppResources
import app.state.UiState

class HomeActivity : BaseMVVMActivity<ActivityHomeBinding, HomeModel>() {

    override fun getViewModelClass(): Class<HomeModel> {
        return HomeModel::class.java
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onInitComplete() {
        // On each index change every tab is first reset to its normal icon and gray text and the
        // publish button is hidden, so only the branch below needs to mark the selected tab. An
        // index outside 0 to 4 or null leaves every tab unselected and the current fragment
        // unchanged.
        viewModel?.selectedTab?.observe(this) {
            binding.addPublish.visibility = View.GONE
            binding.homeIcon.setImageDrawableRes(AppResources.DimenIds.home_normal)
            binding.hotIcon.setImageDrawableRes(AppResources.DimenIds.hot_normal)
            binding.forumIcon.setImageDrawableRes(AppResources.DimenIds.forum_normal)
            binding.saleCalendarIcon.setImageDrawableRes(AppResources.DimenIds.sale_calendar_normal)
            binding.myIcon.setImageDrawableRes(AppResources.DimenIds.my_normal)
            binding.homeText.setTextColor(Color.parseColor("#9FA2B0"))
            binding.hotText.setTextColor(Color.parseColor("#9FA2B0"))
            binding.forumText.setTextColor(Color.parseColor("#9FA2B0"))
            binding.saleCalendarText.setTextColor(Color.parseColor("#9FA2B0"))
            binding.myText.setTextColor(Color.parseColor("#9FA2B0"))
            when (it) {
                0 -> {
                    switchFragment(homeFragment)
                    binding.homeIcon.setImageDrawableRes(AppResources.DimenIds.home_selected)
                    binding.homeText.setTextColor(Color.parseColor("#207CFB"))
                }
                1 -> {
                    switchFragment(hotFragment)
                    binding.hotIcon.setImageDrawableRes(AppResources.DimenIds.hot_selected)
                    binding.hotText.setTextColor(Color.parseColor("#207CFB"))
                }
                // Index 2 is the only tab that shows the publish button, because the reset above
                // hides it on every other change.
                2 -> {
                    // 论坛
                    switchFragment(forumFragment)
                    binding.addPublish.visibility = View.VISIBLE
                    binding.forumIcon.setImageDrawableRes(AppResources.DimenIds.forum_selected)
                    binding.forumText.setTextColor(Color.parseColor("#207CFB"))
                }
                // Index 3 maps to the my tab and 4 to the sale calendar tab, so the indices
                // written by the click handlers must follow this mapping.
                3 -> {
                    switchFragment(myFragment)
                    binding.myIcon.setImageDrawableRes(AppResources.DimenIds.my_selected)
                    binding.myText.setTextColor(Color.parseColor("#207CFB"))
                }
                4 -> {
                    switchFragment(saleCalendarFragment)
                    binding.saleCalendarIcon.setImageDrawableRes(AppResources.DimenIds.sale_calendar_selected)
                    binding.saleCalendarText.setTextColor(Color.parseColor("#207CFB"))
                }
            }
        }
    }

    /**
     * Lazy delegates build each fragment on its first selection, and later selections reuse that
     * same instance.
     */
    private val forumFragment by lazy { HomeTabFragment() }
    private val homeFragment by lazy { HomeFragment() }
    private val hotFragment by lazy { HotFragment() }
    private val myFragment by lazy { MineFragment() }
    private val saleCalendarFragment by lazy { SaleCalendarFragment() }

    /**
     * Holds the fragment last passed to switchFragment; it is null until the first tab is
     * selected.
     */
    private var currentFragment: Fragment? = null

    /**
     * Selecting the tab already shown does nothing. Otherwise the previous fragment is removed,
     * not hidden, so returning to a tab puts its same instance back in the container. If the
     * fragment manager still lists the target it is shown, and if not it is added to
     * fragment_container. Each step is its own committed transaction.
     */
    private fun switchFragment(targetFragment: Fragment) {
        if (currentFragment == targetFragment) return
        currentFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        if (supportFragmentManager.fragments.contains(targetFragment)){
            supportFragmentManager.beginTransaction().show(targetFragment).commit()
        }else{
            supportFragmentManager.beginTransaction()
                .add(AppResources.IdIds.fragment_container, targetFragment)
                .commit()
        }
        currentFragment = targetFragment
    }

    override fun initViews() {
        // Turns off the base class status bar handling so that ImmersionBar alone sets the bar
        // colors below; those settings take effect only when init() runs.
        setStatusBarEnabled(false)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(AppResources.ColorIds.bar_background)
        immersionBar.navigationBarColor(AppResources.ColorIds.bar_background)
        immersionBar.fitsSystemWindows(false)
        immersionBar.init()
        binding.root.setBackgroundColor(Color.parseColor("#F2F4FB"))
        binding.homeTab.setOnClickListener(::onHomeTabClick)
        binding.hotTab.setOnClickListener(::onHotTabClick)
        binding.forumTab.setOnClickListener(::onForumTabClick)
        binding.myTab.setOnClickListener(::onMyTabClick)
        binding.saleCalendarTab.setOnClickListener(::onSaleCalendarTabClick)
        // The publish button goes through setDisFastClick, while the tabs use plain click
        // listeners.
        binding.addPublish.setDisFastClick(::onPublishClick)
    }

    private fun onHomeTabClick(view: View) {
        // Re-selecting the current tab skips the write, so the observer does not run again for a
        // tab already shown; the other tab handlers use the same guard.
        if (viewModel?.selectedTab?.value == 0) return
        viewModel?.selectedTab?.value = 0
    }

    private fun onHotTabClick(view: View) {
        if (viewModel?.selectedTab?.value == 1) return
        viewModel?.selectedTab?.value = 1
    }

    private fun onForumTabClick(view: View) {
        if (viewModel?.selectedTab?.value == 2) return
        viewModel?.selectedTab?.value = 2
    }

    private fun onMyTabClick(view: View) {
        if (viewModel?.selectedTab?.value == 3) return
        viewModel?.selectedTab?.value = 3
    }

    private fun onSaleCalendarTabClick(view: View) {
        if (viewModel?.selectedTab?.value == 4) return
        viewModel?.selectedTab?.value = 4
    }

    private fun onPublishClick(view: View) {
        // Passes null as the second argument, so the publish screen opens without one.
        PublishPostActivity.launch(this, null)
    }

    override fun createBinding(): ActivityHomeBinding {
        // Inflates with no parent and without attaching, leaving the base class to install the
        // root view.
        return ActivityHomeBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Left empty, so UI state changes from the base class have no effect on this screen.
     */
    override fun onStateChanged(state: UiState) {
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, HomeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 223 with RESULT_OK closes the activity; any other result keeps it
        // open.
        if (requestCode == 223 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
