/*
 * Builds the bottom navigation bar from three parallel lists of unchecked icons, checked icons and
 * titles, paired by index into view holders. The lists hold four entries when welfare is 1, which
 * adds video, and three otherwise, and a VIP user gets one more entry at index 2. The adapter is
 * only created and bound when the activity is a MainActivity.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvetec.mhqq.quaverix.R
import session.LoginUtils
import session.UserSession
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.local.NavigationBean
import com.quaverix.mvvm.view.activity.MainActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.NavigationAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder.NavigationBarViewHolderV2

object NavigationHelper {
    /**
     * Returns null for any activity that is not a MainActivity; the item list is still built but
     * then discarded.
     */
    fun initBottom(activity: Activity): NavigationAdapter? {
        // All three lists must keep the same length and order, since the loop below reads them by
        // the same index.
        val res =  if(UserSession.config.welfare == 1) {
            mutableListOf(
                R.mipmap.icon_nav_comic_uncheck,    // 首页
                R.mipmap.icon_nav_shelf_unchecked,  // 书架
                R.mipmap.icon_nav_video_unchecked,  // 视频
                R.mipmap.icon_nav_my_unchecked      // 我的
            )
        } else {
            mutableListOf(
                R.mipmap.icon_nav_comic_uncheck,    // 首页
                R.mipmap.icon_nav_shelf_unchecked,  // 书架
                R.mipmap.icon_nav_my_unchecked      // 我的
            )
        }
        val res2 =  if(UserSession.config.welfare == 1) {
            mutableListOf(
                R.mipmap.icon_nav_comic_check,
                R.mipmap.icon_nav_shelf_check,
                R.mipmap.icon_nav_video_check,
                R.mipmap.icon_nav_my_check
            )
        } else {
            mutableListOf(
                R.mipmap.icon_nav_comic_check,
                R.mipmap.icon_nav_shelf_check,
                R.mipmap.icon_nav_my_check
            )
        }
        val title = if(UserSession.config.welfare == 1)  {
            mutableListOf(
                activity.getString(R.string.navigation_home),
                activity.getString(R.string.navigation_shelf),
                activity.getString(R.string.navigation_video),
                activity.getString(R.string.navigation_my)
            )
        } else {
            mutableListOf(
                activity.getString(R.string.navigation_home),
                activity.getString(R.string.navigation_shelf),
                activity.getString(R.string.navigation_my)
            )
        }
        // MainActivity.setupFragments puts a VIP user's VIP zone third, and the bar follows its pages.
        if (LoginUtils.isVip()) {
            // Inserting at index 2 shifts later items right, so with welfare 1 the order becomes
            // home, shelf, VIP, video, my.
            res.add(2, R.mipmap.icon_nav_vip_unchecked)
            res2.add(2, R.mipmap.icon_nav_vip_check)
            title.add(2, activity.getString(R.string.vip))
        }
        val list = ArrayList<NavigationBarViewHolderV2>()
        for (i in title.indices) {
            val newsBean = NavigationBean(title[i], res[i], res2[i], isShowRedDot = false)
            list.add(NavigationBarViewHolderV2(newsBean))
        }
        var navigationAdapter: NavigationAdapter? = null

        if (activity is MainActivity) {
            // Clearing the item animator on cbn before binding turns off the RecyclerView's
            // default item change animations.
            activity.binding.cbn.itemAnimator = null
            navigationAdapter = NavigationAdapter(activity)
            activity.binding.cbn.adapter = navigationAdapter
            // The span count equals the item count, so every tab sits in one row of 3 to 5
            // columns.
            activity.binding.cbn.layoutManager = GridLayoutManager(activity, list.size)
            navigationAdapter.set(list)
        }

        return navigationAdapter
    }
}
