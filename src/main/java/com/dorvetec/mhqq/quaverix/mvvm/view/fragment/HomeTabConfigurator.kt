/*
 * Holds two callbacks for HomeFragment, chosen by kind. Kind 0 reacts to scrolling: it hides the
 * gender animation once the scroll passes two thirds of a color range, and it posts a
 * NovelHomeScrollTask while the first page is shown. Any other kind sets up each tab of the
 * TabLayout from the fragment's titles.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.melvitix.reader.lib.novel.view.NovelHomeScrollTask
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.FragmentHomeBinding
import com.google.android.material.tabs.TabLayout

/** Scroll handling and tab setup for [HomeFragment]; [kind] selects which one. */
class HomeTabConfigurator(val fragment: HomeFragment, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(a: Any?, a2: Any?) {
        when (kind) {
            0 -> {
                val colorDiff = a as Int
                var scrollY = a2 as Int
                // This uses integer math: with colorDiff 300 the limit is 600 / 3 = 200, so
                // scrollY 201 hides the animation, but only while topContainer is visible, and
                // showChangeGenderAnimation is cleared first.
                if (scrollY > colorDiff * 2 / 3 && (fragment.binding as FragmentHomeBinding).topContainer.visibility == View.VISIBLE) {
                    fragment.showChangeGenderAnimation = false
                    fragment.hideGenderAnimation()
                }

                // The task is posted to the view pager's queue, so it runs later on the main
                // thread rather than inside this callback.
                if (fragment.currentPage == 0) {
                    (fragment.binding as FragmentHomeBinding).viewPager.post(NovelHomeScrollTask(colorDiff, fragment, scrollY))
                }
            }

            else -> {
                val tab = a as TabLayout.Tab
                val i = a2 as Int
                // Positions outside 0 to 2 leave the tab untouched.
                when (i) {
                    0 -> {
                        tab.setText(fragment.titles[i])
                    }

                    1 -> {
                        // Only the second tab uses a custom layout, inflated without attaching
                        // (false). Its title therefore goes into tab_name instead of through
                        // setText.
                        tab.customView = LayoutInflater.from(tab.view.context).inflate(
                            R.layout.tab_view,
                            tab.view,
                            false
                        )
                        val customView = tab.customView
                        if (customView != null) {
                            (customView.findViewById<View>(R.id.tab_name) as TextView).text = fragment.titles[1]
                        }
                    }

                    2 -> {
                        tab.setText(fragment.titles[i])
                    }
                }
            }
        }

    }
}
