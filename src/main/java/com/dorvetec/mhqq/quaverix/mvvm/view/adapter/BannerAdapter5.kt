/*
 * Binds banner entries into list rows. Each row casts its item to BannerInfo and loads the thumb
 * into coverImage with Coil's load extension. It shows the title and the categories joined by
 * single spaces, then passes the container, data and position to the base onClick.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import databinding.CoverInfoBinding
import com.dorvetec.mhqq.quaverix.R

class BannerAdapter5(context: Context) : BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {

    override fun setViewBinding(view: View): ViewBinding {
        return CoverInfoBinding.bind(view)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attach: Boolean
    ): ViewBinding {
        // Inflated with attachToRoot false so the binding always wraps the new view; it is added
        // to parent by hand only when attach is true.
        val view = inflater.inflate(R.layout.item_banner_cover_info, parent, false)
        if (attach) {
            parent.addView(view)
        }
        return CoverInfoBinding.bind(view)
    }

    override fun show(binding: ViewBinding, obj: Any?, position: Int) {
        val v = binding as CoverInfoBinding
        val data = obj as BannerInfo
        val thumb = data.thumb
        v.coverImage.load(thumb)
        v.titleText.text = data.title
        v.subtitleText.text = data.categories?.joinToString(" ")
        onClick(v.container, v, data, position)
    }
}
