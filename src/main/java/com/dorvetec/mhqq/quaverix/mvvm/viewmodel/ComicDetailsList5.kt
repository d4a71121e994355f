/*
 * Fetches details for one comic chapter only when the session config and coupon allow it;
 * otherwise it returns a -1008 Bean without calling the API.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import session.UserSession

class ComicDetailsList5(
    private val api: ApiUrl.ComicChapter,
    private val comicId: String,
    private val chapterId: String
) {
    suspend fun load(): Bean<*> {
        var response: Bean<*> = Bean<Any>()
        val coupon = UserSession.couponDetail
        // The API is called only if all three hold: ssvipCouponSwitch is 1, a coupon exists, and
        // its dumpType is 1; any miss yields "coupon null".
        if (UserSession.config.ssvipCouponSwitch != 1 || coupon == null || coupon.dumpType != 1) {
            response = Bean<Any>(
                -1008,
                "coupon null"
            )
        } else {
            with(BaseExtension) {
                api.tryCatch({
                    response = Bean<Any>(
                        -1008,
                        it.toString()
                    )
                }) {
                    response = getChapterDetails(comicId, chapterId)
                }
            }
        }

        return response
    }
}
