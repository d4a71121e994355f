/*
 * Opens the clicked banner through SkipUtil.jumpByBanner, with "banner" as the source when type is
 * 0 and "vipBanner" for any other type; position must index into items.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.view.View
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil

class BannerClickListener(
    val items: List<BannerInfo>,
    val type: Int
) : (View, BaseMultipleModel<*, *>, Int) -> Unit {
    override fun invoke(view: View, holder: BaseMultipleModel<*, *>, position: Int) {
        when (type) {
            0 -> {
                SkipUtil.jumpByBanner(items[position],"banner")
            }
            else -> {
                SkipUtil.jumpByBanner(items[position],"vipBanner")
            }
        }
    }
}
