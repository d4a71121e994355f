/*
 * Binds one home-page module as a horizontally scrolling row. The module's untyped content is
 * converted through Gson into BannerInfo items, a copy of the final item flagged isLast is
 * appended, and the result goes into a HomeHotHorScrollAdapter. A failed conversion hides the
 * whole row, while an empty result leaves it visible but unbound. Tapping the isLast entry opens
 * SeeMoreActivity with the module's label and id, and any other tap goes to SkipUtil.skip; both
 * first log the module label.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.utils.ActivityUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHotHorScrollBinding
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHotHorScrollChildBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHot
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.SeeMoreActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.HomeHotHorScrollAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils

class HomeHotHorScrollViewHolder(data: HomeHot.HomeHotModule) :
    BaseMultipleViewHolder<ItemHomeHotHorScrollBinding, HomeHot.HomeHotModule
            >(data) {


    private var layout = R.layout.item_home_hot_hor_scroll

    override fun setViewBinding(view: View) = ItemHomeHotHorScrollBinding.bind(view)


    override fun getLayout(): Int {
        return layout
    }

    override fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun show(
        context: Context,
        binding: ItemHomeHotHorScrollBinding,
        data: HomeHot.HomeHotModule?,
        position: Int
    ) {
        if (data == null) return
        val list = arrayListOf<BannerInfo>()
        try {
            //提前处理内容，如果错误，则该条item不显示。
            val child = Gson().fromJson(
                Gson().toJsonTree(data.content),
                Array<BannerInfo>::class.java
            ).toList()
            list.addAll(child)
        } catch (e: Exception) {
            // Returning here skips the title and adapter setup, so a hidden root is the only
            // result of bad content.
            binding.root.visibility = View.GONE
            return
        }
        // Visibility is reset on each successful bind, so a root hidden by an earlier failed bind
        // of the same binding shows again.
        binding.root.visibility = View.VISIBLE
        // An empty array returns before the title and adapter are set.
        if (list.isEmpty()) return
        binding.apply {
            tvTitle.text = data.label
            // data.num is passed as the adapter's second argument, and the third argument is true
            // only when num is 2.
            val adapter = HomeHotHorScrollAdapter(
                context,
                data.num,
                data.num == 2
            )
            rv.adapter = adapter
            // For example, three items become four, the fourth being item three with isLast set,
            // which the click handler treats as the see-more entry.
            list.add(list.last().copy(isLast = true))
            adapter.setOnItemClick { _: View, _: ItemHomeHotHorScrollChildBinding, a: BannerInfo, _: Int ->
                VolcanoUtils.pageClick(mapOf("moduleclick" to data.label))

                if (a.isLast) {
                    val bundle = Bundle()
                    bundle.putString("title", data.label)
                    // The id is sent as a string, so an id of 7 arrives as "7" in
                    // SeeMoreActivity's extras.
                    bundle.putString("id", data.id.toString())
                    ActivityUtils.getCurrentActivity()?.let {
                        val intent = Intent(it, SeeMoreActivity::class.java)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                } else
                    SkipUtil.skip(a, "homePage")
            }
            adapter.set(list)
        }
    }
}
