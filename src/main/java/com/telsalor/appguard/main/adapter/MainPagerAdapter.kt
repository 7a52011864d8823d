/*
 * Feeds ViewPager2 with the fragments held in ChannelItemData. Item ids come from each fragment's
 * hashCode, and containsItem uses the same rule, so ids and lookups stay consistent after
 * submitData swaps the list.
 */
package com.telsalor.appguard.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telsalor.appguard.main.viewmodel.ChannelItemData

class MainPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    var items: List<ChannelItemData> = ArrayList()

    fun submitData(data: List<ChannelItemData>) {
        items = data
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Items without a fragment all get id 0. For such items, createFragment returns a new
        // empty Fragment.
        return items.asIterable().reversed().any { (it.fragment?.hashCode() ?: 0).toLong() == itemId }
    }

    override fun getItemId(position: Int): Long = items[position].fragment?.hashCode()?.toLong() ?: 0L
    override fun getItemCount(): Int = items.size
    override fun createFragment(position: Int): Fragment =
        items[position].fragment ?: Fragment()
}
