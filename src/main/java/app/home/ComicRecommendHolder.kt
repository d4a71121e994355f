/*
 * Binds a recommendation block in which the first parsed BannerInfo fills a cover card sized from
 * a width measure, and the remaining entries fill a list that ends in a "see more" item. onShow
 * converts the block's content with Gson and appends a copy of the last entry flagged isLast. It
 * then hands every entry after the cover to a BannerAdapter3 whose clicks go to ItemActionHandler
 * with type 0, which treats the isLast copy as a request to open SeeMoreActivity. onShow casts to
 * the ComicRecommendBinding that onBindViewBinding built.
 */
package app.home

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.load
import coil.request.ImageRequest
import com.google.gson.Gson
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.widget.round.RoundImageView
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.BannerAdapter3
import databinding.ComicRecommendBinding

class ComicRecommendHolder(parent: Any?) :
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
     * The root must be a ConstraintLayout for the final cast to succeed. groupMainComic is kept so
     * that one click listener can later be registered on it through
     * ViewUtils.setGroupClickListener.
     */
    override fun onBindViewBinding(view: View): ViewBinding {
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.group_main_comic
        val groupMainComic = ViewBindings.findChildViewById<Group>(view, id)
        if (groupMainComic != null) {
            id = R.id.iv_badge_icon
            val ivBadgeIcon = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivBadgeIcon != null) {
                id = R.id.iv_cover
                val ivCover = ViewBindings.findChildViewById<RoundImageView>(view, id)
                if (ivCover != null) {
                    id = R.id.rv_list
                    val rvList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rvList != null) {
                        id = R.id.tv_comic_desc
                        val tvDesc = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvDesc != null) {
                            id = R.id.tv_comic_name
                            val tvName = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvName != null) {
                                id = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvTitle != null) {
                                    return ComicRecommendBinding(
                                        view as ConstraintLayout,
                                        groupMainComic,
                                        ivBadgeIcon,
                                        ivCover,
                                        rvList,
                                        tvDesc,
                                        tvName,
                                        tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onShow(context: Context, viewBinding: ViewBinding, any: Any?, position: Int) {
        val binding = viewBinding as ComicRecommendBinding
        // A null item returns at once; an item of another class makes the cast throw
        // ClassCastException.
        val homeRecommend = any as HomeRecommendList.HomeRecommend? ?: return

        // If Gson cannot map content to BannerInfo, onShow returns before any view changes.
        val contentList = try {
            val tree = Gson().toJsonTree(homeRecommend.content)
            Gson().fromJson(
                tree,
                Array<BannerInfo>::class.java
            ).toMutableList()
        } catch (e: Exception) {
            return
        }


        // With no entries there is no cover to show, so nothing is bound.
        if (contentList.isEmpty()) return
        // The copy of the last entry, marked isLast = true, becomes the list's final item. For
        // three parsed entries the list grows to four: the cover uses index 0, and the adapter
        // gets indices 1 to 3, the last being the copy.
        contentList.add(contentList.last().copy(isLast = true))
        val firstItem = contentList[0]
        binding.apply {

            ivBadgeIcon.load(firstItem.cornerMark)

            tvTitle.text = homeRecommend.label

            (ivCover.layoutParams as ConstraintLayout.LayoutParams).run {
                // The width is (ViewUtils.getWidth(context) - SizeUtils.getPx(30f)) scaled by
                // 150/375 and truncated; for values of 1080 and 90, that gives 990 * 150 / 375 =
                // 396. A null ratio falls back to "w,100:133".
                width = ((ViewUtils.getWidth(context) - SizeUtils.getPx(30f)) * 150 / 375).toInt()
                dimensionRatio = firstItem.ratio ?: "w,100:133"
                // Assigning the params back makes the view request a new layout with the new width
                // and ratio.
                ivCover.layoutParams = this
            }
            // R.mipmap.default_load is shown both while the cover loads and when loading fails.
            val imageLoader = Coil.imageLoader(ivCover.context)
            val request = ImageRequest.Builder(ivCover.context).data(firstItem.thumb)
            imageLoader.enqueue(request.target(ivCover).placeholder(R.mipmap.default_load).error(R.mipmap.default_load).build())
            tvName.text = firstItem.title
            tvDesc.text = firstItem.desc
            groupMainComic.apply {
                // The listener is registered through the group, and BannerClickListener receives
                // the cover entry with type 1.
                ViewUtils.setGroupClickListener(this, BannerClickListener(firstItem, 1))
            }

            // A fresh adapter is created on each onShow and replaces the RecyclerView's current
            // one.
            val adapter = BannerAdapter3(context, 4, false, 1).also {
                rvList.adapter = it
            }
            adapter.onItemClick = ItemActionHandler(homeRecommend, 0)
            // Starting the sublist at 1 keeps the cover entry out of the list, and the isLast copy
            // is always the sublist's last item.
            if (contentList.size > 1) {
                adapter.set(contentList.subList(1, contentList.size))
            }
        }
    }

}
