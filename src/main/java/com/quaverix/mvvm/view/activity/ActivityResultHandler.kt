/*
 * Routes one callback payload to the activity picked by mode: 0 category, 1 third-party login, 2
 * new comics, 3 chapter list, any other value the VIP screen. It keeps no state and works on the
 * cast activity's fields, so a mode paired with the wrong activity type throws ClassCastException.
 */
package com.quaverix.mvvm.view.activity

import androidx.core.view.isVisible
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import app.user.contract.HomeHotViewModel
import databinding.ActivityUpdateChapterListBinding
import session.UserSession

class ActivityResultHandler(val activity: BaseActivity<*>, val mode: Int):(Any?)->Unit {
    override fun invoke(paramAny: Any?) {
        when (mode){
            0 -> with(activity as CategoryActivity){
                // The payload is a nullable category id, and each entry of categoryList whose id
                // matches it is selected and reloaded.
                val category: Int? = paramAny as Int?
                categoryList?.forEachIndexed { index, category1 ->
                    if (category == category1.id) {
                        // The adapter position is one past the list index, so list index 2 checks
                        // adapter item 3.
                        categoryAdapter.check(index + 1)
                        updateTitle()
                        genreIndex = category!!
                        loadComics()
                    }
                }

            }
            1 -> with(activity as LoginThirdActivity){
                    val error = paramAny as String?
                    log("google onFail: error = $error")
                    showDefaultToast(getString(R.string.googleplay_error))
            }
            2 -> with(activity as NewComicActivity){
                    // A reload runs only when the Bean carries a non-null UserInfo, and it uses
                    // the session's current gender.
                    if (((paramAny as Bean<*>).data as UserInfo?) != null)
                        (viewModel.value as HomeHotViewModel).getHomeNewComic(UserSession.gender)
            }
            3 ->with(activity as UpdateChapterListActivity){
                val bean = paramAny as Bean<*>
                val data = bean.data as UserInfo?
                val b = userInfo?.isEqual(data)?.not() ?: (data != null)
                // b is true when the stored user differs from the new data by isEqual, or when
                // none is stored and the data is non-null. When both are null, b is false.
                if (b){
                    (binding as ActivityUpdateChapterListBinding).vipView.isVisible =  UserSession.user?.isvip !in arrayOf(13, 14, 17)
                    updateVipViews()
                }
            }
            else -> with(activity as VipActivity){
                val bean = paramAny as Bean<*>
                val data = bean.data as UserInfo?
                val b = userInfo?.isEqual(data)?.not() ?: (data != null)
                if (b) {
                    if (userInfo?.isvip !in arrayOf(3, 4, 6, 13, 14, 17)) {
                        val isvip = (bean.data as UserInfo?)?.isvip
                        if (isvip != 3 && isvip != null) isvip.toInt()
                    }
                    // Saving the new data means the next call compares against it.
                    userInfo = bean.data as UserInfo?
                }
            }

        }

    }
}
