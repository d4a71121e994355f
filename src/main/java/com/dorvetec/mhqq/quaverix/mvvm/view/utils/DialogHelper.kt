/*
 * Builds the app's dialogs on top of the dialog factory. Each method inflates a binding, sets
 * gravity, animations and cancel rules, and attaches a binder that fills the views. Most methods
 * only configure and return the FastDialogFragment and leave show to the caller; showCouponDialog
 * and showChangeUserTipDialog show the dialog themselves. The update prompt passes one BooleanRef
 * to its binder, its confirm listener and its dismiss handler, so the flag set on confirm reaches
 * the dismiss handler.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.room.a0_2
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.MultiActionLambda
import com.jalmezo.plugin.task.TaskDialogLambda
import com.jalmezo.plugin.task.TaskDialogBinderFunction1
import com.jalmezo.plugin.task.TaskItemBinderFunction1
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.NewUserGift
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.quaverix.mvvm.view.activity.ActivityResultAction
import com.quaverix.mvvm.view.activity.LoginThirdActivity
import com.quaverix.mvvm.view.activity.MainActivity
import databinding.LoginThirdDialogBinding
import databinding.ChangeUserTipBinding
import databinding.CouponDialogBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding
import com.dorvetec.mhqq.quaverix.databinding.DialogNewUserBenefitsBinding
import databinding.NewUserGiftBinding
import databinding.PaySuccessBinding
import databinding.PayVipSuccessBinding
import databinding.UpdatePromptBinding
import kotlin.Unit
import kotlin.jvm.internal.Ref

object DialogHelper {

    /**
     * 加载弹窗
     */
    fun showLoadingDialog(): FastDialogFragment<*> {
        return dialog(DialogLoadingBinding::inflate).apply {
            gravity = Gravity.CENTER
            // It has no window animation, and outside taps cannot close it.
            windowAnimations = com.melvitix.tools.R.style.dialog_anim_null
            canceledOnTouchOutside = false
        }
    }

    /**
     * 新用户福利弹窗
     */
    fun showNewUserBenefitDialog(): FastDialogFragment<*> {
        return dialog(DialogNewUserBenefitsBinding::inflate).apply {
            gravity = Gravity.CENTER
            onBinding(TaskDialogBinderFunction1(this, 1))
        }
    }

    /**
     * 优惠券弹窗
     */
    fun showCouponDialog(
        activity: BaseActivity<*>,
        detail: CouponDetail?,
        callback: (FastDialogFragment<*>, Int) -> Unit,
    ): FastDialogFragment<*>? {
        // A null detail returns null without showing anything, so callers must handle the null.
        detail ?: return null
        // detail.type picks the variant: 1 is the first coupon, 2 the delayed one bound with kind
        // 0, and 3 the special one bound with kind 1. Any other type returns null and shows
        // nothing.
        return when (detail.type) {
            1 -> {
                //首张优惠券
                dialog(CouponDialogBinding::inflate).apply {
                    canceledOnTouchOutside = false
                    // Only the first coupon also sets dialogCancelable to false; the other two
                    // leave it at its default.
                    dialogCancelable = false
                    onBinding(MultiActionLambda(detail, 8, callback, this))
                    // Types 2 and 3 send their event from CouponDialogBinder when binding runs;
                    // this one is sent here, before show is called.
                    VolcanoUtils.pageShow(mapOf("couponShow" to "firstCoupon",
                        "couponShowLocation" to activity.javaClass.simpleName))

                    // The dialog is shown at once on the activity's fragment manager, so the
                    // returned fragment is already showing.
                    show(activity.supportFragmentManager)

                }
            }

            2 -> {
                //延时优惠券
                dialog(CouponDialogBinding::inflate).apply {
                    canceledOnTouchOutside = false
                    onBinding(CouponDialogBinder(activity, detail, callback, this, 0))
                    show(activity.supportFragmentManager)

                }
            }

            3 -> {
                //特惠优惠券
                dialog(CouponDialogBinding::inflate).apply {
                    canceledOnTouchOutside = false
                    onBinding(CouponDialogBinder(activity, detail, callback, this, 1))
                    show(activity.supportFragmentManager)

                }
            }

            else -> null
        }

    }

    /**
     * VIP购买成功
     */
    fun showPayVipSuccessDialog(
        result: GooglePayResult,
        list: List<PayRecommendComic>?,
    ): FastDialogFragment<*> {
        return dialog(PayVipSuccessBinding::inflate).apply {
            // It slides up from the bottom; onDismiss gets DialogDismissListener with 0 here and 1
            // for the wallet dialog.
            gravity = Gravity.BOTTOM
            windowAnimations = com.melvitix.tools.R.style.dialog_anim_bottom_up
            onBinding(TaskItemBinderFunction1(result, this, list, this))
            onDismiss = DialogDismissListener(0)
        }
    }


    /**
     * 钱包支付成功
     */
    fun showPayWalletSuccessDialog(
        result: GooglePayResult,
        list: MutableList<PayRecommendComic>?,
    ): FastDialogFragment<*> {
        return dialog(PaySuccessBinding::inflate).apply {
            gravity = Gravity.BOTTOM
            windowAnimations = com.melvitix.tools.R.style.dialog_anim_bottom_up
            onBinding(MultiActionLambda(result, 7, this, list))
            onDismiss = DialogDismissListener(1)
        }
    }


    /**
     * 新用户礼包
     */
    fun showNewUserGiftDialog(gift: NewUserGift, dismissCallback: () -> Unit): FastDialogFragment<*> {
        return dialog(NewUserGiftBinding::inflate).apply {
            gravity = Gravity.CENTER
            onBinding { TaskDialogLambda(6, gift, this)(it) }
            // The caller's dismissCallback is handed to a0_2 with 14 inside the dismiss handler.
            onDismiss = { a0_2(dismissCallback, 14)(it) }
        }
    }

    /**
     * 同意条款帮助弹窗
     */
    fun showAgreeTermsHelpDialog(
        activity: LoginThirdActivity,
        finishCallback: ActivityResultAction,
    ): FastDialogFragment<*> {
        return dialog(LoginThirdDialogBinding::inflate).apply {
            gravity = Gravity.CENTER
            onBinding(MultiActionLambda(activity, 6, this, finishCallback))
        }
    }

    /**
     * 更新提示窗口
     * @param onConfirm 确定按钮点击回调
     * @param forced 是否强制更新
     */
    fun showUpdatePromptDialog(
        activity: MainActivity,
        onConfirm: Function0<Unit>,
        forced: Boolean,
        updateContent: String,
    ): FastDialogFragment<*> {
        // A fresh flag for each call keeps each prompt's confirm state separate; it starts false
        // and UpdateClickListener sets it to true on confirm.
        val dismissedFlag = Ref.BooleanRef()
        return dialog(UpdatePromptBinding::inflate).apply {
            gravity = Gravity.CENTER
            onBinding(UpdatePromptBinder(updateContent,forced,activity,dismissedFlag,this,onConfirm))
            onDismiss = { a0_2(dismissedFlag, 13)(it) }
            // A forced update cannot be closed by an outside tap, the back key or the dialog's own
            // cancel setting. The binder also hides the close button, leaving only the confirm
            // button.
            canceledOnTouchOutside = !forced
            isCancelable = !forced
            dialogCancelable = !forced
        }
    }

    /**
     * 更改用户提示
     */
    fun showChangeUserTipDialog(activity: FragmentActivity) {
        val fragment = dialog(ChangeUserTipBinding::inflate)
        // The dialog is bound and shown in one chain and nothing is returned, so the caller gets
        // no handle to dismiss it.
        fragment.onBinding { TaskDialogLambda(fragment, activity)(it) }.show(activity.supportFragmentManager)
    }

}
