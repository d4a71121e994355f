/*
 * Click listener that records a pageClick event keyed by the banner's book id, then passes the
 * banner to SkipUtil.jumpByBanner with the source vipAreaPage; mode only decides whether
 * ViewUtils.delay runs first.
 */
package app.home

import android.view.View
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil

// Mode 0 debounces the clicked view before tracking and opening the banner; other modes skip the debounce.
class BannerClickListener(@JvmField val banner: BannerInfo, @JvmField val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                // v!! throws when onClick gets a null view, so mode 0 needs a real view.
                ViewUtils.delay(v!!, 500L)
                VolcanoUtils.pageClick(mapOf("vipAreaPageClick" to banner.bookId.toString()))
                SkipUtil.jumpByBanner(banner, "vipAreaPage")
            }

            else -> {
                VolcanoUtils.pageClick(mapOf("vipAreaPageClick" to banner.bookId.toString()))
                SkipUtil.jumpByBanner(banner, "vipAreaPage")

            }
        }

    }
}
