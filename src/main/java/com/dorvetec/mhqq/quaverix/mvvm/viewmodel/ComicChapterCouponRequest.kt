/*
 * Fetches chapter details for coupon use only when the app config's ssvipCouponSwitch is 1 and the
 * current coupon's dumpType is 1. Otherwise it returns -1008 with "coupon null". API exceptions
 * become -1008 with the exception text.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension.tryCatch
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref
import session.UserSession

class ComicChapterCouponRequest(
    private val api: ApiUrl.ComicChapter,
    private val comicId: String,
    private val chapterId: String
) {

    suspend fun invoke(): Bean<*> {
        return Ref.ObjectRef<Bean<*>>().apply {
            this.element = Bean<Any>()
            // A null couponDetail makes the second test false, so the request is skipped.
            if (UserSession.config.ssvipCouponSwitch == 1 && UserSession.couponDetail?.dumpType == 1) {
                api.tryCatch({
                    handleException(this, it)
                }, ComicChapterDetailsRequest(this, comicId, chapterId)::invoke)
            } else {
                this.element = Bean<Any>(-1008, "coupon null")
            }
        }.element
    }

    companion object {
        private fun handleException(ref: Ref.ObjectRef<Bean<*>>, e: Exception) {
            ref.element = Bean<Any>(-1008, e.toString())
        }
    }
}
