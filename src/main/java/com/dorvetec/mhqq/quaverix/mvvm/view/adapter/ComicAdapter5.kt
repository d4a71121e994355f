package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import databinding.ComicItemBinding2

class ComicAdapter5(context: Context) : BaseRecyclerViewAdapter<Comic, ComicItemBinding2>(context) {
    /**
     * Inflates without attaching so that bind() receives the row view itself. The row is added to
     * parent by hand only when attachToParent is true.
     */
    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ComicItemBinding2 {
        val view: View = inflater.inflate(2131493109, parent, false)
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
        val imageLoader = coil.a_2.a(imgCover.context)
        val builder = coil.request.g(imgCover.context)
        builder.c = url
        com.android.billingclient.api.a_2.w(builder, imgCover, 2131624259, 2131624259, imageLoader)
        comicItemBinding.tvTitle.text = comic.title
        // Only isNew == 1 shows the badge. Any other value uses GONE, so a recycled row leaves no
        // empty space.
        comicItemBinding.ivNew.visibility = if (comic.isNew == 1) View.VISIBLE else View.GONE
        val root = comicItemBinding.clItem
        onClick(root, comicItemBinding, data, position)
    }
}
