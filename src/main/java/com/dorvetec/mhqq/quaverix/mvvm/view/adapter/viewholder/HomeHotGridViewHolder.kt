/*
 * Binds one home-page module as a titled grid. The module's untyped content is converted through
 * Gson into BannerInfo items, which a HomeHotGridAdapter shows under a GridLayoutManager whose
 * span count is the module's column value. The "more" label logs a click and opens SeeMoreActivity
 * with the module's label and id. Each grid item logs the same click event before SkipUtil routes
 * it. The layout id sits in a mutable field, so it can be read or replaced through getLayout and
 * setLayout.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHotGridBinding
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHotGridChildBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHot
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.SeeMoreActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.HomeHotGridAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils

class HomeHotGridViewHolder(data: HomeHot.HomeHotModule) :
        BaseMultipleViewHolder<ItemHomeHotGridBinding, HomeHot.HomeHotModule>(data) {

    private var layout = R.layout.item_home_hot_grid

     override fun setViewBinding(view: View) = ItemHomeHotGridBinding.bind(view)

    override fun getLayout(): Int {
        return layout
    }

    override fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun show(
        context: Context,
        binding: ItemHomeHotGridBinding,
        data: HomeHot.HomeHotModule?,
        position: Int
    ) {
        // A null module leaves the binding untouched.
        if (data == null) return
        val list = try {
            // content is untyped, so it is turned into a JSON tree and read back as BannerInfo. If
            // that mapping fails, the views are bound with an empty list.
            Gson().fromJson(Gson().toJsonTree(data.content), Array<BannerInfo>::class.java)
                .toList()
        } catch (e: Exception) {
            emptyList<BannerInfo>()
        }
        binding.apply {
            tvTitle.text = data.label
            tvMore.setOnClickListener {
                ViewUtils.delay(it, 500L)
                VolcanoUtils.pageClick(mapOf("moduleclick" to data.label))
                val bundle = Bundle()
                bundle.putString("title", data.label)
                // The id is sent as a string, so an id of 12 arrives as "12"; if there is no
                // current activity, nothing is started.
                bundle.putString("id", data.id.toString())
                ActivityUtils.getCurrentActivity()?.let {
                    val intent = Intent(it, SeeMoreActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
            // The two flags are true only for one-column and two-column modules respectively; a
            // three-column module passes false for both.
            val adapter = HomeHotGridAdapter(
                context,
                data.column == 1,
                data.column == 2
            )
            rv.adapter = adapter
            // The span count equals data.column, so a column value of 3 lays out three items per
            // row; a value below 1 makes GridLayoutManager throw.
            rv.layoutManager = GridLayoutManager(context, data.column)
            adapter.setOnItemClick { _: View, _: ItemHomeHotGridChildBinding, b: BannerInfo, _: Int ->
                VolcanoUtils.pageClick(mapOf("moduleclick" to data.label))
                SkipUtil.skip(b, "homePage")
            }
            // Items are handed over after the click listener is attached, and an empty list from a
            // failed parse still shows the title and the more link.
            adapter.set(list)
        }
    }
}
