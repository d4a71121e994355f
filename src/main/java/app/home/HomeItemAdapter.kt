/*
 * Renders home-screen rows in one of seven layouts, picked once by the viewType given at
 * construction, so every row of one adapter instance shares a layout and item type. setViewBinding
 * inflates or binds the layout for that type, and show casts the binding and the item (mode) to
 * the matching pair before filling the views. An item of the wrong class for the adapter's
 * viewType makes show throw ClassCastException. Most types pass clicks to the base class through
 * onClick. Type 4 installs its own listener, and type 5 sets no click handling.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.load
import com.melvitix.tools.R as ToolsR
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHotCatalog
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SERecommendList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRightItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.local.HomeButtonBean
import databinding.AvatarTextBinding
import databinding.HomeButtonBinding
import databinding.IconTextBinding
import databinding.MediaListItemBinding
import databinding.PromoItemBinding
import databinding.RoundImageDetailBinding
import databinding.TagCardBinding
import model.TagItem
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import androidx.viewbinding.ViewBinding

// The attach flag of the constructors is accepted but not stored.
class HomeItemAdapter(
    context: Context, val viewType: Int,
    attach: Boolean
) : BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {
    /**
     * With no viewType given, the adapter uses type 5, the promo layout, which casts items to
     * VipRightItem.
     */
    constructor(context: Context, attach: Boolean) : this(context, 5, attach)

    /**
     * With no attach flag given, the constructor passes false.
     */
    constructor(context: Context, viewType: Int) : this(context, viewType, false)

    /**
     * Each branch inflates with attachToRoot false and then adds the view to parent by hand when
     * attach is true, so the returned binding's root is always the inflated row and never the
     * parent. Any viewType outside 0 to 5, such as 6 or -1, falls through to the home_button
     * layout.
     */
    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attach: Boolean
    ): ViewBinding {
        when (viewType) {
            0 -> {
                val contentView: View =
                    inflater.inflate(R.layout.media_list_item, parent, false)
                if (attach) parent.addView(contentView)
                return MediaListItemBinding.bind(contentView)
            }

            1 -> {
                val contentView: View =
                    inflater.inflate(R.layout.tag_card, parent, false)
                if (attach) parent.addView(contentView)
                return TagCardBinding.bind(contentView)
            }

            2 -> {
                val contentView: View =
                    inflater.inflate(R.layout.avatar_text, parent, false)
                if (attach) parent.addView(contentView)
                return AvatarTextBinding.bind(contentView)
            }

            3 -> {
                val contentView: View =
                    inflater.inflate(R.layout.round_image_detail, parent, false)
                if (attach) parent.addView(contentView)
                return RoundImageDetailBinding.bind(contentView)
            }

            4 -> {
                val contentView: View =
                    inflater.inflate(R.layout.icon_text, parent, false)
                if (attach) parent.addView(contentView)
                return IconTextBinding.bind(contentView)
            }

            5 -> {
                val contentView: View =
                    inflater.inflate(R.layout.promo_item, parent, false)
                if (attach) parent.addView(contentView)
                return PromoItemBinding.bind(contentView)
            }

            else -> {
                val contentView: View =
                    inflater.inflate(R.layout.home_button, parent, false)
                if (attach) parent.addView(contentView)
                return HomeButtonBinding.bind(contentView)
            }
        }
    }

    /**
     * The cast of viewBinding depends on this adapter's viewType, so the binding passed in must
     * come from this adapter's own setViewBinding. The cast of mode relies on the caller supplying
     * items of the class that type expects.
     */
    override fun show(
        viewBinding: ViewBinding,
        mode: Any?,
        position: Int
    ) {
        when (viewType) {
            0 -> {
                val binding = viewBinding as MediaListItemBinding
                val bannerDetail = mode as BannerInfo
                val imageView = binding.coverImage
                val textView: TextView = binding.titleText
                val iconView: ImageView = binding.rightImage

                // When the item has no ratio, the image gets the fixed fallback ratio instead of
                // keeping a ratio left by a recycled row.
                val layoutParams =
                    imageView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = bannerDetail.ratio ?: "w,80:106"

                val leftImage: ImageView = binding.leftImage
                leftImage.load(bannerDetail.cornerMark)

                // Reassigning layoutParams makes the view pick up the dimensionRatio change made
                // to the same object above.
                imageView.layoutParams = layoutParams
                imageView.load(bannerDetail.thumb) {
                    placeholder(R.mipmap.thumb_small)
                    error(R.mipmap.thumb_small)
                }

                binding.footerText.text = bannerDetail.title
                // Categories are joined with single spaces, so ["A", "B"] shows "A B", and a null
                // list shows an empty string.
                binding.subtitleText.text = bannerDetail.categories?.joinToString(" ") ?: ""

                // The first three positions show rank badge images and hide the number text. From
                // position 3 on, the text shows position + 1, so position 3 shows "4". The icon is
                // set INVISIBLE rather than GONE, so it keeps its space. Every branch sets both
                // visibilities because a recycled row may still carry the other state.
                when (position) {
                    0 -> {
                        iconView.setImageResource(R.mipmap.rank1)
                        iconView.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                    }

                    1 -> {
                        iconView.setImageResource(R.mipmap.rank2)
                        iconView.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                    }

                    2 -> {
                        iconView.setImageResource(R.mipmap.rank3)
                        iconView.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                    }

                    else -> {
                        textView.text = String.format("%d", position + 1)
                        iconView.visibility = View.INVISIBLE
                        textView.visibility = View.VISIBLE
                    }
                }
                // The root layout is the click target, and the item and position go along to the
                // base class handler.
                onClick(binding.rootLayout, binding, bannerDetail, position)
            }

            1 -> {
                val binding = viewBinding as TagCardBinding
                val bannerDetail = mode as BannerInfo
                val imageView: ImageView = binding.avatarImage
                imageView.load(bannerDetail.thumb) {
                    placeholder(R.mipmap.thumb_small)
                    error(R.mipmap.thumb_small)
                }
                binding.nameText.text = bannerDetail.title
                binding.descText.text = bannerDetail.desc
                val tags = bannerDetail.categories
                // When categories is null, the tag view is given an empty list.
                if (tags != null) {
                    // Each category becomes one TagItem, and all of them get the same text color
                    // and background drawable.
                    val tagStyles = ArrayList<TagItem>()
                    for (category in tags) {
                        tagStyles.add(TagItem(category).apply {
                            textColor = ContextCompat.getColor(context, ToolsR.color.text_9)
                            backgroundRes = R.drawable.point
                        })
                    }
                    // The tag view always receives a fresh list, which replaces the tags of any
                    // earlier item this row showed.
                    binding.tagView.setTags(tagStyles)
                } else {
                    binding.tagView.setTags(ArrayList<TagItem>())
                }
                onClick(binding.contentLayout, binding, bannerDetail, position)
            }

            2 -> {
                val binding = viewBinding as AvatarTextBinding
                // Type 2 is the only type here that reads HomeHotCatalog, and its thumbnail load
                // sets no placeholder or error image.
                val bannerDetail = mode as HomeHotCatalog
                val imageView: ImageView = binding.avatarImage
                imageView.load(bannerDetail.thumb)
                binding.nameText.text = bannerDetail.title
                onClick(binding.rootLayout, binding, bannerDetail, position)
            }

            3 -> {
                val binding = viewBinding as RoundImageDetailBinding
                val bannerDetail = mode as BannerInfo
                val imageView: ImageView = binding.photoImage
                val textView: TextView = binding.textOne
                val iconView: ImageView = binding.iconImage

                // This follows the same ratio rule as type 0. Here the params are written back
                // before the image load starts.
                val layoutParams =
                    imageView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = bannerDetail.ratio ?: "w,80:106"
                imageView.layoutParams = layoutParams

                imageView.load(bannerDetail.thumb) {
                    placeholder(R.mipmap.thumb_small)
                    error(R.mipmap.thumb_small)
                }

                binding.textThree.text = bannerDetail.title
                binding.textTwo.text = bannerDetail.categories?.joinToString(" ") ?: ""

                // The rank display works as in type 0, using textOne for the number and iconImage
                // for the badge.
                when (position) {
                    0 -> {
                        iconView.setImageResource(R.mipmap.rank1)
                        iconView.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                    }

                    1 -> {
                        iconView.setImageResource(R.mipmap.rank2)
                        iconView.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                    }

                    2 -> {
                        iconView.setImageResource(R.mipmap.rank3)
                        iconView.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                    }

                    else -> {
                        textView.text = String.format("%d", position + 1)
                        iconView.visibility = View.INVISIBLE
                        textView.visibility = View.VISIBLE
                    }
                }
                onClick(binding.rootLayout, binding, bannerDetail, position)
            }

            4 -> {
                val binding = viewBinding as IconTextBinding
                // Type 4 reads SERecommendList, loading cover rather than thumb.
                val bannerDetail = mode as SERecommendList
                val imageView: ImageView = binding.icon
                imageView.load(bannerDetail.cover)
                binding.titleText.text = bannerDetail.title
                // This type does not go through onClick: a tap opens the recommended comic.
                binding.container.setOnClickListener {
                    // comicId and chapterId are passed as strings, along with the fixed source
                    // label "relievePage".
                    SkipUtil.skipComicReadFromHistory(bannerDetail.comicId.toString(), bannerDetail.chapterId.toString(), "relievePage")
                }
            }

            5 -> {
                val binding = viewBinding as PromoItemBinding
                val bannerDetail = mode as VipRightItem
                // Both branches set the overlay visibility, the text color and the icon alpha, so
                // a recycled row never keeps the masked look of an earlier item. Masked rows show
                // thumbView, a dimmed text color and the icon at half opacity.
                if (bannerDetail.isShowMask) {
                    binding.thumbView.visibility = View.VISIBLE
                    binding.textView.setTextColor(
                        BaseExtension.getColor(
                            ToolsR.color.transparent_white_30
                        )
                    )
                    binding.iconView.alpha = 0.5f
                } else {
                    binding.thumbView.visibility = View.GONE
                    binding.textView.setTextColor(BaseExtension.getColor(R.color.white))
                    binding.iconView.alpha = 1f
                }
                binding.iconView.load(bannerDetail.icon)
                val textColor = bannerDetail.textColor
                // A non-null textColor overrides the color chosen above, including the dimmed
                // masked color, after conversion with toInt().
                if (textColor != null) {
                    binding.textView.setTextColor(textColor.toInt())
                }
                // Type 5 rows get no click handling in this adapter.
                binding.textView.text = bannerDetail.title
            }

            else -> {
                val binding = viewBinding as HomeButtonBinding
                val bannerDetail = mode as HomeButtonBean
                // When icon is null, a null load replaces any earlier request and clears the image.
                bannerDetail.icon?.let {
                    binding.iconView.load(it)
                } ?: binding.iconView.load(null as String?)
                // The title is set on every bind whether or not an icon was loaded.
                binding.titleText.text = bannerDetail.title
                onClick(binding.rootLayout, binding, bannerDetail, position)
            }
        }
    }

    /**
     * This overload wraps an already inflated view and must map types the same way as the
     * inflating overload. An out-of-range viewType again yields HomeButtonBinding, and a view of a
     * different layout will not bind to the expected class.
     */
    override fun setViewBinding(v: View): ViewBinding = when (viewType) {
        0 -> MediaListItemBinding.bind(v)
        1 -> TagCardBinding.bind(v)
        2 -> AvatarTextBinding.bind(v)
        3 -> RoundImageDetailBinding.bind(v)
        4 -> IconTextBinding.bind(v)
        5 -> PromoItemBinding.bind(v)
        else -> HomeButtonBinding.bind(v)
    }
}
