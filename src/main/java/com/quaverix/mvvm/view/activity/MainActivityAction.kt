/*
 * Dispatches one UI action for the main activity, chosen by an integer id, and returns either Unit
 * or a ready view model. Ids 0 and 1 open the app store, ids 2 through 14 each fetch one view
 * model from the activity's store and bind it to the activity, and ids 15 to 17 change floating
 * views or session state. Any id outside 0 to 17 falls to the final branch, which hides the coupon
 * float and stops its countdown. Because the result type is Any, callers must cast the returned
 * value to the view model type they expect.
 */
package com.quaverix.mvvm.view.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.CouponFloatView
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.AdConfigViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.AdViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.CouponGetViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.CouponQueryViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeLogoutRetainViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.HomeSERecommendViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.NewUserGiftViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.PayViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ShelfIsHaveUpdateViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserRefreshViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserThirdPartyLoginViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserToursLoginViewModelImpl
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserVipRightsViewModelImpl
import databinding.MainBinding
import session.UserSession
import kotlin.reflect.KClass

/**
 * The id is fixed at construction, so every call of one instance runs the same branch and can be
 * repeated.
 */
class MainActivityAction(val activity: MainActivity, val actionId: Int) : () ->
Any {
    /**
     * Each value from 0 to 17 is used by exactly one branch; an id such as 18 or -1 matches none
     * and reaches the else branch.
     */
    companion object {
        val AD_CONFIG_INDEX = 6
        val AD_INDEX = 7
        val VIP_INDEX = 8//获取Vip权益
        val SHELF_UPDATE_INDEX = 9//书架是否更新
        val THIRD_LOGIN_INDEX = 10
        val TOURS_LOGIN_INDEX = 11
        val NEW_USER_GIFT_INDEX = 12
        val COUPON_QUERY_INDEX = 13//优惠券查询
        val COUPON_GET_INDEX = 14//优惠券领取
        val HIDE_FLOAT_ENTRY_INDEX = 15
        val HOME_LOGOUT_RETAIN_INDEX = 4
        val U_REFRESH_INDEX = 2
        val HIDE_COUPON_FLOAT_INDEX = 17
        val HOME_SE_RECOMMEND_INDEX = 5
        val APP_STORE_PAY_INDEX = 1
        val APP_STORE_CP_INDEX = 0
        val SHOW_SILENCE_WELFARE_INDEX = 16
        val U_PAY_INDEX = 3
    }

    // Gets the view model under the provider's default key and binds it to the activity.
    private fun <T : BaseViewModel<*, *>> obtainViewModel(modelClass: KClass<T>): T {
        // Every instance made over the same viewModelStore shares cached models, so calls for one
        // class return the same instance while the store lives.
        val provider = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Building the key from the qualified name gives one fixed key per class, so a second
        // request for that class finds the stored model rather than creating another.
        val model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java)
        // This runs on every call, including when the provider returned a model that already
        // existed, so build must tolerate being called more than once.
        model.build(activity)
        return model
    }

    /**
     * Returns Unit for the view-only branches and the bound view model for ids 2 through 14.
     */
    override operator fun invoke(): Any {
        when (actionId) {
            // Ids 0 and 1 run identical code; each only opens the app store.
            APP_STORE_CP_INDEX ->{
                activity.openAppStore()
                return Unit
            }
            APP_STORE_PAY_INDEX -> {
                activity.openAppStore()
                return Unit
            }
            U_REFRESH_INDEX -> {
                return obtainViewModel(UserRefreshViewModelImpl::class)
            }
            U_PAY_INDEX -> {
                return obtainViewModel(PayViewModelImpl::class)
            }
            HOME_LOGOUT_RETAIN_INDEX -> {
                return obtainViewModel(HomeLogoutRetainViewModelImpl::class)
            }
            HOME_SE_RECOMMEND_INDEX -> {
                return obtainViewModel(HomeSERecommendViewModelImpl::class)
            }
            AD_CONFIG_INDEX -> {
                return obtainViewModel(AdConfigViewModelImpl::class)
            }
            AD_INDEX -> {
                return obtainViewModel(AdViewModelImpl::class)
            }
            VIP_INDEX -> {
                return obtainViewModel(UserVipRightsViewModelImpl::class)
            }
            SHELF_UPDATE_INDEX -> {
                return obtainViewModel(ShelfIsHaveUpdateViewModelImpl::class)
            }
            THIRD_LOGIN_INDEX -> {
                return obtainViewModel(UserThirdPartyLoginViewModelImpl::class)
            }
            TOURS_LOGIN_INDEX -> {
                return obtainViewModel(UserToursLoginViewModelImpl::class)
            }
            NEW_USER_GIFT_INDEX -> {
                return obtainViewModel(NewUserGiftViewModelImpl::class)
            }
            COUPON_QUERY_INDEX -> {
                return obtainViewModel(CouponQueryViewModelImpl::class)
            }
            COUPON_GET_INDEX -> {
                return obtainViewModel(CouponGetViewModelImpl::class)
            }
            HIDE_FLOAT_ENTRY_INDEX -> {
                (activity.binding as MainBinding).floatVipView.visibility = View.GONE
                // Recording the flag in the session keeps the hidden state apart from this view's
                // visibility.
                UserSession.isFloatEntryHidden = true
                return Unit
            }
            SHOW_SILENCE_WELFARE_INDEX -> {
                // The fragment at position 1 is selected first, and event 149 is posted after it,
                // with an empty second argument.
                activity.selectFragmentAt(1)
                EventUtils.post(BaseEvent(149, ""))
                return Unit
            }
            HIDE_COUPON_FLOAT_INDEX -> {
                (activity.binding as MainBinding).couponFloatView.visibility = View.GONE
                // Unlike the else branch, this id only hides the view and leaves any running
                // countdown untouched.
                return Unit
            }
            else -> {
                (activity.binding as MainBinding).couponFloatView.visibility = View.GONE
                // The else branch hides the view and also stops and drops its timer. A later
                // invocation then finds `countdown` null and skips the cancel.
                val couponFloatView: CouponFloatView = (activity.binding as MainBinding).couponFloatView
                if (couponFloatView.countdown != null) {
                    couponFloatView.countdown?.cancel()
                }
                couponFloatView.countdown = null
                return Unit
            }
        }
    }}
