/*
 * Shows Comic entries as grid cells with a fixed-shape cover, a title and a line of categories.
 * BaseRecyclerViewAdapter gets the ComicGridItemBinding from setViewBinding and calls show for
 * each row, and taps on clItem go to its onClick.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import databinding.ComicGridItemBinding
import com.dorvetec.mhqq.quaverix.R

class ComicAdapter6(context: Context) : BaseRecyclerViewAdapter<ComicGridItemBinding, Comic>(context) {

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ComicGridItemBinding {
        val view = inflater.inflate(R.layout.comic_grid_item, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        val b = ComicGridItemBinding.bind(view)
        return b
    }

    override fun show(viewBinding: ComicGridItemBinding, data: Comic, position: Int) {
        val coverImage = viewBinding.ivCover
        val layoutParams = coverImage.layoutParams as ConstraintLayout.LayoutParams
        // The ConstraintLayout ratio ties the cover's height to its width, e.g. a cover 109 px
        // wide is drawn 145 px tall; the params are reassigned so the view picks up the change.
        layoutParams.dimensionRatio = "109:145"
        coverImage.layoutParams = layoutParams
        coverImage.load(data.vThumb){
            placeholder(R.mipmap.cover_placeholder)
            error(R.mipmap.cover_placeholder)
        }


        viewBinding.tvTitle.text = data.title
        // Categories are joined with two spaces, e.g. Action and Drama become "Action  Drama"; a
        // null list gives null text.
        viewBinding.tvCategories.text = data.categories?.joinToString("  ")

        onClick(viewBinding.clItem, viewBinding, data, position)
    }

    override fun setViewBinding(itemView: View): ComicGridItemBinding {
        val viewBinding = ComicGridItemBinding.bind(itemView)
        return viewBinding
    }


}
