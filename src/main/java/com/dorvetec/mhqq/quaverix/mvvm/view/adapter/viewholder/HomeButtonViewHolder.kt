/*
 * Builds the home screen's row of four shortcut buttons and routes each tap to its screen. show
 * ignores the data it is given and builds the beans from two fixed arrays. It puts them into a new
 * HomeButtonChildAdapter inside a four-column grid, so all four buttons fit in one row. The child
 * adapter draws each icon and title and passes the row's layout to the base adapter's onClick. The
 * item-click listener set in show then picks the target screen by the tapped position.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import coil.Coil
import coil.request.ImageRequest

import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.ActivityUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeButtonBinding
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeButtonChildBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.local.HomeButtonBean
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.CategoryActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.LeaderboardActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils

class HomeButtonViewHolder(data: List<HomeButtonBean>? = null) :
    BaseMultipleViewHolder<ItemHomeButtonBinding, List<HomeButtonBean>>(data) {

    override var layout: Int = R.layout.item_home_button

    override fun setViewBinding(view: View): ItemHomeButtonBinding {
        return ItemHomeButtonBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemHomeButtonBinding,
        data: List<HomeButtonBean>?,
        position: Int
    ) {
        // titles and icons are matched by index, and that index is also the position checked in
        // the click handler below. The four entries must therefore keep the same order in both
        // arrays and in the when.
        val titles = arrayOf(
            context.getString(R.string.classification),
            context.getString(R.string.ranking_list),
            context.getString(R.string.vip_title),
            context.getString(R.string.gold_coin)
        )
        val icons = arrayOf(
            R.mipmap.icon_home_sort,
            R.mipmap.icon_home_leaderboard,
            R.mipmap.icon_home_vip,
            R.mipmap.icon_home_gold
        )
        // One bean is made per title; for example, index 1 pairs the ranking-list string with the
        // leaderboard icon. The loop walks titles.indices, so icons must have at least as many
        // entries as titles.
        val beans = mutableListOf<HomeButtonBean>()
        for (i in titles.indices) {
            beans.add(HomeButtonBean(titles[i], icons[i]))
        }
        // A new adapter and grid layout manager are created on every show call. The span of 4
        // equals the number of buttons, so they lay out in a single row.
        val adapter = HomeButtonChildAdapter(context)
        binding.rv.apply {
            layoutManager = GridLayoutManager(context, 4)
            this.adapter = adapter
        }
        adapter.set(beans)
        // position is the tapped bean's index in beans, so it follows the order of the arrays
        // above.
        adapter.setOnItemClick { _, _, _, position ->
            when (position) {
                // When no current activity is known, the let block is skipped and nothing opens,
                // but the click event is still logged.
                0 -> {
                    //分类
                    ActivityUtils.currentActivity?.let {
                        it.startActivity(
                            Intent(
                                it,
                                CategoryActivity::class.java
                            )
                        )
                    }
                    VolcanoUtils.pageClick("homePageClick", "sortIconClick")
                }
                // Unlike case 0, this case logs the click before starting the screen.
                1 -> {
                    //排行榜
                    VolcanoUtils.pageClick("homePageClick", "rankClick")
                    ActivityUtils.currentActivity?.let {
                        it.startActivity(
                            Intent(
                                it,
                                LeaderboardActivity::class.java
                            )
                        )
                    }
                }
                2 -> {
                    //vip
                    VolcanoUtils.pageClick("homePageClick", "vipClick")
                    SkipUtil.skipVipActivity("homePageVip")
                }
                // The wallet screen gets the same source tag, homePageVip, as the VIP screen in
                // case 2.
                3 -> {
                    //金币
                    VolcanoUtils.pageClick("homePageClick", "goldIconClick")
                    SkipUtil.skipWalletActivity("homePageVip")
                }
            }
        }
    }


    /**
     * As an inner class, each instance keeps a reference to the enclosing holder. The two
     * setViewBinding overloads cover two cases: binding a view that already exists and inflating a
     * new one.
     */
    inner class HomeButtonChildAdapter(context: Context) :
        BaseRecyclerViewAdapter<ItemHomeButtonChildBinding, HomeButtonBean>(context) {

        override fun setViewBinding(view: View): ItemHomeButtonChildBinding {
            return ItemHomeButtonChildBinding.bind(view)
        }

        override fun setViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemHomeButtonChildBinding {
            return ItemHomeButtonChildBinding.inflate(inflater, parent, attachToRoot)
        }

        override fun show(binding: ItemHomeButtonChildBinding, data: HomeButtonBean, position: Int) {
            // Coil loads the drawable resource id asynchronously. When icon is null, no request is
            // made and the image view keeps whatever it showed before.
            data.icon?.let { icon ->
                val iv0 = binding.iv0
                Coil.imageLoader(iv0.context).enqueue(
                    ImageRequest.Builder(iv0.context)
                        .data(icon)
                        .target(iv0)
                        .build()
                )
            }
            binding.tv0.text = data.title
            // Hands the row's cl layout, binding, bean and position to the base adapter's onClick.
            onClick(binding.cl, binding, data, position)
        }
    }



}
