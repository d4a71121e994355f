/*
 * Shows a titled row of catalog entries; the module's untyped content is turned into
 * HomeHotCatalog items for a fresh HomeHotCatalogAdapter. A tap records a click event keyed by the
 * module label and posts the tapped catalog id to the shared Constant.homeClickCatalogId. It then
 * opens CategoryActivity with a bare intent, so the id reaches that screen only through the shared
 * value.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.view.View

import com.google.gson.Gson
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.utils.ActivityUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.constant.Constant
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHotCatalogBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHot
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHotCatalog
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.CategoryActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.HomeHotCatalogAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.VolcanoUtils

class HomeHotCatalogViewHolder(
    data: HomeHot.HomeHotModule
) : BaseMultipleViewHolder<ItemHomeHotCatalogBinding, HomeHot.HomeHotModule>(data) {
    private var layout = R.layout.item_home_hot_catalog
    override fun setViewBinding(view: View): ItemHomeHotCatalogBinding {
        return ItemHomeHotCatalogBinding.bind(view)
    }

    override fun getLayout(): Int {
        return layout
    }

    override fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun show(
        context: Context,
        binding: ItemHomeHotCatalogBinding,
        data: HomeHot.HomeHotModule?,
        position: Int
    ) {
        // With null data nothing is bound, and the views keep whatever they showed before.
        data?.let {
            // content is untyped, so it is converted through a JSON tree into HomeHotCatalog
            // entries. If the content is malformed, the views are bound with an empty list.
            val list = try {
                Gson().toJsonTree(data.content)
                    .let { Gson().fromJson(it, Array<HomeHotCatalog>::class.java).toList() }
            } catch (_: Exception) {
                emptyList<HomeHotCatalog>()
            }
            binding.tvTitle.text = data.label
            // A new adapter is attached on every bind, replacing the old one with its items and
            // click handler.
            val adapter = HomeHotCatalogAdapter(context)
            binding.rvList.adapter = adapter
            adapter.setOnItemClick { _, _, item, _ ->
                VolcanoUtils.pageClick(mapOf("moduleclick" to data.label))
                // The id is posted before the activity starts, and stays posted even when no
                // current activity exists to open.
                Constant.homeClickCatalogId.postValue(item.id)
                ActivityUtils.getCurrentActivity()?.let { activity ->
                    activity.startActivity(Intent(activity, CategoryActivity::class.java))
                }
            }
            adapter.set(list)
        }
    }
}
