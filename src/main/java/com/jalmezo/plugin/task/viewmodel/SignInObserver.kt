/*
 * Reacts to sign-in results on the WelfareActivity view, chosen by type. Type 0 takes a sign-in
 * list. It shows the consecutive-day count with part of the text colored red, starts today's
 * sign-in when todayStatus is 0, and fills the adapter with the list. Any other type takes a
 * finished sign-in, reports it and opens the double-reward dialog.
 */
package com.jalmezo.plugin.task.viewmodel

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.activity.WelfareActivity
import com.jalmezo.plugin.task.activity.WelfareViewModelFactory
import com.jalmezo.plugin.task.adapte.SignInAdapter
import com.jalmezo.plugin.task.bean.SignInBean
import com.jalmezo.plugin.task.bean.SignInListBean
import com.jalmezo.plugin.task.TaskDialogs.createSignInDoubleDialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.widget.span.SpanUtils

class SignInObserver(
    private val viewModel: SignInViewModelImpl,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        val it = value as Bean<*>
        when (type) {
            0 -> {
                with(viewModel.view as WelfareActivity) {
                    // Only a 200 code is acted on, and any other code is dropped silently.
                    if (it.code == 200) {
                        // Because with is inline, a null data returns from onChanged itself, so
                        // nothing after this runs.
                        val dataBean = it.data as SignInListBean? ?: return
                        val text = "${getString(R.string.it_been)} ${dataBean.coiledDays} ${getString(R.string.day_in_row)}"
                        SpanUtils.load(SpanUtils.toSpannableString(text) {
                            // 设置前景色、开始位置和结束位置
                            // Offsets count from the end, so the red span covers five characters
                            // ending 3 before the end. A 20-character text colors indices 12 to
                            // 16. The span depends on the day_in_row text length.
                            setSpan(ForegroundColorSpan(0xFFFF0000.toInt()), text.length - 8, text.length - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }, binding.tvSignIn)
                        // Success goes through SignInCallback type 2, which posts to signIn, and
                        // failure goes through type 3 to onFail.
                        if (dataBean.todayStatus == 0) {
                            (taskViewModel.value as SignInViewModelImpl).apply {
                                launcher(SignInViewModelImplSignIn1(this))
                                    .success(SignInCallback(this, 2))
                                    .fail(SignInCallback(this, 3))
                                    .launch()
                            }
                        }
                        // A null list leaves the adapter's current items in place.
                        dataBean.list?.let { (signInAdapter.value as SignInAdapter).set(it) }
                    }
                }
            }
            else -> {
                with(viewModel.view as WelfareActivity) {
                    // This is the same 200 check as type 0, and other codes show nothing.
                    if (it.code == 200) {
                        val dataBean = it.data as SignInBean? ?: return
                        // Reports the signSuccess event with the coiled day count as text before
                        // the dialog opens.
                        VolcanoUtils.taskClick("signSuccess",dataBean.coiledDays.toString())
                        createSignInDoubleDialog(dataBean,WelfareViewModelFactory(this, 4), WelfareViewModelFactory(this, 5))
                            .show(supportFragmentManager)
                    }
                }
            }
        }
    }

}
