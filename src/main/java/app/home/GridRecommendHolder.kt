/*
 * Binds a recommendation block that shows every parsed BannerInfo entry in a grid, together with a
 * title and a "see more" view. The grid's column count comes from the block's column field. onShow
 * converts content through a Gson JSON-tree round trip. When that succeeds, it installs a fresh
 * BannerAdapter2 and GridLayoutManager on every call, with item clicks going to
 * HomeItemClickHandler with type 1.
 */
package app.home

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter2
import databinding.GridRecommendBinding
import com.dorvetec.mhqq.quaverix.R

class GridRecommendHolder(parent: Any?) :
    BaseMultipleModel<ViewBinding, Any>(parent) {
    /**
     * The view type returned by getViewType; it stays 0 until setLayout is called.
     */
    private var layout = 0

    override fun getViewType(): Int {
        return layout
    }

    fun setLayout(layout: Int) {
        this.layout = layout
    }

    /**
     * Views are looked up in the order rv_list, tv_more, tv_title, and the root must be a
     * ConstraintLayout for the cast in the return.
     */
    override fun onBindViewBinding(view: View): ViewBinding {
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.rv_list
        val rvList = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (rvList != null) {
            id = R.id.tv_more
            val tvSeeMore = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvSeeMore != null) {
                id = R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvTitle != null) {
                    return GridRecommendBinding(view as ConstraintLayout, rvList, tvSeeMore, tvTitle)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onShow(context: Context, viewBinding: ViewBinding, any: Any?, position: Int) {
        val binding = viewBinding as GridRecommendBinding
        // A null item returns; an item of another class makes the cast throw ClassCastException.
        val homeRecommend = any as HomeRecommendList.HomeRecommend? ?: return

        // If the mapping throws, onShow returns before the title, listener or adapter are set.
        val contentList = try {
            val tree = Gson().toJsonTree(homeRecommend.content)
            Gson().fromJson(
                tree,
                Array<BannerInfo>::class.java
            ).toMutableList()
        } catch (e: Exception) {
            return
        }

        binding.apply {
            tvTitle.text = homeRecommend.label
            tvSeeMore.setOnClickListener(HomeRecommendClickListener(homeRecommend, 1))
            // column sets both adapter flags and the span count. Column 2 gives false, true and
            // two spans; column 3 gives false, false and three spans. GridLayoutManager throws
            // IllegalArgumentException for a column below 1.
            val adapter = BannerAdapter2(
                context,
                homeRecommend.column == 1,
                homeRecommend.column == 2,
                1
            ).also {
                rvList.adapter = it
                rvList.layoutManager = GridLayoutManager(context, homeRecommend.column)
                it.onItemClick = HomeItemClickHandler(1)
            }

            // The whole list is shown, unlike the other holders, which hold back the first entry;
            // an empty list simply shows no cells.
            adapter.set(contentList)
        }
    }
}
