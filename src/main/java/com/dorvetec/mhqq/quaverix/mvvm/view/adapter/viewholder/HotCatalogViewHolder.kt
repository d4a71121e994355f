/*
 * Binds a hot-catalog section. Content is read as HomeHotCatalog entries and handed to
 * HomeItemAdapter, with the section label as title and item taps routed to ItemActionHandler.
 * Unlike the banner sections, the root's visibility is never changed here.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHotCatalog
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import databinding.HotCatalogBinding
import app.home.HomeItemAdapter
import app.home.ItemActionHandler
import androidx.viewbinding.ViewBindings
import com.dorvetec.mhqq.quaverix.R

class HotCatalogViewHolder(type: HomeRecommendList.HomeRecommend?) :
    BaseMultipleModel<HotCatalogBinding, HomeRecommendList.HomeRecommend>(type) {

    var layout: Int = 0

    override fun getViewType() = layout

    // Looks up every required child view; a missing one fails with its resource name.
    override fun onBindViewBinding(view: View): HotCatalogBinding {
        // The exception names whichever lookup failed first, since id is updated before each one.
        var id = R.id.rv_catalog
        val rvList = ViewBindings.findChildViewById<View>(view, R.id.rv_catalog) as RecyclerView?
        if (rvList != null) {
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?
            if (tvTitle != null) {
                return HotCatalogBinding(view as ConstraintLayout, rvList, tvTitle)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onShow(
        context: Context,
        binding: HotCatalogBinding,
        bean: HomeRecommendList.HomeRecommend?,
        adapterPosition: Int
    ) {
        // A null bean skips binding entirely, so the previous section's title and list stay on
        // screen.
        if (bean != null) {
            // content is turned back into a JSON tree and read as an array of HomeHotCatalog. If
            // that fails, the views are bound with an empty list.
            val list = try {
                val element = Gson().toJsonTree(bean.content)
                // A null content gives a null array here, so toList() throws and the catch
                // supplies the empty list.
                Gson().fromJson(element, Array<HomeHotCatalog>::class.java).toList()
            } catch (e: Exception) {
                emptyList<HomeHotCatalog>()
            }
            binding.tvTitle.text = bean.label
            // A fresh HomeItemAdapter is created for every bind and replaces any adapter already
            // on the list; set receives the full parsed list.
            HomeItemAdapter(context, 2).apply {
                binding.rvList.adapter = this
                onItemClick = ItemActionHandler(bean, 3)
                set(list)
            }
        }
    }
}
