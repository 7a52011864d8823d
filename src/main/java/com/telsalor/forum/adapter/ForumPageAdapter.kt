/*
 * Feeds a ViewPager2 with ForumPageFragment pages, recommend first and follow second, and lets
 * replaceData swap that list later.
 */
package com.telsalor.forum.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telsalor.forum.fragment.ForumPageFragment

class ForumPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var fragments =
        listOf(
            ForumPageFragment(ForumPageFragment.getRecommendType()),
            ForumPageFragment(ForumPageFragment.getFollowType()),
        )

    var currentPosition = 0

    override fun createFragment(position: Int): Fragment {
        // Each page learns its own index through lastPage when the pager requests it.
        fragments[position].lastPage = position
        return fragments[position]
    }

    override fun getItemCount() = fragments.size

    /**
     * Ids come from each fragment instance's hashCode and containsItem checks those same ids, so
     * after replaceData FragmentStateAdapter drops pages whose instances left the list.
     */
    override fun getItemId(position: Int) = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long) = fragments.any { it.hashCode().toLong() == itemId }

    fun replaceData(data: List<ForumPageFragment>) {
        fragments = data
        notifyDataSetChanged()
    }
}
