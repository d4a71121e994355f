/*
 * Animates tab items when the selection changes. The selected tab's icon scales to 1.3 and rises 6
 * pixels while its indicator fades in. Unselecting returns the icon to scale 1 at its normal
 * position and fades the indicator out.
 */
package com.jalmezo.plugin.task.activity

import android.widget.ImageView
import databinding.DragFloatBinding
import tab.ItemStyler
import tab.TabItem

class TabScaleListener: ItemStyler {

    override fun onTabUnselected(item: TabItem?) {
        item?.also {
            item.iconView.animate()?.run {
                scaleX(1.0f)
                scaleY(1.0f)
                translationY(0.0f)
                start()
            }
            // Tabs without a custom view skip the indicator fade. The view is bound through
            // DragFloatBinding on every call to reach ivIndicator.
            item.customView?.also { view ->
                val binding = DragFloatBinding.bind(view)
                (binding.ivIndicator as ImageView).animate().alpha(0f).start()
            }
        }
    }

    override fun onTabSelected(item: TabItem?) {
        item?.also {
            item.iconView.animate()?.run {
                scaleX(1.3f)
                scaleY(1.3f)
                translationY(-6f)
                start()
            }
            item.customView?.also { view ->
                val binding = DragFloatBinding.bind(view)
                (binding.ivIndicator as ImageView).animate().alpha(1f).start()
            }
        }
    }
}
