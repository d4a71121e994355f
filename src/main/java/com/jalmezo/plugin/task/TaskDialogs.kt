/*
 * Builds the welfare-task dialogs and a tip toast. Each dialog factory inflates a binding through
 * dialog(...), attaches its wiring with onBinding, and returns the fragment to the caller. Button
 * handlers dismiss the fragment before they invoke the action passed in. The bind-email dialog and
 * the coin-use tip hand their wiring to TaskDialogLambda and TaskDialogBinderFunction1.
 * showWelfareTipToast inflates its layout by hand, looks up each required child view, and throws
 * with the name of the first one it cannot find.
 */
package com.jalmezo.plugin.task

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jalmezo.plugin.task.activity.WelfareActivity
import com.jalmezo.plugin.task.activity.WelfareCallbackHandler
import com.jalmezo.plugin.task.activity.WelfareGrayButtonClickAction
import com.jalmezo.plugin.task.activity.WelfareRewardClaimAction
import com.jalmezo.plugin.task.activity.WelfareSpanAction
import com.jalmezo.plugin.task.activity.WelfareViewModelFactory
import com.jalmezo.plugin.task.bean.SignInBean
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.showDefaultToast
import com.melvitix.tools.widget.round.RoundLayout
import com.melvitix.tools.widget.round.RoundTextView
import taskbinding.DialogAdFailBinding
import taskbinding.DialogBindEmailBinding
import taskbinding.DialogDoubleUpBinding
import taskbinding.PopupBinding
import androidx.viewbinding.ViewBindings

object TaskDialogs {

    fun createTaskBindDialog(
        welfare: WelfareCallbackHandler,
    ): FastDialogFragment<*> {
        val fragment = dialog(DialogBindEmailBinding::inflate)
        // TaskDialogLambda kind 0 checks the typed email against its pattern. A matching address
        // goes to welfare and closes this fragment.
        fragment.onBinding { TaskDialogLambda(0, welfare, fragment)(it) }
        return fragment
    }

    fun createTaskDoubleDialog(
        data: TaskChildBean,
        spanAction: WelfareSpanAction,
        claimAction: WelfareRewardClaimAction
    ): FastDialogFragment<*> {
        val fragment = dialog(DialogDoubleUpBinding::inflate)
        fragment.onBinding {
            // The coin value gets a leading plus sign, so a coin of 50 shows as "+50".
            it.tvAward.text = "+${data.coin}"
            // 免广
            it.tvFree.setOnClickListener {
                // The dialog closes first and claimAction then runs with no argument. The watch
                // button below passes its clicked view to spanAction instead.
                fragment.dismiss()
                claimAction.invoke()
            }
            // 看广告
            it.tvWatch.setOnClickListener {
                fragment.dismiss()
                spanAction.invoke(it)
            }
        }
        return fragment
    }

    fun createAdLoadFailDialog(
        isAnswer: Boolean,
        action: WelfareGrayButtonClickAction
    ): FastDialogFragment<*> {
        val fragment = dialog(DialogAdFailBinding::inflate)
        fragment.onBinding {
            // Only the label depends on isAnswer. Close and retry behave the same: both dismiss
            // and hand the clicked view to the action.
            if (isAnswer) {
                it.tvContinue.text = "继续答题"
            } else {
                it.tvContinue.text = "继续观看"
            }
            it.ivClose.setOnClickListener({
                fragment.dismiss()
                action.invoke(it)
            })
            it.tvRetry.setOnClickListener({
                fragment.dismiss()
                action.invoke(it)
            })
        }
        return fragment
    }

    /**
     * Confirm closes the tip; cancel also sets "coinUseTipNoShow", so the tip is not shown again.
     */
    fun createCoinUseTipDialog(): FastDialogFragment<*> {
        val fragment = dialog(CoinUseTipDialogInflater)
        // Mode 0 of TaskDialogBinderFunction1 receives this fragment as the dialog its buttons act
        // on.
        fragment.onBinding(TaskDialogBinderFunction1(fragment, 0))
        return fragment
    }

    fun createSignInDoubleDialog(
        data: SignInBean,
        rewardFactory: WelfareViewModelFactory,
        amountFactory: WelfareViewModelFactory
    ): FastDialogFragment<*> {
        val fragment = dialog(DialogDoubleUpBinding::inflate)
        fragment.onBinding {
            // The sign-in has already added the coins: the free button only reloads through
            // amountFactory, while the ad button shows the reward ad through rewardFactory.
            it.tvAward.text = "+${data.coin}"
            // 免广
            it.tvFree.setOnClickListener {
                fragment.dismiss()
                // Both handlers take no argument, unlike createTaskDoubleDialog, where the watch
                // button passes its view.
                amountFactory.invoke()
            }
            // 看广告
            it.tvWatch.setOnClickListener {
                fragment.dismiss()
                rewardFactory.invoke()
            }
        }
        return fragment
    }

    fun showWelfareTipToast(
        title: String,
        content: String
    ) {
        // If no activity is current, the method returns quietly and nothing is shown.
        val activity = ActivityUtils.getCurrentActivity() ?: return
        val view = activity.layoutInflater.inflate(R.layout.toast_task, null, false)
        // Tracks the view being looked up so a missing one can be reported
        var missingId = R.id.iv
        // Views are checked in a fixed order: iv, rl, tv_get, tv_sub_title, tv_title. At each step
        // missingId holds the id being looked up, so the first null stops the chain with that id.
        // For example, if tv_get is absent, missingId stays R.id.tv_get and the exception below
        // names that resource. iv and rl are only checked for presence and are not kept.
        if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
            missingId = R.id.rl
            if (ViewBindings.findChildViewById<RoundLayout>(view, missingId) != null) {
                missingId = R.id.tv_get
                val getButton = ViewBindings.findChildViewById<RoundTextView>(view, missingId)
                if (getButton != null) {
                    missingId = R.id.tv_sub_title
                    val subTitleView = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (subTitleView != null) {
                        missingId = R.id.tv_title
                        val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (titleView != null) {
                            // The inflated root is cast to FrameLayout, so a layout with any other
                            // root type throws ClassCastException here.
                            val bind = PopupBinding(view as FrameLayout, getButton, subTitleView, titleView)
                            titleView.text = title
                            subTitleView.text = content
                            getButton.setOnClickListener {
                                // The current activity is looked up again when the button is
                                // clicked, not taken from the one captured above. The !! throws if
                                // no activity is current at that moment.
                                val current = ActivityUtils.getCurrentActivity()!!
                                current.startActivity(Intent(current, WelfareActivity::class.java))
                            }
                            showDefaultToast(bind.root)
                            // The page-show event is recorded only after every view was found and
                            // the toast was handed over.
                            VolcanoUtils.pageShow("welfareTipShow", "showSuccess")
                            return
                        }
                    }
                }
            }
        }
        // This point is reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
