/*
 * Binds one home recommendation section whose content is a JSON array of BannerInfo. The first
 * entry fills a header card with its cover, title and description. The remaining entries, plus a
 * trailing see-more copy, go to a BannerAdapter3 list. onShow reads every view from the binding
 * that onBindViewBinding returns, so that lookup must succeed first. Header taps go to
 * ModuleClickListener and list taps to ItemActionHandler.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.widget.round.RoundImageView
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter3
import databinding.BannerGroupBinding
import app.home.ItemActionHandler
import androidx.viewbinding.ViewBindings
import coil.imageLoader
import coil.request.ImageRequest
import com.dorvetec.mhqq.quaverix.R

class BannerGroupViewHolder(type: HomeRecommendList.HomeRecommend?) :
    BaseMultipleModel<BannerGroupBinding, HomeRecommendList.HomeRecommend>(type) {

    /**
     * Value returned by getViewType; it stays 0 unless a caller assigns it before the type is
     * queried.
     */
    var layout: Int = 0

    override fun getViewType() = layout

    // Looks up every required child view; a missing one fails with its resource name.
    override fun onBindViewBinding(view: View): BannerGroupBinding {
        // id always holds the view being looked up, so when a lookup returns null the exception
        // below names the first missing view.
        var id = R.id.group_main_comic
        val groupMainComic = ViewBindings.findChildViewById<View>(view, R.id.group_main_comic) as Group?
        if (groupMainComic != null) {
            id = R.id.iv_cover
            val ivCover = ViewBindings.findChildViewById<View>(view, R.id.iv_cover) as RoundImageView?
            if (ivCover != null) {
                id = R.id.rv_list
                val rvList = ViewBindings.findChildViewById<View>(view, R.id.rv_list) as RecyclerView?
                if (rvList != null) {
                    id = R.id.tv_comic_desc
                    val tvComicDesc = ViewBindings.findChildViewById<View>(view, R.id.tv_comic_desc) as TextView?
                    if (tvComicDesc != null) {
                        id = R.id.tv_comic_name
                        val tvComicTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_comic_name) as TextView?
                        if (tvComicTitle != null) {
                            id = R.id.tv_title
                            val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?
                            if (tvTitle != null) {
                                // The cast assumes the layout's top view is a ConstraintLayout;
                                // any other root throws ClassCastException here.
                                return BannerGroupBinding(
                                    view as ConstraintLayout,
                                    groupMainComic,
                                    ivCover,
                                    rvList,
                                    tvComicDesc,
                                    tvComicTitle,
                                    tvTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onShow(
        context: Context,
        binding: BannerGroupBinding,
        bean: HomeRecommendList.HomeRecommend?,
        adapterPosition: Int
    ) {
        // A null bean leaves the views as they were; nothing is hidden or cleared.
        if (bean != null) {
            val list = try {
                // This is built as a mutable ArrayList because a trailing copy is appended after
                // parsing. A parse failure hides the row.
                ArrayList<BannerInfo>().apply {
                    // A null content gives a null array, so toList() throws and this also lands in
                    // the catch.
                    val element = Gson().toJsonTree(bean.content)
                    addAll(Gson().fromJson(element, Array<BannerInfo>::class.java).toList())
                }
            } catch (e: Exception) {
                binding.root.visibility = View.GONE
                return
            }
            // This is reset to VISIBLE because the same root may have been hidden by an earlier
            // failed parse. An empty array keeps the row visible but skips all binding below.
            binding.root.visibility = View.VISIBLE
            if (list.isNotEmpty()) {
                // Trailing copy of the last item, flagged as the last (see-more) card
                list.add(list.last().copy(isLast = true))
                val bannerInfo = list[0]
                val ivCover = binding.ivCover
                binding.tvTitle.text = bean.label
                ivCover.layoutParams = (ivCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Cover width is a 150/375 share of the width minus the 30 margin. With 1080
                    // and a converted margin of 90, (1080 - 90) * 150 / 375 = 396, truncated to
                    // Int.
                    width = ((ViewUtils.getWidth(context) - SizeUtils.getPx(30f)) * 150 / 375).toInt()
                    // When the first item has no ratio, the fixed ratio string is used instead.
                    dimensionRatio = bannerInfo.ratio ?: "w,100:133"
                }
                val imageLoader = ivCover.context.imageLoader
                val request = ImageRequest.Builder(ivCover.context)
                request.data(bannerInfo.thumb)
                // The same placeholder drawable is used while loading and on error.
                imageLoader.enqueue(request.target(ivCover).placeholder(R.mipmap.cover_placeholder).error(R.mipmap.cover_placeholder).build())
                binding.tvComicTitle.text = bannerInfo.title
                binding.tvComicDesc.text = bannerInfo.desc
                ViewUtils.setGroupClickListener(
                    binding.groupMainComic,
                    ModuleClickListener(bean, bannerInfo, 1)
                )
                // With one parsed item the list becomes [A, A-last], so the sublist from index 1
                // holds only the see-more copy. Once the copy is appended, the size check always
                // passes.
                BannerAdapter3(context, 4, false, 0).apply {
                    binding.rvList.adapter = this
                    onItemClick = ItemActionHandler(bean, 4)
                    // The first item is shown in the header, the rest in the list
                    if (list.size > 1) {
                        set(list.subList(1, list.size))
                    }
                }
            }
        }
    }
}
