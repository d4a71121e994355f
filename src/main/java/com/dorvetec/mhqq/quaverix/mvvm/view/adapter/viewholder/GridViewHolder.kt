/*
 * Binds a home recommendation section as a grid. Content is read as BannerInfo items and shown by
 * BannerAdapter2 in a GridLayoutManager whose span count is the section's column value. The label
 * is the title, item taps go to ItemActionHandler, and the more link goes to
 * HomeRecommendClickListener.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter2
import databinding.GridBinding
import app.home.HomeRecommendClickListener
import app.home.ItemActionHandler
import androidx.viewbinding.ViewBindings
import com.dorvetec.mhqq.quaverix.R

class GridViewHolder(type: HomeRecommendList.HomeRecommend?) :
    BaseMultipleModel<GridBinding, HomeRecommendList.HomeRecommend>(type) {

    var layout: Int = 0

    override fun getViewType() = layout

    // Looks up every required child view; a missing one fails with its resource name.
    override fun onBindViewBinding(view: View): GridBinding {
        // id is updated before each lookup, so the exception reports the first view that is
        // absent.
        var id = R.id.rv_list
        val rvList = ViewBindings.findChildViewById<View>(view, R.id.rv_list) as RecyclerView?
        if (rvList != null) {
            id = R.id.tv_more
            val tvMore = ViewBindings.findChildViewById<View>(view, R.id.tv_more) as TextView?
            if (tvMore != null) {
                id = R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?
                if (tvTitle != null) {
                    return GridBinding(view as ConstraintLayout, rvList, tvMore, tvTitle)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onShow(
        context: Context,
        binding: GridBinding,
        bean: HomeRecommendList.HomeRecommend?,
        adapterPosition: Int
    ) {
        // A null bean skips binding and leaves the previous section's views untouched.
        if (bean != null) {
            // If parsing fails, the list is empty. Unlike the other sections, an empty array still
            // sets the title and an empty adapter.
            val list = try {
                // A null content reaches toList() as a null array and also falls into the catch.
                val element = Gson().toJsonTree(bean.content)
                Gson().fromJson(element, Array<BannerInfo>::class.java).toList()
            } catch (e: Exception) {
                emptyList<BannerInfo>()
            }
            binding.tvTitle.text = bean.label
            binding.tvMore.setOnClickListener(HomeRecommendClickListener(bean, 4))
            // The two flags are true only for one-column and two-column sections; any other column
            // count passes false for both.
            BannerAdapter2(context, bean.column == 1, bean.column == 2, 0).apply {
                binding.rvList.adapter = this
                // GridLayoutManager rejects a span count below 1, so column must be at least 1 or
                // this line throws. A new adapter and layout manager are built on each bind.
                binding.rvList.layoutManager = GridLayoutManager(context, bean.column)
                onItemClick = ItemActionHandler(bean, 5)
                set(list)
            }
        }
    }
}
