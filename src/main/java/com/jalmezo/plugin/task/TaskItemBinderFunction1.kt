/*
 * Binds three result dialogs, chosen by kind: the task-complete reward (0), the sign-in reward (1)
 * and the payment success screen (2). data, callback and extra are untyped and each branch casts
 * them, so kind must match what the constructor received; the secondary constructor always builds
 * kind 2. The two reward branches share DialogTaskImgTwoButtonBinding. They use isDouble to show
 * either the single double button or the retry and direct pair, then attach a dismissing listener
 * to every button. The payment branch chooses its message and icon from the product type and shows
 * a recommendation list only when enough items are given.
 */
package com.jalmezo.plugin.task

import android.view.View
import com.quaverix.mvvm.view.activity.SpacingItemDecoration
import com.jalmezo.plugin.task.activity.WelfareRewardClaimAction
import com.jalmezo.plugin.task.activity.WelfareSpanAction
import com.jalmezo.plugin.task.activity.WelfareViewModelFactory
import com.jalmezo.plugin.task.bean.SignInBean
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.PayRecommendAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.ComicReadSkipper
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.PayVipSuccessBinding
import databinding.RoundImageTwoTextBinding
import com.jalmezo.plugin.task.databinding.DialogTaskImgTwoButtonBinding

/**
 * For kind 0, data is a TaskChildBean, callback a WelfareRewardClaimAction and extra a
 * WelfareSpanAction. For kind 1, data is a SignInBean, and callback and extra are both
 * WelfareViewModelFactory.
 */
internal class TaskItemBinderFunction1(
    private val fragment: FastDialogFragment<*>,
    private val data: Any?,
    private val callback: Any?,
    private val extra: Any?,
    private val kind: Int
) : Function1<Any, Unit> {
    
    /**
     * fragment supplies the strings and the activity, while dialog is the one that the close and
     * confirm buttons report to.
     */
    constructor(
        data: GooglePayResult?, fragment: FastDialogFragment<*>, recommendData: List<PayRecommendComic>?, dialog: FastDialogFragment<*>
    ) : this(fragment, data, recommendData, dialog, SHOW_PAY_COMPLETE)

    override fun invoke(p1: Any) {
        when (kind) {
            SHOW_DOUBLE_VIDEO -> {
                val taskChild = data as TaskChildBean
                val onDY = callback as WelfareRewardClaimAction
                val onDByCoin = extra as WelfareSpanAction
                val binding = p1 as DialogTaskImgTwoButtonBinding
                val coinDesc = binding.titleText
                val normalButton = binding.directButton
                val doubleNormalButton = binding.retryButton
                val doubleVideoButton = binding.doubleButton
                coinDesc.text = fragment.getString(R.string.task_complete)
                val exchangeCount = binding.rewardText
                // The reward shows as a plus sign followed by the coin value; for example, coin 20
                // gives +20.
                exchangeCount.text = """+${taskChild.coin}"""
                exchangeCount.visibility = View.VISIBLE
                val subtitle = binding.subtitleText
                subtitle.visibility = View.GONE
                val isDouble = taskChild.isDouble
                // isDouble 0 shows only doubleButton, 1 shows retryButton and directButton, and
                // any other value leaves visibility as the layout set it.
                when (isDouble) {
                    0 -> {
                        doubleVideoButton.visibility = View.VISIBLE
                        doubleNormalButton.visibility = View.GONE
                        normalButton.visibility = View.GONE
                    }

                    1 -> {
                        doubleVideoButton.visibility = View.GONE
                        doubleNormalButton.visibility = View.VISIBLE
                        normalButton.visibility = View.VISIBLE
                    }
                }
                // Listeners are attached to all three buttons, hidden or not. The video and direct
                // buttons share onDY and differ only by code 0 or 1.
                doubleVideoButton.setOnClickListener(InvokeThenDismissClickListener(onDY, fragment, 0))
                // TaskClickListener kind 0 passes the clicked view to onDByCoin and then dismisses
                // the fragment.
                doubleNormalButton.setOnClickListener(TaskClickListener(0, onDByCoin, fragment))
                normalButton.setOnClickListener(InvokeThenDismissClickListener(onDY, fragment, 1))
            }

            SHOW_SIGNIN_RESULT -> {
                val signIn = data as SignInBean
                val onDismiss = callback as WelfareViewModelFactory
                val onDismissWithBenefit = extra as WelfareViewModelFactory
                val binding = p1 as DialogTaskImgTwoButtonBinding
                val coinDesc = binding.titleText
                val remainingLabel = binding.directButton
                val doubleNormalButton = binding.retryButton
                val doubleVideoButton = binding.doubleButton
                coinDesc.text = fragment.getString(R.string.sign_in_success)
                val exchangeCount = binding.rewardText
                exchangeCount.text = """+${signIn.coin}"""
                exchangeCount.visibility = View.VISIBLE
                val subtitle = binding.subtitleText
                // Reads as the continuous check-in label, then the day count, then the days label;
                // for example, with coiledDays 5 the number 5 sits between the two strings.
                subtitle.text =
                    """${fragment.getString(R.string.continuous_check_ins)}${signIn.coiledDays}${
                        fragment.getString(
                            R.string.days
                        )
                    }"""
                // Touching outside the dialog calls onDismiss, the same callback that the double
                // and direct buttons use.
                fragment.setOnTouchOutside { onDismiss.invoke() }
                val isDouble = signIn.isDouble
                when (isDouble) {
                    0 -> {
                        doubleVideoButton.visibility = View.VISIBLE
                        doubleNormalButton.visibility = View.GONE
                        remainingLabel.visibility = View.GONE
                    }

                    1 -> {
                        doubleVideoButton.visibility = View.GONE
                        doubleNormalButton.visibility = View.VISIBLE
                        remainingLabel.visibility = View.VISIBLE
                    }
                }
                doubleVideoButton.setOnClickListener(InvokeThenDismissTaskListener(onDismiss, fragment, 0))
                // TaskClickListener kind 1 invokes onDismissWithBenefit and then dismisses the
                // fragment.
                doubleNormalButton.setOnClickListener(TaskClickListener(1, onDismissWithBenefit, fragment))
                remainingLabel.setOnClickListener(InvokeThenDismissTaskListener(onDismiss, fragment, 1))
            }

            else -> {
                val data = data as GooglePayResult?
                val recommendData = callback as List<PayRecommendComic>?
                val dialog = extra as FastDialogFragment<*>
                val binding = p1 as PayVipSuccessBinding
                val closeButton = binding.closeButton
                val icon = binding.resultIcon
                val recommendList = binding.recommendList
                val exchangeCount = binding.tvPaySuccessHint
                // Close reports code 2 and confirm reports code 3, both to dialog rather than to
                // fragment.
                closeButton.setOnClickListener(DialogCloseClickListener(dialog, 2))
                val confirmButton = binding.confirmButton
                confirmButton.setOnClickListener(DialogCloseClickListener(dialog, 3))
                if (data != null) {
                    val vipExpirationTime = data.vipExpirationTime
                    // Product types 1, 11, 12 and 13 with a non-empty expiration time get the VIP
                    // message and the VIP icon. For example, type 11 with an empty time falls
                    // through to the coin check below.
                    if ((data.productType == 1 || data.productType == 11 || data.productType == 12 || data.productType == 13) && !(vipExpirationTime == null || vipExpirationTime.isEmpty())) {
                        with(SpanUtils) {
                            val text = String.format(
                                fragment.getString(R.string.task_vip_valid_until), data.vipExpirationTime
                            ).toSpannableString()
                            val styled = text.setFontStyle(
                                data.vipExpirationTime!!,
                                color = with(BaseExtension) { fragment.requireActivity.getResColor(R.color.vip_tag_text) }
                            )
                            load(styled, exchangeCount)
                        }
                        icon.setImageResource(R.mipmap.task_reward_vip)
                    } else {
                        val numberOfGoldCoins = data.numberOfGoldCoins
                        // Only type 2 with a non-empty coin count gets the coin message and icon.
                        // Otherwise the generic hint is shown and the icon is left unchanged.
                        if (data.productType == 2 && !(numberOfGoldCoins == null || numberOfGoldCoins.isEmpty())) {
                            with(SpanUtils) {
                                val text = String.format(
                                    fragment.getString(R.string.task_coins_received), data.numberOfGoldCoins
                                ).toSpannableString()
                                val styled = text.setFontStyle(
                                    data.numberOfGoldCoins!!,
                                    color = with(BaseExtension) { fragment.requireActivity.getResColor(R.color.vip_tag_text) }
                                )
                                load(styled, exchangeCount)
                            }
                            icon.setImageResource(R.mipmap.task_reward_coin)
                        } else {
                            exchangeCount.text = fragment.getString(R.string.pay_success_hint)
                        }
                    }
                } else {
                    // A null result shows the same generic hint.
                    exchangeCount.text = fragment.getString(R.string.pay_success_hint)
                }
                // Recommendations appear only when there are at least three items; with two, the
                // whole container is hidden.
                if (recommendData == null || recommendData.isEmpty() || recommendData.size < 3) {
                    binding.recommendContainer.visibility = View.GONE
                } else {
                    recommendList.adapter = PayRecommendAdapter(fragment.requireActivity).apply {
                        set(recommendData)
                        // Item clicks go to ComicReadSkipper(0), with the row binding cast to
                        // RoundImageTwoTextBinding and the item cast to PayRecommendComic.
                        onItemClick = { v, b, item, pos -> ComicReadSkipper(0)(v, b as RoundImageTwoTextBinding, item as PayRecommendComic, pos) }
                    }
                    recommendList.addItemDecoration(SpacingItemDecoration(4))
                    recommendList.layoutManager =
                        LinearLayoutManager(fragment.requireActivity, LinearLayoutManager.HORIZONTAL, false)
                }
            }
        }
    }

    companion object {
        private const val SHOW_DOUBLE_VIDEO: Int = 0;
        private const val SHOW_SIGNIN_RESULT: Int = 1;
        private const val SHOW_PAY_COMPLETE: Int = 2;
    }
}
