/*
 * Lists payment options with at most one marked as selected. set gives selectedFlags one false
 * entry per item. show loads the icon with Coil, sets the caption and shows the leftImage marker
 * from that row's flag. select moves the single true flag and redraws the previous and new rows.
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
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import databinding.ImagePairBinding

class CheckoutCounterAdapter(context: Context) :
    BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {

    /**
     * Starts at 0, but set resets it to -1, so after data is loaded nothing is selected until
     * select is called.
     */
    var selectedIndex = 0
    val selectedFlags = ArrayList<Boolean>()

    override fun set(data: List<Any?>, callback: ((List<Any?>) -> Unit)?) {
        super.set(data, callback)
        selectedFlags.clear()
        selectedIndex = -1
        data.forEach { _ ->
            selectedFlags.add(false)
        }
    }

    override fun show(viewBinding: ViewBinding, data: Any?, position: Int) {
        viewBinding as ImagePairBinding
        data as CheckoutCounter

        data.apply {
            Coil.imageLoader(viewBinding.ivPayIcon.context).enqueue(
                ImageRequest.Builder(viewBinding.ivPayIcon.context).data(icon).target(viewBinding.ivPayIcon).build()
            )
            // Turns each literal backslash-n pair in the name into a real line break, so a
            // two-part name shows on two lines. A null name leaves the caption empty.
            viewBinding.caption.text = name?.replace("\\n", "\n")
        }

        viewBinding.leftImage.visibility =
            if (selectedFlags[position]) View.VISIBLE else View.GONE
        onClick(viewBinding.cl, viewBinding, data, position)
    }

    override fun setViewBinding(view: View): ViewBinding {
        return ImagePairBinding.bind(view)
    }

    override fun setViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = layoutInflater.inflate(R.layout.image_pair, parent, false)
        if (attachToRoot) parent.addView(view)
        return ImagePairBinding.bind(view)
    }

    /**
     * Out-of-range positions are ignored. Selecting index 1 after index 3 clears flag 3 and
     * redraws row 3, then sets flag 1 and redraws row 1.
     */
    fun select(position: Int) {
        // 选中项必须要有效
        if (position < 0 || position >= itemCount) return

        if (selectedIndex >= 0) {
            selectedFlags[selectedIndex] = false
            notifyItemChanged(selectedIndex)
        }

        selectedFlags[position] = true
        notifyItemChanged(position)
        selectedIndex = position
    }
}
