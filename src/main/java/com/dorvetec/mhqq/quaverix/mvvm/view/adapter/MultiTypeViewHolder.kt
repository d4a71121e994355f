/*
 * One holder class serves several row kinds of a multi-type list, chosen by the integer viewType
 * fixed at construction. onBindViewBinding first turns an inflated view into the matching binding
 * class by looking up each required child by id. onShow then casts that binding back to the same
 * class and fills it from data of the matching bean type. Both methods switch on viewType, so the
 * two switches must stay paired; a mismatch surfaces as ClassCastException. The layout resource id
 * is held apart from viewType and is what getViewType reports.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalmezo.plugin.task.WelfareEntryClickListener
import com.melvitix.tools.base.BaseExtension
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.widget.round.RoundImageView
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeFreeList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipComment
import databinding.BannerBinding2
import databinding.BannerIconBinding
import databinding.FreeListBinding
import databinding.HeaderBinding
import databinding.ImageOnlyBinding
import databinding.LabelBinding
import databinding.TitleTextBinding
import databinding.VipCommentBinding
import app.home.HomeItemAdapter
import app.home.HomeItemClickHandler
import androidx.viewbinding.ViewBindings
import coil.imageLoader
import coil.request.ImageRequest
import com.dorvetec.mhqq.quaverix.R

class MultiTypeViewHolder(adapter: Any?, private val viewType: Int = 2) : BaseMultipleModel<ViewBinding, Any>(adapter) {
    /**
     * Stays 0 until setLayout or the String constructor assigns it, so getViewType returns 0
     * before that.
     */
    internal var layoutId = 0


    /**
     * Fixes viewType to 3, which uses the header binding over single_text, and pairs it with the
     * item_tip_text layout.
     */
    constructor(adapter: String?) : this(adapter, 3) {
        this.layoutId = R.layout.item_tip_text
    }

    /**
     * Returns the layout id, not viewType, so two holders with the same viewType but different
     * layouts report different types.
     */
    override fun getViewType(): Int {
        return layoutId
    }

    fun setLayout(resId: Int) {
        this.layoutId = resId
    }

    /**
     * The data argument must match the bean type that the viewType case casts to; a null is
     * tolerated in every case, though cases 4 and 0 then skip binding altogether.
     */
    override fun onShow(context: Context, binding: ViewBinding, data: Any?,  position: Int) {
        when (viewType) {
            2 -> {
                val titleTextBinding = binding as TitleTextBinding
                // The section title comes from a string resource; data is ignored.
                titleTextBinding.titleText.text = context.getString(R.string.list_section_title)
            }
            3 -> {
                val comicHeaderBinding = binding as HeaderBinding
                // A null string clears the header text.
                val url = data as String?
                comicHeaderBinding.tvHeader.text = url
            }
            1 -> {
                val labelBinding = binding as LabelBinding
                val label = data as String?
                labelBinding.labelText.text = label
            }
            5 -> {
                val bannerBinding = binding as BannerBinding2
                // When banner is null, url, title and desc all become null through the safe calls,
                // so no exception is thrown.
                val banner = data as BannerInfo?
                val imgCover = bannerBinding.ivIcon
                var url = banner?.thumb
                val imageLoader = imgCover.context.imageLoader
                val builder = ImageRequest.Builder(imgCover.context)
                builder.data(url)
                builder.target(imgCover)
                builder.placeholder(R.mipmap.cover_placeholder)
                builder.error(R.mipmap.cover_placeholder)
                imageLoader.enqueue(builder.build())
                bannerBinding.tvTitle.text = banner?.title
                bannerBinding.tvDesc.text = banner?.desc
                val root = bannerBinding.cl
                // The click is wired to the cl container, not to the image alone.
                onClick(root)
            }
            4 -> {
                val freeListBinding = binding as FreeListBinding
                val freeList = data as HomeFreeList?
                if (freeList != null) {
                    val imgCover = freeListBinding.iv
                    var url = freeList.cover
                    val imageLoader = imgCover.context.imageLoader
                    val builder = ImageRequest.Builder(imgCover.context)
                    builder.data(url)
                    builder.target(imgCover)
                    imageLoader.enqueue(builder.build())
                    freeListBinding.tvMore.setOnClickListener(WelfareEntryClickListener(3))
                    // A fresh HomeItemAdapter is created and attached on every bind, so the nested
                    // list never keeps items from an earlier row.
                    val adapter = HomeItemAdapter(context, 1)
                    freeListBinding.rv.adapter = adapter
                    adapter.onItemClick = HomeItemClickHandler(10)
                    // The nested adapter's click handler is set before the items are handed over.
                    adapter.set(freeList.list)
                }
            }
            0 -> {
                val vipCommentBinding = binding as VipCommentBinding
                val vipComment = data as VipComment?
                vipComment?.let {
                    val imgAvatar = vipCommentBinding.ivAvatar
                    val layoutBg = vipCommentBinding.bg
                    val imgAuthor = vipCommentBinding.ivAuthor
                    val imgMedal = vipCommentBinding.ivMedal
                    val txtContent = vipCommentBinding.tvContent
                    val txtName = vipCommentBinding.tvName
                    val txtRating = vipCommentBinding.tvRating
                    val avatar = it.avatar
                    val imageLoader = imgAvatar.context.imageLoader
                    val builder = ImageRequest.Builder(imgAvatar.context)
                    builder.data(avatar)
                    builder.target(imgAvatar)
                    imageLoader.enqueue(builder.build())
                    txtName.text = it.name
                    txtContent.text = it.content
                    txtRating.text = it.rating.toString()
                    // The layout params object is changed in place and assigned back at the end,
                    // so the margin change takes effect.
                    val params = txtRating.layoutParams as ConstraintLayout.LayoutParams
                    // Every branch sets the same seven properties (margins, medal, three text
                    // colours, author visibility, background), so a reused row cannot keep the
                    // style of another type. Type 1 uses zero margins and shows the author icon,
                    // type 2 uses the gold style, and any other type, including 0 or 3, falls to
                    // the silver style.
                    when (it.type) {
                        1 -> {
                            params.setMargins(0, 0, 0, 0)
                            imgMedal.setImageResource(R.mipmap.vip_medal_1)
                            txtRating.setTextColor(BaseExtension.getColor(R.color.comment_rating_blue))
                            txtName.setTextColor(BaseExtension.getColor(R.color.comment_name_blue))
                            imgAuthor.visibility = View.VISIBLE
                            txtContent.setTextColor(BaseExtension.getColor(R.color.comment_content_dark))
                            layoutBg.setBackgroundResource(R.drawable.shape_359bff_ffffff_16)
                        }
                        2 -> {
                            // For example, a left margin of 7 and a bottom margin of 8 are passed
                            // through SizeUtils.getPx and truncated to whole pixels by toInt.
                            params.setMargins(SizeUtils.getPx(7f).toInt(), 0, 0, SizeUtils.getPx(8f).toInt())
                            imgMedal.setImageResource(R.mipmap.vip_medal_2)
                            txtRating.setTextColor(BaseExtension.getColor(R.color.comment_rating_gold))
                            txtName.setTextColor(BaseExtension.getColor(R.color.text_light))
                            imgAuthor.visibility = View.GONE
                            txtContent.setTextColor(BaseExtension.getColor(R.color.white))
                            layoutBg.setBackgroundResource(R.drawable.shape_bd954f_ffd386_16)
                        }
                        else -> {
                            params.setMargins(SizeUtils.getPx(7f).toInt(), 0, 0, SizeUtils.getPx(8f).toInt())
                            imgMedal.setImageResource(R.mipmap.vip_medal_3)
                            txtRating.setTextColor(BaseExtension.getColor(R.color.comment_rating_silver))
                            txtName.setTextColor(BaseExtension.getColor(R.color.text_light))
                            imgAuthor.visibility = View.GONE
                            txtContent.setTextColor(BaseExtension.getColor(R.color.white))
                            layoutBg.setBackgroundResource(R.drawable.shape_d7d8d9_bebebe_16)
                        }
                    }
                    // Assigning the params back to the view makes it lay itself out again.
                    txtRating.layoutParams = params
                }
            }
            6 -> {
                // Case 6 binds only an image URL, using the cover placeholder for both loading and
                // failure.
                val imageOnlyBinding = binding as ImageOnlyBinding
                val url = data as String?
                val imgCover = imageOnlyBinding.iv
                val imageLoader = imgCover.context.imageLoader
                val builder = ImageRequest.Builder(imgCover.context)
                builder.data(url)
                builder.target(imgCover)
                builder.placeholder(R.mipmap.cover_placeholder)
                builder.error(R.mipmap.cover_placeholder)
                imageLoader.enqueue(builder.build())
            }
            else -> {
                // Covers every viewType outside 0 to 6.
                val bannerIconBinding = binding as BannerIconBinding
                val banner = data as BannerInfo?
                val imgIcon = bannerIconBinding.ivIcon
                var url = banner?.thumb
                val imageLoader = imgIcon.context.imageLoader
                val builder = ImageRequest.Builder(imgIcon.context)
                builder.data(url)
                builder.target(imgIcon)
                // Only a loading placeholder is set here; unlike the other branches, no error
                // drawable is given.
                builder.placeholder(R.mipmap.banner_icon_placeholder)
                imageLoader.enqueue(builder.build())
                val root = bannerIconBinding.cl
                onClick(root)
            }
        }
    }

    /**
     * Does by hand what a generated view binding's bind does. It looks up each child by id, and id
     * always holds the last id tried, so the exception names the first view that is missing. On
     * success it returns the binding class that the matching onShow case casts to.
     */
    override fun onBindViewBinding(view: View): ViewBinding {
        when (viewType) {
            2 -> {
                var id = R.id.title_text
                // title_arrow is then looked up too; it must exist but is not passed to
                // TitleTextBinding.
                val titleText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (titleText != null) {
                    id = R.id.title_arrow
                    val titleArrow = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (titleArrow != null) {
                        // The root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        return TitleTextBinding(view as ConstraintLayout, titleText)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            3 -> {
                val id = R.id.single_text
                val welfareHeader = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (welfareHeader != null) {
                    return HeaderBinding(view as ConstraintLayout, welfareHeader)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            0 -> {
                // The seven children are checked in a fixed order, from bg to tv_rating, and each
                // check is nested in the one before.
                var id = R.id.bg
                val layoutBg = ViewBindings.findChildViewById<View>(view, id) as RoundImageView?
                if (layoutBg != null) {
                    id = R.id.img_avatar
                    val imgAvatar = ViewBindings.findChildViewById<View>(view, id) as RoundImageView?
                    if (imgAvatar != null) {
                        id = R.id.img_author
                        val imgAuthor = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                        if (imgAuthor != null) {
                            id = R.id.img_medal
                            val imgMedal = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                            if (imgMedal != null) {
                                id = R.id.tv_content
                                val txtContent = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                if (txtContent != null) {
                                    id = R.id.tv_name
                                    val txtName = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                    if (txtName != null) {
                                        id = R.id.tv_rating
                                        val txtRating = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                        if (txtRating != null) {
                                            // This row type expects a FrameLayout root, unlike the
                                            // other cases.
                                            return VipCommentBinding(view as FrameLayout, layoutBg, imgAvatar, imgAuthor, imgMedal, txtContent, txtName, txtRating)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            1 -> {
                val id = R.id.label_title
                val labelText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (labelText != null) {
                    return LabelBinding(view as ConstraintLayout, labelText)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            4 -> {
                var id = R.id.img_cover
                val imgCover = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (imgCover != null) {
                    id = R.id.rv_list
                    val listComic = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                    if (listComic != null) {
                        id = R.id.txt_tasks
                        val txtTasks = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (txtTasks != null) {
                            // The three children are checked in the order img_cover, rv_list,
                            // txt_tasks.
                            return FreeListBinding(view as ConstraintLayout, imgCover, listComic, txtTasks)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            5 -> {
                val rootView = view as ConstraintLayout
                var id = R.id.iv_icon
                val imgIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (imgIcon != null) {
                    id = R.id.tv_desc
                    val txtDesc = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (txtDesc != null) {
                        id = R.id.tv_title
                        val txtTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (txtTitle != null) {
                            // The root is passed twice, as the binding root and as its cl
                            // container, which onShow uses as the click target.
                            return BannerBinding2(rootView, rootView, imgIcon, txtDesc, txtTitle)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            6 -> {
                // Case 6 shares the img_cover id with case 4 but needs only that one child.
                val id = R.id.img_cover
                val imgCover = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (imgCover != null) {
                    return ImageOnlyBinding(view as ConstraintLayout, imgCover)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            else -> {
                var id = R.id.bg
                // bg must be present but is not kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                    val rootView = view as ConstraintLayout
                    val imgIcon = ViewBindings.findChildViewById<View>(view, R.id.iv_icon) as RoundImageView?
                    if (imgIcon != null) {
                        return BannerIconBinding(rootView, rootView, imgIcon)
                    }
                    // id is switched to iv_icon only on this path, so a missing bg is reported as
                    // bg and a missing icon as iv_icon.
                    id = R.id.iv_icon
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }


}
