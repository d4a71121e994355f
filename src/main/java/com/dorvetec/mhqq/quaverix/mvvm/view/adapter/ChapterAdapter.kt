/*
 * Binds ChapterList items into the avatar row layout: the cover is loaded from thumb, the title
 * goes into the name text, and an icon is shown or hidden by status. The cl view is passed to the
 * base class onClick as the click target.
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
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import databinding.AvatarRowBinding

class ChapterAdapter(context: Context): BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {
    override fun setViewBinding(view: View): ViewBinding =AvatarRowBinding.bind(view)

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        inflate: Boolean
    ): ViewBinding {
        // The view is not attached during inflation; it is added only when inflate is true.
        val view = inflater.inflate(R.layout.avatar_row, parent, false)
        if (inflate) {
            parent.addView(view)
        }
        return AvatarRowBinding.bind(view)
    }

     override fun show(holder: ViewBinding, data: Any?, position: Int) {
        val _holder = holder as AvatarRowBinding
        val _data = data as ChapterList

        _holder.ivCover.load(_data.thumb)
        _holder.nameText.text =_data.title
        // A status of 1 hides the icon; any other value, 0 included, shows it.
        _holder.icon.visibility=if(_data.status==1) View.GONE else View.VISIBLE
        super.onClick(_holder.cl,_holder,_data, position)
    }
}
