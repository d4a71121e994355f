/*
 * Binds a recommendation section as a list. Content is read as BannerInfo items, a see-more copy
 * of the last item is appended, and BannerAdapter3 shows them all under the section label. Taps go
 * to ItemActionHandler, and a parse failure hides the whole row.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter3
import databinding.RecommendListBinding
import app.home.ItemActionHandler
import androidx.viewbinding.ViewBindings
import com.dorvetec.mhqq.quaverix.R

class RecommendListViewHolder(type: HomeRecommendList.HomeRecommend?) :
    BaseMultipleModel<RecommendListBinding, HomeRecommendList.HomeRecommend>(type) {

    var layout: Int = 0

    override fun getViewType() = layout

    // Looks up every required child view; a missing one fails with its resource name.
    override fun onBindViewBinding(view: View): RecommendListBinding {
        // id always names the lookup in progress, so a missing view is reported by its own
        // resource name.
        var id = R.id.rv_list
        val rvList = ViewBindings.findChildViewById<View>(view, R.id.rv_list) as RecyclerView?
        if (rvList != null) {
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?
            if (tvTitle != null) {
                return RecommendListBinding(view as ConstraintLayout, rvList, tvTitle)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onShow(
        context: Context,
        binding: RecommendListBinding,
        bean: HomeRecommendList.HomeRecommend?,
        adapterPosition: Int
    ) {
        if (bean != null) {
            val list = try {
                // This is a mutable ArrayList because a trailing copy is appended below. A parse
                // failure hides the row.
                ArrayList<BannerInfo>().apply {
                    // Null content yields a null array, so toList() throws and the row is hidden
                    // as well.
                    val element = Gson().toJsonTree(bean.content)
                    addAll(Gson().fromJson(element, Array<BannerInfo>::class.java).toList())
                }
            } catch (e: Exception) {
                binding.root.visibility = View.GONE
                return
            }
            // Visibility is restored each time because an earlier failed bind may have hidden this
            // root. An empty array leaves the row visible with its title and list unbound.
            binding.root.visibility = View.VISIBLE
            if (list.isNotEmpty()) {
                binding.tvTitle.text = bean.label
                // bean.num goes in as the adapter's second argument, and the third argument is
                // true only when num is 2.
                BannerAdapter3(context, bean.num, bean.num == 2, 0).apply {
                    binding.rvList.adapter = this
                    // Trailing copy of the last item, flagged as the last (see-more) card
                    list.add(list.last().copy(isLast = true))
                    // By this point the copy has been appended, so three parsed items reach set as
                    // four, the fourth a copy of the third with isLast true.
                    onItemClick = ItemActionHandler(bean, 6)
                    set(list)
                }
            }
        }
    }
}
