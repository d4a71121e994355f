/*
 * Runs one of several UI or data tasks from a single function object, chosen by an integer type
 * code: editing a DataStore preference, routing a deep link from MainActivity, adding link spans
 * to agreement text, and binding the views of exit, login, payment-success and coupon dialogs.
 * Each active branch casts the three constructor values and the argument p1 to the types it
 * expects. A caller must therefore pair each type code with matching values, or a
 * ClassCastException follows. Instances hold no mutable state, so one object can be invoked again,
 * and each call redoes its whole binding.
 */
package com.melvitix.tools.utils

import android.content.Intent
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.jalmezo.plugin.task.DialogCloseClickListener
import com.jalmezo.plugin.task.TaskClickListener
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkRoute
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkSource
import com.dorvetec.mhqq.quaverix.app.helper.PendingDeepLink
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LogoutRetain
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.quaverix.mvvm.view.activity.AboutUsActivity
import com.quaverix.mvvm.view.activity.AboutUsSpanClickAction
import com.quaverix.mvvm.view.activity.ActivityResultAction
import com.quaverix.mvvm.view.activity.DialogActionClickListener
import com.quaverix.mvvm.view.activity.LeaderboardActivity
import com.quaverix.mvvm.view.activity.LoginThirdActivity
import com.quaverix.mvvm.view.activity.LoginThirdFunction
import com.quaverix.mvvm.view.activity.MainActivity
import com.quaverix.mvvm.view.activity.ReadHotRankActivity
import com.quaverix.mvvm.view.activity.RetainReadClickListener
import com.quaverix.mvvm.view.activity.SpacingItemDecoration
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.ComicReaderActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.PayRecommendAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.ComicReadSkipper
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.MultiClickListener
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.ComicReadViewModelImpl
import databinding.ComicReaderDialogBinding
import databinding.CouponDialogBinding
import databinding.ExitMainDialogBinding
import databinding.PaySuccessBinding
import databinding.LoginThirdDialogBinding
import session.UserSession

/**
 * Shared callback whose behaviour is selected by [type]; the three captured values are passed in
 * as [first], [second] and [third].
 */
class MultiActionLambda(
    val first: Any?,
    val type: Int,
    val second: Any?,
    val third: Any?
) : (Any?) -> Unit {
    /**
     * Unchecked casts are needed because generic types such as Preferences.Key<Any?> and Function1
     * cannot be checked at runtime, so a wrong type argument shows up only later, where the value
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Unit {
        // Every branch ends in Unit, so the when yields Unit for invoke. An unrecognised type code
        // falls through to else and does nothing.
        return when (type) {
            // DataStoreUtils.update's edit: the value under key first, or the default third, is
            // replaced by what the transform second makes of it.
            0 -> (p1 as MutablePreferences).let { preferences ->
                val key = first as Preferences.Key<Any?>
                // Example: if the key is absent, third is 0 and the transform adds one, then
                // preferences[key] ?: third gives 0 and the key is stored as 1. A stored value
                // that is explicitly null also falls back to third.
                preferences[key] = (second as Function1<Any?, Any?>)(preferences[key] ?: third)
            }

            1 -> (first as MainActivity).let { mainActivity ->
                val pendingLink = second as PendingDeepLink
                // p1 is cast to String before the path is checked, so every route needs a non-null
                // String chapter id, even though only /comicRead uses it.
                val deepLinkRoute = third as DeepLinkRoute
                val chapterId = p1 as String
                // Only /comicRead passes this tag on; the /readRank branch always sends
                // "deepLink", whatever the source.
                val from = if (pendingLink.source == DeepLinkSource.SOLAR_ENGINE) "seLink" else "deepLink"
                // Paths that match no branch are ignored without error.
                when (deepLinkRoute.path) {
                    "/homeRank" -> mainActivity.startActivity(Intent(mainActivity, LeaderboardActivity::class.java))
                    "/readRank" -> mainActivity.startActivity(Intent(mainActivity, ReadHotRankActivity::class.java).putExtra("from", "deepLink"))
                    "/video" -> {
                        // A missing user or any welfare value other than 1 skips the event
                        // entirely.
                        if (UserSession.user?.welfare == 1) {
                            EventUtils.post(BaseEvent(146, null))
                        }
                    }

                    "/homeUpdate" -> {
                        EventUtils.post(BaseEvent(147, 1))
                    }

                    "/comicRead" -> {
                        // Throws IllegalStateException when the route has no comic id, so a
                        // /comicRead link must carry one.
                        val comicId = checkNotNull(deepLinkRoute.comicId)
                        mainActivity.startActivity(
                            Intent(mainActivity, ComicReaderActivity::class.java)
                                .putExtra("comicId", comicId)
                                .putExtra("chapterId", chapterId)
                                .putExtra("from", from)
                        )
                    }
                }
                // Gives the let block a Unit result, so this branch matches the other cases of the
                // when.
                Unit
            }

            2 -> (first as String).let { userAgreement ->
                val privacyPolicy = second as String
                // The second and third values are in the reverse order from type 3, where the
                // activity comes second and privacy policy third.
                val activity = third as AboutUsActivity
                val contentString = p1 as SpannableString
                with(SpanUtils) {
                    // The index passed to AboutUsSpanClickAction, 0 for the agreement and 1 for
                    // the policy, tells the click handler which link was tapped.
                    contentString.setOnClick(userAgreement, action = AboutUsSpanClickAction(activity, 0))
                    contentString.setOnClick(privacyPolicy, action = AboutUsSpanClickAction(activity, 1))
                }
                Unit
            }

            3 -> (first as String).let { userAgreement ->
                val context = second as LoginThirdActivity
                val privacyPolicy = third as String
                val contentString = p1 as SpannableString
                with(SpanUtils) {
                    // Both phrases are coloured before the click spans are attached, and the
                    // colour is resolved from the activity's resources.
                    contentString.setFontStyle(userAgreement, color = ContextCompat.getColor(context, R.color.base_green_color))
                    contentString.setFontStyle(privacyPolicy, color = ContextCompat.getColor(context, R.color.base_green_color))
                    // LoginThirdFunction receives 1 for the agreement and 2 for the policy, which
                    // keeps the two taps apart.
                    contentString.setOnClick(userAgreement, action = LoginThirdFunction(context, 1))
                    contentString.setOnClick(privacyPolicy, action = LoginThirdFunction(context, 2))
                }
                Unit
            }

            4 -> (first as LogoutRetain).let { logoutRetain ->
                val dialog = second as FastDialogFragment<*>
                val activity = third as MainActivity
                val binding = p1 as ExitMainDialogBinding
                // The continue button and the cover image share a listener class and differ only
                // in the index, 0 here and 1 below.
                binding.tvContinueRead.setOnClickListener(RetainReadClickListener(dialog, logoutRetain, 0))
                val ivComicImage = binding.ivComicImage
                val imageLoader = Coil.imageLoader(ivComicImage.context)
                val requestBuilder = ImageRequest.Builder(ivComicImage.context)
                requestBuilder.data(logoutRetain.thumb)
                requestBuilder.target(ivComicImage)
                requestBuilder.placeholder(R.mipmap.cover_placeholder)
                requestBuilder.error(R.mipmap.cover_placeholder)
                // The load is enqueued asynchronously. Because the placeholder and error drawables
                // are the same, a failed or empty thumb leaves the cover placeholder showing.
                imageLoader.enqueue(requestBuilder.build())
                ivComicImage.setOnClickListener(RetainReadClickListener(dialog, logoutRetain, 1))
                // The exit button gets the activity as well as the dialog, so the listener can act
                // on MainActivity rather than only close the dialog.
                binding.tvExit.setOnClickListener(DialogActionClickListener(dialog, activity))
                Unit
            }

            // The reader binds its logout-retain dialog itself and nothing constructs type 5.
            5 -> Unit
            6 -> (first as LoginThirdActivity).let { context ->
                val dialog = second as FastDialogFragment<*>
                val callback = third as ActivityResultAction
                val binding = p1 as LoginThirdDialogBinding
                // All three labels are set here instead of in the layout, because this binding is
                // reused with these strings.
                binding.tvTitle.text = context.getString(R.string.login_dialog_title)
                binding.tvCancel.text = context.getString(R.string.base_onLine_service)
                binding.tvConfirm.text = context.getString(R.string.login_dialog_enter)
                // Cancel and confirm differ: cancel closes the dialog with code 12, while confirm
                // hands the dialog and callback to TaskClickListener with code 5.
                binding.tvCancel.setOnClickListener(DialogCloseClickListener(dialog, 12))
                binding.tvConfirm.setOnClickListener(TaskClickListener(dialog, callback, 5))
                Unit
            }

            7 -> (first as GooglePayResult).let { result ->
                val dialog = second as FastDialogFragment<*>
                val list = third as List<*>?
                val binding = p1 as PaySuccessBinding
                // The close view and the confirm button both only close the dialog, passing codes
                // 4 and 5 to the shared listener.
                binding.vClose.setOnClickListener(DialogCloseClickListener(dialog, 4))
                binding.tvConfirm.setOnClickListener(DialogCloseClickListener(dialog, 5))
                // The gold-coin hint and icon replace the defaults only for productType 2 with a
                // non-empty coin count. In every other case the layout's own text and image
                // remain.
                if (result.productType == 2 && !result.numberOfGoldCoins.isNullOrEmpty()) {
                    with(SpanUtils) {
                        // The coin count fills the format string and then the same substring is
                        // coloured red. The !! cannot throw, because the condition above ruled out
                        // null.
                        String.format(dialog.getString(R.string.gold_coin_rewards), result.numberOfGoldCoins)
                            .toSpannableString()
                            .setFontStyle(result.numberOfGoldCoins!!, color = with(BaseExtension) { dialog.requireActivity.getResColor(R.color.base_red_color) })
                            .load(binding.tvPaySuccessHint)
                    }
                    binding.ivPayResult.setImageResource(R.mipmap.icon_cd_gold)
                }
                // The carousel needs at least three items. For example, a list of two, an empty
                // list or null hides the whole recommend group.
                if (!list.isNullOrEmpty() && list.size >= 3) {
                    dialog.requireActivity.let {
                        binding.rvRecommend.apply {
                            adapter = PayRecommendAdapter(it).apply {
                                set(list as List<Any>)
                                // ComicReadSkipper(1) is cast to the adapter's four-argument click
                                // type. The cast is not checked here, so a mismatch would show up
                                // only when an item is clicked.
                                onItemClick = ComicReadSkipper(1) as (View, ViewBinding, Any, Int) -> Unit
                            }
                            addItemDecoration(SpacingItemDecoration(5))
                            // The list scrolls horizontally, with the spacing decoration added
                            // before the layout manager.
                            layoutManager = LinearLayoutManager(dialog.requireActivity, RecyclerView.HORIZONTAL, false)
                        }
                    }
                } else binding.groupRecommend.visibility = View.GONE
                Unit
            }

            8 -> (first as CouponDetail).let { data ->
                val action = second as Function2<*, *, *>
                val dialog = third as FastDialogFragment<*>
                val binding = p1 as CouponDialogBinding
                // The existing ConstraintLayout params are edited in place and assigned back, so
                // the new margins and ratio take effect.
                binding.ivCoupon.layoutParams = (binding.ivCoupon.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Only the left and right margins change, each set to SizeUtils.getPx(48f)
                    // truncated to Int. The top and bottom margins are read back and kept as they
                    // were.
                    setMargins(
                        SizeUtils.getPx(48f).toInt(),
                        (binding.ivCoupon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        SizeUtils.getPx(48f).toInt(),
                        (binding.ivCoupon.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                    // Fixes the coupon image's shape at width 278 to height 358, so its height
                    // follows the width left over after the margins.
                    dimensionRatio = "278:358"
                }

                val ivCouponImage = binding.ivCoupon
                // Tapping the coupon passes the action, dialog and coupon data to
                // MultiClickListener with code 1.
                ivCouponImage.setOnClickListener(MultiClickListener(action, dialog, data, 1))
                val imageLoader = Coil.imageLoader(ivCouponImage.context)
                val requestBuilder = ImageRequest.Builder(ivCouponImage.context)
                requestBuilder.data(data.img)
                requestBuilder.target(ivCouponImage)
                requestBuilder.placeholder(R.drawable.discount_card)
                requestBuilder.error(R.drawable.discount_card)
                // A missing or failing coupon image falls back to the discount_card drawable,
                // which is also shown while the image loads.
                imageLoader.enqueue(requestBuilder.build())
                // Close uses code 7, which sets it apart from the other dialogs' close codes in
                // this class.
                binding.ivClose.setOnClickListener(DialogCloseClickListener(dialog, 7))
                Unit
            }

            // Types 9 and on were ComicReadViewModelImpl's unlock-by-ad success and buy-failure
            // lambdas; the view model runs those inline and nothing constructs these types.
            else -> Unit
        }
    }
}
