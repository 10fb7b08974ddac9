/*
 * Supplies a ViewPager2 with two pages, a HomeFrameFragment built from the hosting activity at
 * position 0 and a MineFragment at position 1, both created once with the adapter.
 */
package com.evveza.meiyingbrowser.view.page.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evveza.meiyingbrowser.view.page.main.mine.MineFragment

class HomeFragmentPagerAdapter(activity: MainActivity) : FragmentStateAdapter(activity) {

    private val fragments = arrayListOf(
        HomeFrameFragment(activity),
        MineFragment()
    )

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
