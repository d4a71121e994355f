package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dorvetec.mhqq.quaverix.R
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.widget.banner.Banner
import com.melvitix.tools.widget.round.RoundLayout
import com.melvitix.tools.widget.round.RoundTextView
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipComment
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ReaderTripleCallback
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.indicator.IndicatorDotView
import databinding.RightsSectionBinding
import databinding.VipCommentBannerBinding
import app.home.HomeItemAdapter

// viewType 0 shows the comment banner, any other value the rights section.
class VipSectionViewHolder(
    val parentAdapter: VipPayAdapter,
    list: List<*>?,
    private val viewType: Int
) : BaseMultipleModel<ViewBinding, Any>(list) {
    /**
     * Each branch uses the same pattern: id follows the current lookup so the exception names the
     * first missing view.
     */
    override fun onBindViewBinding(view: View): ViewBinding {
        if (viewType == 0) {
            var id = R.id.banner
            val banner = ViewBindings.findChildViewById<Banner>(view, R.id.banner)
            if (banner != null) {
                id = R.id.indicator
                val indicator = ViewBindings.findChildViewById<IndicatorDotView>(view, R.id.indicator)
                if (indicator != null) {
                    return VipCommentBannerBinding(view as ConstraintLayout, banner, indicator)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        } else {
            // This cast comes before any lookup, so a root of another type fails with a
            // ClassCastException rather than the missing-view error.
            val root = view as ConstraintLayout
            var id = R.id.layout_box
            val layoutBox = ViewBindings.findChildViewById<RoundLayout>(view, R.id.layout_box)
            if (layoutBox != null) {
                id = R.id.first_list
                val firstList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.first_list)
                if (firstList != null) {
                    id = R.id.second_list
                    val secondList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.second_list)
                    if (secondList != null) {
                        id = R.id.title
                        // The title view must exist but is not passed to the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                            id = R.id.action_text
                            val actionText = ViewBindings.findChildViewById<RoundTextView>(view, R.id.action_text)
                            if (actionText != null) {
                                return RightsSectionBinding(root, layoutBox, firstList, secondList, actionText)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    /**
     * Only viewType 1 picks the rights layout; every other value, including 0, picks the
     * comment-banner layout.
     */
    override fun getViewType(): Int =
        if (viewType == 1) R.layout.item_vip_rights_section else R.layout.item_vip_comment_banner
    override fun onShow(context: Context, binding: ViewBinding, data: Any?, position: Int) {
        if (viewType == 0) {
            val holder = binding as VipCommentBannerBinding
            (data as List<VipComment>?)?.let {
                // Each comment becomes one banner page of type 0 using the item_vip_comment
                // layout.
                val holderList = it.map { comment ->
                    MultiTypeViewHolder(comment, 0).apply {
                        layoutId = R.layout.item_vip_comment
                    }
                }
                holder.banner.apply {
                    // The scroll callback is registered before the pages are set.
                    onPageScrolled(ReaderTripleCallback(holder, 1)::invoke)
                    set(holderList)
                    // start runs only when parentAdapter.activity is set; without it, the banner
                    // gets its pages but start is never called.
                    parentAdapter.activity?.let { activity ->
                        start(activity.lifecycleScope)
                    }
                    // The indicator gets the page count, e.g. 4 comments give 4 dots.
                    holder.indicator.onPrepared(holderList.size)
                }
            }
        } else {
            val real = binding as RightsSectionBinding
            val list = data as List<Any?>?
            real.actionText.isSelected = true
            // skusType 2 always selects this layout; skusType 0 selects it only with a non-empty
            // list; any other type, or no selected item, does not. For example, type 0 with an
            // empty list gives false.
            val isSvipLayout = parentAdapter.selectedItem?.skusType == 2
                    || (parentAdapter.selectedItem?.skusType == 0 && list?.isNotEmpty() == true)
            real.layoutBox.isVisible = isSvipLayout
            // Both adapters are new on every show and replace the previous ones, so no data
            // carries over between binds.
            val first = HomeItemAdapter(context, 5)
            val second = HomeItemAdapter(context, false)
            real.firstList.adapter = first
            real.secondList.adapter = second
            // Only one list receives the data: the second list when isSvipLayout is true,
            // otherwise the first; the other stays empty.
            if (isSvipLayout) {
                list?.let { second.set(it) }
            } else {
                list?.let { first.set(it) }
            }

        }
    }

}
