package com.melvitix.tools.base

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2的Fragment适配器
 * One page per fragment of the list given to set(), in order. Items are identified by their
 * fragment, so a new list keeps the pages whose fragment stays and drops the others.
 */
open class BaseFragmentAdapter : FragmentStateAdapter {

    private val fragments = mutableListOf<Fragment>()

    constructor(activity: FragmentActivity) : super(activity)

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments.addAll(fragments)
    }

    constructor(fragment: Fragment) : super(fragment)

    /**
     * 设置页面
     */
    @SuppressLint("NotifyDataSetChanged")
    fun set(fragments: List<Fragment>) {
        // A copy first, since the caller may pass the list this adapter was built with.
        val list = fragments.toList()
        this.fragments.clear()
        this.fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { System.identityHashCode(it).toLong() == itemId }
    }
}
