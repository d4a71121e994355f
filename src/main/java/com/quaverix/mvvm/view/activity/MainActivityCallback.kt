/*
 * Handles the values sent to MainActivity's observers, choosing the branch by mode: 0 takes a Bean
 * holding user info, 1 an SEResBean, 2 a status bar flag, and any other mode a Boolean that may
 * start a recommend request. A change in user info rebuilds the activity's fragments and may show
 * a VIP guide popup once. A new SEResBean is stored in UserSession and the request headers are
 * rebuilt before the request is sent. Each branch casts value to the type its mode expects, so a
 * value of the wrong type throws ClassCastException.
 */
package com.quaverix.mvvm.view.activity

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.synovo.pay.SynoVoPay
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.app.App
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SEResBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import session.Keys
import session.UserSession
import databinding.MainBinding
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import popup.PopupBinding
import androidx.viewbinding.ViewBindings
import com.dorvetec.mhqq.quaverix.R

class MainActivityCallback(
    private val activity: MainActivity,
    val mode: Int
) :
    Function1<Any?, Unit> {
    /**
     * Unlike the other branches, mode 0 reads and writes the activity's userInfo, adapter and
     * binding, so it must run on the main thread.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val bean = value as Bean<*>
                // The nav view type and fragment setup used while the guide is shown.
                val viewType = 2
                val oldInfo = activity.userInfo
                val data = bean.data as UserInfo?
                if (if (oldInfo != null) !oldInfo.isEqual(data) else data != null) {
                    // Needs a non-null old info with vipType 0 and new data with vipType above 0.
                    // A null old info never matches, so the first load does not count as becoming
                    // VIP.
                    if (oldInfo?.vipType == 0 && (data?.vipType ?: 0) > 0) {
                        // Just became VIP: the guide popup is shown only once
                        if (!SharedPreferencesUtils.getBoolean(Keys.VIP_GUIDE_SHOWN)) {
                            // The adapter's view type is switched only when the nav bar has at
                            // least two items. notifyDataSetChanged runs only when the type
                            // actually changes.
                            if (2 <= (activity.navAdapter?.itemCount ?: 0)) {
                                val adapter = activity.navAdapter
                                if (adapter != null && adapter.viewType != viewType) {
                                    adapter.viewType = viewType
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            activity.setupFragments(viewType)
                            val binding = activity.binding as MainBinding
                            // The mask is shown before the popup is built and is hidden again
                            // below if no popup could be made.
                            binding.guideMask.visibility = View.VISIBLE
                            val popupWindow: PopupWindow? =
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    val view = activity.layoutInflater.inflate(R.layout.popup_vip_guide, null, false)
                                    // missingId names the view whose lookup failed, so the
                                    // exception reports guide_image if that view is absent and
                                    // iv_arrow otherwise.
                                    var missingId = R.id.guide_image
                                    val arrow =
                                        if (ViewBindings.findChildViewById(view, R.id.guide_image) as ImageView? != null) {
                                            missingId = R.id.iv_arrow
                                            ViewBindings.findChildViewById(view, R.id.iv_arrow) as ImageView?
                                        } else null
                                    if (arrow == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                        )
                                    }
                                    val layout = view as ConstraintLayout
                                    PopupBinding(layout, arrow)
                                    // -2 is WRAP_CONTENT for both width and height.
                                    val window = PopupWindow(layout, -2, -2)
                                    // The bottom bar's height is read now and used as the popup's
                                    // offset up from the bottom edge, so the popup sits just above
                                    // the bar.
                                    val measuredHeight = binding.cbn.measuredHeight
                                    window.animationStyle = com.melvitix.tools.R.style.dialog_anim_fade
                                    // With four fragments the arrow is shifted by an eighth of the
                                    // screen width, using integer division. For example, 1080 / 4
                                    // / 2 = 135 px. With any other count it stays at 0.
                                    arrow.translationX =
                                        (if (activity.fragments.size == 4) UserSession.screenWidth / 4 / 2 else 0).toFloat()
                                    // Showing is posted so it runs after the current layout pass,
                                    // and the activity state is checked again because it may have
                                    // finished in between.
                                    binding.cbn.post {
                                        if (!activity.isFinishing && !activity.isDestroyed) {
                                            window.showAtLocation(
                                                binding.root,
                                                Gravity.BOTTOM or Gravity.START,
                                                0,
                                                measuredHeight
                                            )
                                        }
                                    }
                                    window
                                } else null
                            if (popupWindow != null) {
                                // The coroutine suspends until lifecycleScope is cancelled when
                                // the activity is destroyed, then dismisses the popup so the
                                // window does not outlive the activity.
                                activity.lifecycleScope.launch {
                                    try {
                                        awaitCancellation()
                                    } finally {
                                        popupWindow.dismiss()
                                    }
                                }
                                // The shown flag is stored only when a popup was actually created,
                                // so a finishing activity lets the guide show again later.
                                SharedPreferencesUtils.put(Keys.VIP_GUIDE_SHOWN, true)
                                binding.guideMask.setOnClickListener {
                                    popupWindow.dismiss()
                                    binding.guideMask.visibility = View.GONE
                                }
                            } else {
                                binding.guideMask.visibility = View.GONE
                            }
                        } else {
                            // The guide was already shown, so the new VIP user goes straight to
                            // the default fragment setup.
                            activity.setupFragments(0)
                        }
                    } else if ((oldInfo?.vipType ?: 0) > 0 && data != null && data.vipType == 0) {
                        activity.setupFragments(0)
                    }
                    // Stored only on change, so the next comparison uses the latest info.
                    activity.userInfo = data
                }

                // Runs on every emission, whether or not the info changed.
                activity.floatOpenVip()
                // Only a successful result with data is saved to preferences, so a failed request
                // leaves the cached user info in place.
                if (bean.code == 200 && data != null) SharedPreferencesUtils.put(
                    "userInfo",
                    data
                )
            }
            1 -> {
                val seResBean = value as SEResBean
                // Compares with the session copy so an unchanged response does not trigger another
                // request.
                val equals = seResBean == UserSession.seRes
                log("dataResult  equals = $equals observe= ${BaseExtension.asJson(seResBean)}  Constant.seResBean = ${BaseExtension.asJson(UserSession.seRes)}")
                if (!equals) {
                    UserSession.seRes = seResBean
                    // Headers are rebuilt and passed to SynoVoPay before the recommend request, so
                    // the request carries the new values.
                    App.instance.fillRequestHeader()
                    SynoVoPay.setRequestHeader(App.sharedRequestHeader)
                    activity.vipPayService.value.getSERecommend()
                }
            }
            2 -> {
                val isLightStatusBar = value as Boolean
                // Sets the status bar style from the emitted flag.
                StatusBarUtils.run { activity.setStatusBarLight(isLightStatusBar) }
            }

            else -> {
                val bo = value as Boolean
                if (bo) {
                    // Without a channel id in the session there is nothing to request, so a true
                    // value is ignored.
                    if (UserSession.seRes.seChannelId.isNullOrEmpty()) return
                    activity.vipPayService.value.getSERecommend()
                }
            }
        }
    }

}
