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
        val view = inflater.inflate(2131493081, parent, false)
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
            placeholder(2131624259)
            error(2131624259)
        }
        viewBinding.titleText.text = data.title
        viewBinding.subtitleText.text = data.desc
        // Only the first three entries carry a rank badge
        if(position in 0..2){
            badgeImage.visibility = View.VISIBLE
        }
        when(position) {
            0 ->  badgeImage.setImageResource(2131624142)
            1 ->badgeImage.setImageResource(2131624143)
            2 -> badgeImage.setImageResource(2131624144)
            else ->  badgeImage.visibility = View.GONE
        }




        // Null categories skip setTags, so tagView keeps the tags it last held.
        data.categories?.let { categories ->

            val tagItems = arrayListOf<TagItem>()
            // Tags keep the order of categories and share one text color and background.
            categories.forEach { name ->
                val item = TagItem(name)
                item.textColor = ContextCompat.getColor(context, R.color.text_9)
                item.backgroundRes = 2131165315
                tagItems.add(item)
            }
            viewBinding.tagView.setTags(tagItems)
        }
        onClick(viewBinding.contentLayout, viewBinding, data, position)
    }

    override fun setViewBinding(itemView: View): TaggedCardBinding {
        val viewBinding = TaggedCardBinding.bind(itemView)
        return viewBinding
    }
}
