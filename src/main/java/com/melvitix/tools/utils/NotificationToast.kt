/*
 * Shows a banner by adding a view straight onto the activity window's root view group instead of
 * using a system toast. The string overload inflates ToastPopBinding, sets its text and passes the
 * root to the view overload. That overload slides and fades the view in over one second, waits
 * three seconds, then hands it to animateOut, which reverses the motion and removes the view.
 */
package com.melvitix.tools.utils

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melvitix.tools.databinding.ToastPopBinding
import com.melvitix.tools.listener.AnimatorListener

object NotificationToast {
    /**
     *  显示一个普通弹窗
     *  @param content 弹窗内容
     */
    fun show(activity: FragmentActivity?, content: String?) {
        if (activity == null) return

        if (content.isNullOrEmpty()) return

        show(activity, ToastPopBinding.inflate(activity.layoutInflater).also { it.tvContent.text = content }.root)
    }

    /**
     *  显示自定义弹窗
     *  @param binding 弹窗view
     */
    fun show(activity: FragmentActivity?, binding: View) {
        if (null == activity) return

        (activity.window.decorView.rootView as ViewGroup).run {
            // At most three children may sit on the root at once; a request made while it is full
            // is dropped, not queued.
            if (childCount < 3) {//添加不操过3个view，防止层级过大
                // Final offset is 40dp plus the status bar height; at density 3 with a 75px bar
                // that is 120 + 75 = 195px.
                val top = SizeUtils.getPx(40f).toInt() + ViewUtils.getStatusBarHeight(activity)
                this.addView(binding)//添加到根布局
                binding.animate()
                        .translationY(top.toFloat())
                        .alpha(1f)
                        .setListener(object : AnimatorListener {
                            override fun onAnimationEnd(animation: Animator) {
                                // 停留3秒后淡出
                                Handler(Looper.myLooper() ?: Looper.getMainLooper())
                                        .postDelayed({ animateOut(binding, this@run) }, 3000L)
                            }
                        }).setDuration(1000L).start()
            }
        }
    }

    private fun animateOut(viewGroup: View, rootViewGroup: ViewGroup) {
        viewGroup.animate()
                .translationY(0f)
                .alpha(0f)
                .setListener(object : AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // Removing the view lowers the root's child count again, which lets later
                        // banners pass the three-child check.
                        rootViewGroup.removeView(viewGroup)
                    }
                }).setDuration(1000L).start()
    }
}
