/*
 * Binds one home-page recommendation block: the first parsed content entry fills a large cover
 * card, and up to three of the entries after it fill a horizontal list. onBindViewBinding resolves
 * the child views into a BannerRecommendBinding. onShow casts the binding back, converts the
 * block's content into BannerInfo objects through a Gson round trip and fills the views from them.
 * getViewType reports whatever value setLayout last stored.
 */
package app.home

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.load
import coil.request.ImageRequest
import com.google.gson.Gson
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.widget.NestedScrollableHost
import com.melvitix.tools.widget.round.RoundImageView
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter2
import databinding.BannerRecommendBinding

class BannerRecommendHolder(parent: Any?) :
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
     * The root view must be a ConstraintLayout, or the cast in the return throws
     * ClassCastException. The nested_scrollable_host view must exist, but it is not kept in the
     * binding.
     */
    override fun onBindViewBinding(view: View): ViewBinding {
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.iv_badge_icon
        val ivBadgeIcon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivBadgeIcon != null) {
            id = R.id.iv_cover
            val ivCover = ViewBindings.findChildViewById<RoundImageView>(view, id)
            if (ivCover != null) {
                id = R.id.nested_scrollable_host
                if (ViewBindings.findChildViewById<NestedScrollableHost>(view, id) != null) {
                    id = R.id.rv_list
                    val rvList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rvList != null) {
                        id = R.id.tv_comic_desc
                        val tvDesc = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvDesc != null) {
                            id = R.id.tv_comic_name
                            val tvName = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvName != null) {
                                id = R.id.tv_more
                                val tvSeeMore = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvSeeMore != null) {
                                    id = R.id.tv_title
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvTitle != null) {
                                        return BannerRecommendBinding(
                                            view as ConstraintLayout,
                                            ivBadgeIcon,
                                            ivCover,
                                            rvList,
                                            tvDesc,
                                            tvName,
                                            tvSeeMore,
                                            tvTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; at that point id still holds that lookup's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A null item returns before any view is touched, while a non-null item of another class makes
     * the cast throw ClassCastException.
     */
    override fun onShow(context: Context, viewBinding: ViewBinding, any: Any?, position: Int) {
        val binding = viewBinding as BannerRecommendBinding
        val homeRecommend = any as HomeRecommendList.HomeRecommend? ?: return

        // content is turned into a JSON tree and read back as an array of BannerInfo, so any shape
        // Gson can map is accepted. If the mapping throws, onShow returns without touching the
        // binding.
        val contentList = try {
            val tree = Gson().toJsonTree(homeRecommend.content)
            Gson().fromJson(
                tree,
                Array<BannerInfo>::class.java
            ).toMutableList()
        } catch (e: Exception) {
            return
        }
        if (homeRecommend.content.isEmpty()) return
        // The first entry drives the cover card, and the list below starts at index 1.
        val firstItem = contentList[0]

        binding.apply {

            tvTitle.text = homeRecommend.label

            ivBadgeIcon.load(firstItem.cornerMark)

            (ivCover.layoutParams as ConstraintLayout.LayoutParams).run {
                // A null ratio falls back to "w,345:194"; the leading w tells ConstraintLayout to
                // derive the width from the height.
                dimensionRatio = firstItem.ratio ?: "w,345:194"
                // Assigning the params back makes the view request a new layout, so the new ratio
                // takes effect.
                ivCover.layoutParams = this
            }
            // The cover uses an explicit ImageRequest so that R.mipmap.default_load shows both
            // while loading and when loading fails.
            val imageLoader = Coil.imageLoader(ivCover.context)
            val request = ImageRequest.Builder(ivCover.context).data(firstItem.thumb)
            imageLoader.enqueue(request.target(ivCover).placeholder(R.mipmap.default_load).error(R.mipmap.default_load).build())
            tvName.text = firstItem.title
            tvDesc.text = firstItem.desc

            ivCover.setOnClickListener(BannerClickListener(firstItem, 0))

            tvSeeMore.setOnClickListener(HomeRecommendClickListener(homeRecommend, 0))

            // A new adapter is built on every onShow and replaces the RecyclerView's current one.
            val adapter = BannerAdapter2(context, false, true, 1).also {
                rvList.adapter = it
            }
            adapter.onItemClick = HomeItemClickHandler(0)
            // At most three entries after the cover reach the list. With 6 entries, subList(1, 4)
            // passes indices 1 to 3; with 2 entries, subList(1, 2) passes only index 1; with 1
            // entry, the list gets an empty sublist.
            if (contentList.size > 3) {
                adapter.set(contentList.subList(1, 4))
            } else {
                adapter.set(contentList.subList(1, contentList.size))
            }
        }

    }
}
