/*
 * Handles a click on a home module's cover. It reports a pageClick event keyed moduleclick with
 * the module label, then opens info via SkipUtil.jumpByBanner with the "homePage" source.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.view.View
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil

class ModuleClickListener(
    val recommend: HomeRecommendList.HomeRecommend,
    val info: BannerInfo,
    val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Only type 0 passes the view to ViewUtils.delay with 500 first, so v must not be
                // null for that type.
                ViewUtils.delay(v!!, 500)
                VolcanoUtils.pageClick(mapOf("moduleclick" to recommend.label))
                SkipUtil.jumpByBanner(info, "homePage")
            }
            else -> {
                VolcanoUtils.pageClick(mapOf("moduleclick" to recommend.label))
                SkipUtil.jumpByBanner(info, "homePage")
            }
        }
    }
}
