/*
 * Shows one home recommendation module: a cover with title and description for its first entry,
 * plus a list of up to three further entries. onBindViewBinding checks that every required child
 * exists before building RecommendItemBinding. onShow converts the content into BannerInfo objects
 * and wires three click paths: the cover through ModuleClickListener, the more button through
 * HomeRecommendClickListener, and list items through ItemActionHandler. The layout field serves as
 * the view type and starts at 0.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.Gson
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.widget.NestedScrollableHost
import com.melvitix.tools.widget.round.RoundImageView
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList.HomeRecommend
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter2
import databinding.RecommendItemBinding
import app.home.HomeRecommendClickListener
import app.home.ItemActionHandler
import com.dorvetec.mhqq.quaverix.R

class RecommendViewHolder(data: Any?) : BaseMultipleModel<ViewBinding, Any>(data) {

    var layout = 0

    override fun getViewType(): Int {
        return layout
    }

    override fun onBindViewBinding(rootView: View): ViewBinding {
        // Children are looked up in a fixed order, and the first missing one is stored in id for
        // the exception below; e.g. with iv_cover present but rv_list absent, the message names
        // rv_list.
        val id: Int
        val coverImage = ViewBindings.findChildViewById<RoundImageView>(rootView, R.id.iv_cover)
        if (coverImage == null) {
            id = R.id.iv_cover
        } else {
            // The NestedScrollableHost only has to exist; it is not passed to the binding.
            val nestedScrollableHost = ViewBindings.findChildViewById<NestedScrollableHost>(rootView, R.id.nested_scrollable_host)
            if (nestedScrollableHost == null) {
                id = R.id.nested_scrollable_host
            } else {
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_list)
                if (recyclerView == null) {
                    id = R.id.rv_list
                } else {
                    val descText = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_comic_desc)
                    if (descText == null) {
                        id = R.id.tv_comic_desc
                    } else {
                        val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_comic_name)
                        if (titleText == null) {
                            id = R.id.tv_comic_name
                        } else {
                            val moreButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_more)
                            if (moreButton == null) {
                                id = R.id.tv_more
                            } else {
                                val labelText = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_title)
                                if (labelText != null) {
                                    // The root itself must be a ConstraintLayout, or the cast
                                    // fails.
                                    return RecommendItemBinding(
                                        rootView as ConstraintLayout,
                                        coverImage,
                                        recyclerView,
                                        descText,
                                        titleText,
                                        moreButton,
                                        labelText
                                    )
                                }
                                id = R.id.tv_title
                            }
                        }
                    }
                }
            }
        }
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onShow(context: Context, viewBinding: ViewBinding, obj: Any?, position: Int) {
        val binding = viewBinding as RecommendItemBinding
        // A null module leaves the view as it was and binds nothing.
        val bean = obj as HomeRecommend? ?: return
        val list: MutableList<BannerInfo>

        // Content is round-tripped through a Gson tree into typed BannerInfo. Any parse failure
        // hides the row.
        try {
            // Converting to a JsonElement first lets Gson re-read whatever content holds as an
            // array of BannerInfo without writing a JSON string.
            val jsonTree = Gson().toJsonTree(bean.content)
            val array: Array<BannerInfo> = Gson().fromJson(jsonTree, Array<BannerInfo>::class.java)
            list = array.toMutableList()
        } catch (e: Exception) {
            binding.root.visibility = View.GONE
            return
        }
        // Reset here because a reused view may have been hidden by an earlier failed bind.
        binding.root.visibility = View.VISIBLE
        // Empty content keeps the view visible but leaves its fields unset, returning before
        // list[0] is read.
        if (bean.content.isEmpty()) {
            return
        }
        val data = list[0]
        val labelText = binding.labelText
        val coverImage = binding.coverImage
        labelText.text = bean.label

        val layoutParams = coverImage.layoutParams as ConstraintLayout.LayoutParams
        // When the entry gives no ratio, the cover falls back to 345:194; reassigning layoutParams
        // makes the view apply the new ratio.
        layoutParams.dimensionRatio = data.ratio ?: "w,345:194"
        coverImage.layoutParams = layoutParams

        val thumb = data.thumb
        val loader = Coil.imageLoader(coverImage.context)
        val request = ImageRequest.Builder(coverImage.context).data(thumb)
        // Uses the same image as placeholder and as error image
        loader.enqueue(request.target(coverImage).placeholder(R.mipmap.cover_placeholder).error(R.mipmap.cover_placeholder).build())

        binding.titleText.text = data.title
        binding.descText.text = data.desc

        // Type 0 makes the listener pass the view to ViewUtils.delay before reporting and jumping.
        coverImage.setOnClickListener(ModuleClickListener(bean, data, 0))

        binding.moreButton.setOnClickListener(HomeRecommendClickListener(bean, 3))

        val adapter = BannerAdapter2(context, false, true, 0)
        binding.recyclerView.adapter = adapter
        adapter.onItemClick = ItemActionHandler(bean, 2)

        // The first entry is shown as the cover, at most three more go into the list
        if (list.size > 3) {
            // E.g. six or four entries both give indices 1 to 3, three entries give 1 and 2, and a
            // single entry gives an empty list.
            adapter.set(list.subList(1, 4))
        } else {
            adapter.set(list.subList(1, list.size))
        }
    }
}
