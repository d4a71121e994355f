/*
 * Binds a home recommendation section. It finds the title and list views in the row, converts the
 * section's raw content into BannerInfo items through Gson, and hands them to a banner adapter
 * whose item clicks go to an ItemActionHandler. The view type is whatever layout holds, which is 0
 * until assigned.
 */
package app.home

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter3
import databinding.HomeRecommendBinding
import com.dorvetec.mhqq.quaverix.R

class HomeRecommendHolder(o: Any?) : BaseMultipleModel<ViewBinding, Any>(o) {
    var layout: Int = 0

    override fun getViewType() = layout

    /**
     * missingId follows whichever lookup is in progress, so the exception names the first view
     * that is absent. For example, if the list is found but the title is not, the message names
     * tv_title.
     */
    override fun onBindViewBinding(view: View): ViewBinding {
        var missingId = R.id.rv_list
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_list)
        if (recyclerView != null) {
            missingId = R.id.tv_title
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            if (label != null) {
                return HomeRecommendBinding(view as ConstraintLayout, recyclerView, label)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onShow(context: Context, binding: ViewBinding, data: Any?, position: Int) {
        binding as HomeRecommendBinding
        // A null data returns without touching the binding, while a non-null value of another type
        // throws.
        data as HomeRecommendList.HomeRecommend? ?: return

        val list = ArrayList<BannerInfo>()
        // Any failure converting content shows the label with no banners.
        try {
            // Content is serialized to a JSON tree and then read back as a BannerInfo array, so
            // any value Gson can serialize is reparsed into banners.
            val content: JsonElement = Gson().toJsonTree(data.content)
            val temp = Gson().fromJson(content, Array<BannerInfo>::class.java)
            list.addAll(temp.asList())
        } catch (e: Exception) {
            binding.label.text = data.label
            binding.recyclerView.adapter = null
            return
        }
        // An empty array returns before the label and adapter are set.
        if (list.isEmpty()) return

        binding.label.text = data.label
        // data.num is passed as the adapter's count argument, and a num of exactly 2 also turns on
        // its boolean argument.
        val adapter = BannerAdapter3(context, data.num, data.num == 2, 1)
        binding.recyclerView.adapter = adapter
        // Append a copy of the last banner flagged as the trailing item
        list.add(list.last().copy(isLast = true))
        adapter.onItemClick = ItemActionHandler(data, 1)
        // With three banners, the adapter receives four items, and the fourth is a copy of the
        // third with isLast set to true.
        adapter.set(list)
    }
}
