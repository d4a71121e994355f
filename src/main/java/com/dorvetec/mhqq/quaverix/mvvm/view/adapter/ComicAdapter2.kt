/*
 * Shows comic rows with an optional checkbox column for multi-selection. checkedFlags holds one
 * entry per item: each add appends false entries, set rebuilds the list and del removes the
 * matching entry, so show can read checkedFlags[position] to choose the selected or unselected
 * check image. displayMode picks nowChapter (1) or followTime (any other value) for the time text,
 * and showCheckbox toggles the checkbox views.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import databinding.ItemComicBinding

class ComicAdapter2(context: Context) : BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {

    /**
     * Every data change must go through these overrides. An item added any other way would leave
     * show reading the wrong row's flag, or reading past the end.
     */
    val checkedFlags = ArrayList<Boolean>()

    var showCheckbox: Boolean = false

    var displayMode: Int = 1

    override fun add(data: Any?, callback: ((Int, Any?) -> Unit)?) {
        // A non-Comic item throws ClassCastException here, before any flag is added.
        data as Comic
            checkedFlags.add(false)
        super.add(data, callback)
    }

    override fun add(data: List<Any?>, callback: ((Int, List<Any?>) -> Unit)?) {
        // The element type of a List is erased at runtime, so this cast does not check that each
        // item is a Comic.
        data as List<Comic>
        data.forEach {
            checkedFlags.add(false)
        }
        super.add(data, callback)
    }

    override fun set(data: List<Any?>, callback: ((List<Any?>) -> Unit)?) {
        super.set(data, callback)
        checkedFlags.clear()
        data.forEach {
            checkedFlags.add(false)
        }
    }

    override fun del(position: Int, callback: ((Int, Any?) -> Unit)?) {
        // Removes the flag at the same index, so later flags stay aligned with their shifted rows.
        super.del(position, callback)
        checkedFlags.removeAt(position)
    }

    override fun show(viewBinding: ViewBinding, data: Any?, position: Int) {
        viewBinding as ItemComicBinding
        data as Comic

        data.apply {
            // allowHardware(false) makes Coil decode a software bitmap instead of a hardware one.
            Coil.imageLoader(viewBinding.ivCover.context).enqueue(ImageRequest.Builder(viewBinding.ivCover.context).data(vThumb)
                .target(viewBinding.ivCover)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .allowHardware(false)
                .build())
            viewBinding.newBadge.visibility = if (isNew == 1) View.VISIBLE else View.GONE
            viewBinding.titleText.text = title
            viewBinding.timeText.text =
                if (displayMode == 1) nowChapter else followTime
            viewBinding.ivCheck.visibility = if (showCheckbox) View.VISIBLE else View.GONE
            viewBinding.checkArea.visibility = if (showCheckbox) View.VISIBLE else View.GONE
            val checked = checkedFlags[position]
            Coil.imageLoader(viewBinding.ivCheck.context).enqueue(
                ImageRequest.Builder(viewBinding.ivCheck.context)
                    .data(
                        if (checked)
                            R.drawable.select_selected
                        else
                            R.drawable.select_unselected
                    )
                    .target(viewBinding.ivCheck)
                    .build())
        }

        onClick(viewBinding.cl, viewBinding, data, position)
    }

    override fun setViewBinding(view: View): ViewBinding {
        return ItemComicBinding.bind(view)
    }

    override fun setViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_comic, parent, false)
        if (attachToRoot) parent.addView(view)
        return ItemComicBinding.bind(view)
    }
}
