/*
 * Binds Comic items into the cover text layout. The cover is loaded from vThumb with an
 * empty-picture fallback, the title goes into subtitleText, and the categories joined by spaces go
 * into titleText. The cl view is passed to the base class onClick as the click target.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import databinding.CoverTextBinding

class ComicAdapter3(context: Context): BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {
    override fun setViewBinding(view: View): ViewBinding =CoverTextBinding.bind(view)

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        inflate: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.cover_text, parent, false)
        if (inflate) {
            parent.addView(view)
        }
        return CoverTextBinding.bind(view)
    }

     override fun show(holder: ViewBinding, data: Any?, position: Int) {
        val _holder = holder as CoverTextBinding
        val _data = data as Comic

        // vThumb is used here, and the same drawable covers both the loading state and a failed
        // load.
        _holder.ivCover.load(_data.vThumb) {
            placeholder(R.drawable.ic_empty_picture)
            error(R.drawable.ic_empty_picture)
        }

        _holder.subtitleText.text =_data.title

        _holder.titleText.run{
            // When categories is null this sets null text, which a TextView shows as empty.
            text =_data.categories?.joinToString(" ")
        }
        super.onClick(_holder.cl,_holder,_data, position)
    }
}
