/*
 * Binds BannerInfo entries into tagged cards for a RecyclerView on top of BaseRecyclerViewAdapter,
 * which obtains a TaggedCardBinding from one of the two setViewBinding overloads and then calls
 * show for each row. show loads the thumbnail through Coil with one placeholder for both loading
 * and error, and fills the title and description. It sets a rank badge from the row position and
 * turns each category string into a gray tag. Taps on the content layout are passed to the base
 * class's onClick.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import coil.load
import com.melvitix.tools.R
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import databinding.TaggedCardBinding
import model.TagItem

class BannerAdapter4(context: Context) : BaseRecyclerViewAdapter<TaggedCardBinding, BannerInfo>(context) {

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): TaggedCardBinding {
        // Inflated with attachToRoot false so the binding is built from a detached view; the flag
        // only decides whether the view is then added to parent by hand.
        val view = inflater.inflate(R.layout.item_tagged_card, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        val b = TaggedCardBinding.bind(view)
        return b
    }


    override fun show(viewBinding: TaggedCardBinding, data: BannerInfo, position: Int) {
        val coverImage = viewBinding.coverImage
        val badgeImage = viewBinding.badgeImage
        coverImage.load(data.thumb) {
            placeholder(R.mipmap.cover_placeholder)
            error(R.mipmap.cover_placeholder)
        }
        viewBinding.titleText.text = data.title
        viewBinding.subtitleText.text = data.desc
        // Only the first three entries carry a rank badge
        if(position in 0..2){
            badgeImage.visibility = View.VISIBLE
        }
        // Because RecyclerView reuses views, each case sets the badge itself: positions 0, 1 and 2
        // get rank1, rank2 and rank3, and any other position, e.g. 3, hides the badge.
        when(position) {
            0 ->  badgeImage.setImageResource(R.mipmap.rank1)
            1 ->badgeImage.setImageResource(R.mipmap.rank2)
            2 -> badgeImage.setImageResource(R.mipmap.rank3)
            else ->  badgeImage.visibility = View.GONE
        }




        data.categories?.let { categories ->

            val tagItems = arrayListOf<TagItem>()
            categories.forEach { name ->
                val item = TagItem(name)
                // Every tag gets the same text_9 color and gray background, with the color
                // resolved against the adapter's context.
                item.textColor = ContextCompat.getColor(context, R.color.text_9)
                item.backgroundRes = R.drawable.bg_tag_gray_dedede
                tagItems.add(item)
            }
            // When categories is null this whole block is skipped and setTags is not called for
            // the row.
            viewBinding.tagView.setTags(tagItems)
        }
        onClick(viewBinding.contentLayout, viewBinding, data, position)
    }

    override fun setViewBinding(itemView: View): TaggedCardBinding {
        val viewBinding = TaggedCardBinding.bind(itemView)
        return viewBinding
    }
}
