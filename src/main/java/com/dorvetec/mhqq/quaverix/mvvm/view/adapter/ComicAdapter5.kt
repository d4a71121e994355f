/*
 * Supplies the list cells for comics: it builds a ComicItemBinding2 from the
 * item_update_recommend_comic layout, then fills each cell from a Comic by loading its thumbnail
 * with Coil, setting the title and showing a "new" badge.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import databinding.ComicItemBinding2
import coil.imageLoader
import coil.request.ImageRequest
import com.dorvetec.mhqq.quaverix.R

class ComicAdapter5(context: Context) : BaseRecyclerViewAdapter<ComicItemBinding2, Comic>(context) {
    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ComicItemBinding2 {
        // The view is inflated with attach set to false and then added by hand only when
        // attachToParent is true, so it never gets added to the parent twice.
        val view: View = inflater.inflate(R.layout.item_update_recommend_comic, parent, false)
        if (attachToParent) {
            parent.addView(view)
        }
        return ComicItemBinding2.bind(view)
    }

    override fun setViewBinding(view: View): ComicItemBinding2 {
        return ComicItemBinding2.bind(view)
    }

    override fun show(binding: ComicItemBinding2, data: Comic, position: Int) {
        val comicItemBinding = binding
        val comic = data
        val imgCover = comicItemBinding.ivCover
        val url = comic.vThumb
        val imageLoader = imgCover.context.imageLoader
        val builder = ImageRequest.Builder(imgCover.context)
        builder.data(url)
        // The same cover placeholder is used both while loading and on failure, so a cell never
        // shows a blank image.
        imageLoader.enqueue(builder.target(imgCover).placeholder(R.mipmap.cover_placeholder).error(R.mipmap.cover_placeholder).build())
        comicItemBinding.tvTitle.text = comic.title
        // Only an isNew of exactly 1 shows the badge; any other value hides it with GONE, so a
        // reused cell loses an old badge.
        comicItemBinding.ivNew.visibility = if (comic.isNew == 1) View.VISIBLE else View.GONE
        val root = comicItemBinding.clItem
        // Passes the whole cell root, with its binding, data and position, to the base adapter's
        // onClick.
        onClick(root, comicItemBinding, data, position)
    }
}
