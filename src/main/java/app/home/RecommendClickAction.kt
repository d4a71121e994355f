package app.home

import com.melvitix.tools.business.VolcanoUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList

/**
 * Reports a click in a recommend module before one of its items opens: kind 0 under the VIP
 * area's key, any other kind under the home page's key.
 */
class RecommendClickAction(
    @JvmField val recommend: HomeRecommendList.HomeRecommend,
    @JvmField val kind: Int
) : () -> Unit {

    override fun invoke() {
        VolcanoUtils.pageClick(mapOf((if (kind == 0) "vipModuleclick" else "moduleclick") to recommend.label))
    }
}
