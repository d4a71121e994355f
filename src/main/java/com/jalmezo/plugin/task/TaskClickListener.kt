/*
 * Handles clicks for several dialogs and views in one class. kind picks the branch in onClick, and
 * owner and target are untyped values that each branch casts to the types it expects. A listener
 * built with a kind whose arguments don't match throws ClassCastException on its first click. The
 * branches for kinds 0, 1, 4 and 5 end by dismissing the FastDialogFragment held in target, while
 * the comic and tag branches only forward the click to a callback that may be null.
 */
package com.jalmezo.plugin.task

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quaverix.mvvm.view.activity.ActivityResultAction
import com.quaverix.mvvm.view.activity.LoginThirdActivity
import com.quaverix.mvvm.view.activity.SettingActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.jalmezo.plugin.task.activity.WelfareSpanAction
import com.jalmezo.plugin.task.activity.WelfareViewModelFactory
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LogoutRetain
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicAdapter4
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.tag.TagView
import session.UserSession
import model.TagItem

/**
 * kind selects the branch. owner holds the callback or host and target holds the dialog or data
 * item, and kind fixes the types of both.
 */
internal class TaskClickListener(
    private val kind: Int,
    private val owner: Any?,
    private val target: Any?
) : View.OnClickListener {

    /**
     * Reorders its arguments so the button code becomes kind: 0 picks OTHERS_BUTTON_BENEFIT and 1
     * picks OTHERS_BUTTON, with the callback as owner and the fragment as target.
     */
    constructor(
        fragment: FastDialogFragment<*>, onDismissWithBenefit: Any?,
        othersButton: Int
    ) : this(othersButton, onDismissWithBenefit, fragment)

    override fun onClick(v: View) {
        when (kind) {
            OTHERS_BUTTON -> {
                val onDismissWithBenefit = owner as WelfareViewModelFactory
                val fragment = target as FastDialogFragment<*>
                onDismissWithBenefit.invoke()
                fragment.dismiss()
            }

            // Unlike kind 1, the callback receives the clicked view.
            OTHERS_BUTTON_BENEFIT -> {
                val byCoin = owner as WelfareSpanAction
                val fragment = target as FastDialogFragment<*>
                byCoin.invoke(v)
                fragment.dismiss()
            }

            // Nothing constructs this kind (no caller passes 2), so it does nothing.
            HANDLE_DIALOG_CLICK -> Unit

            DIALOG_COMIC_CLICK -> {
                val comic = target as Comic
                val recommendDataRecent = owner as ComicAdapter4
                comic.apply {
                    // A null onLikeItemClick makes this click a no-op.
                    recommendDataRecent.onLikeItemClick?.invoke(this)
                }
            }

            // Kind 4 logs the click, then either logs out in place or sends the user to log in,
            // and it dismisses the dialog in both cases.
            CANCEL_VIP_CANCEL -> {
                val logoutFrom = owner as FragmentActivity
                val fragment = target as FastDialogFragment<*>

                // 处理取消VIP弹窗点击
                VolcanoUtils.pageShow("cancelVipClick","loginClick")
                // Only a SettingActivity host clears the stored user and the session fields and
                // posts event 107. Any other activity opens LoginThirdActivity with from set to
                // cancelVipDialog.
                when (logoutFrom) {
                    is SettingActivity -> {
                        // 清空用户信息
                        SharedPreferencesUtils.remove("userInfo")
                        UserSession.user = null
                        UserSession.userLiveData.set(Bean())
                        UserSession.token = ""
                        UserSession.userId = ""
                        UserSession.casualToken = ""
                        UserSession.couponDetail = null
                        UserSession.coupons.clear()
                        UserSession.casualToken = ""
                        EventUtils.post(BaseEvent<Any?>(107, null))
                    }

                    else -> {
                        // 跳转到登录页面
                        val bundle = Bundle().apply { putString("from", "cancelVipDialog") }
                        // With no current activity nothing is launched, but the dialog is still
                        // dismissed below.
                        ActivityUtils.getCurrentActivity()?.let { currentActivity ->
                            currentActivity.startActivity(Intent(currentActivity, LoginThirdActivity::class.java).putExtras(bundle))
                        }
                    }
                }
                fragment.dismiss()
            }

            SHOW_PRIVACY_POLICY -> {
                val fragment = target as FastDialogFragment<*>

                // 处理隐私政策弹窗同意按钮点击
                val invoke = owner as ActivityResultAction
                VolcanoUtils.pageClick("privacyAgreementClick","agreeClick")
                // Dismissal is requested before the callback runs, so the callback runs after the
                // dialog has been told to close.
                fragment.dismiss()
                invoke.invoke()
            }

            else -> {
                // Any kind not matched above, including values outside 0 to 5, is treated as a tag
                // click. A null onItemClickListener makes it a no-op.
                val tagView = owner as TagView
                val data = target as TagItem
                tagView.onItemClickListener?.invoke(v, data)
            }
        }
    }

    companion object {
        private const val OTHERS_BUTTON: Int = 1;
        private const val OTHERS_BUTTON_BENEFIT: Int = 0;
        private const val HANDLE_DIALOG_CLICK: Int = 2;
        private const val DIALOG_COMIC_CLICK: Int = 3;
        private const val CANCEL_VIP_CANCEL: Int = 4;
        private const val SHOW_PRIVACY_POLICY: Int = 5;
    }
}
