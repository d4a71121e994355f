/*
 * Shows a draggable floating coupon inside a parent container: a cover image, a countdown label
 * and an optional close button. setCoupon resets the timer, styles the label block by coupon type,
 * loads the cover through Coil and starts a countdown. Each tick rewrites the label, and the
 * finish calls voucherOver. Touches on the cover and close views go to onTouch, which records the
 * start position on press and snaps to an edge on release, then passes the event to a
 * GestureDetector that drags the view and turns taps into clickIcon or clickClose. parentWidth and
 * parentHeight feed the drag clamp, the snap targets and both distance helpers.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import coil.Coil
import coil.request.ImageRequest

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.utils.SizeUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.TickingCountdownTimer

import databinding.CouponFloatBinding

import session.UserSession

class CouponFloatView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnTouchListener {
    /**
     * Inflated layout; its root is added as this FrameLayout's child in init.
     */
    val binding: CouponFloatBinding
    /**
     * Set on every touch so the gesture listener knows which child to scale and which callback to
     * fire.
     */
    var touchedView: View? = null                                   // 当前被拖动的浮层View
    private val gestureDetector: GestureDetector
    /**
     * Captured on ACTION_DOWN; onScroll adds the finger's travel to it, so a drag is relative to
     * where the view was at the press.
     */
    var touchStartX = 0f                                            // 触摸时浮层View的x坐标
    var touchStartY = 0f                                            // 触摸时浮层View的y坐标
    /**
     * Read again on every touch; they are 0 until the parent has been laid out.
     */
    private var parentWidth = 0                                             // 当前浮层View的父容器的宽高
    private var parentHeight = 0
    private var isSnappedToEdge: Boolean = true
    /**
     * Seconds: taken from the coupon, then rewritten on each tick with the seconds left.
     */
    private var duration = 0L
    /**
     * Cancelled and cleared before each new coupon and on detach, so a single timer drives the
     * label.
     */
    var countdown: CountDownTimer? = null
    var clickIcon: (() -> Unit)? = null                                     // 点击图标回调
    var clickClose: (() -> Unit)? = null                                    // 点击关闭回调
    /**
     * Called when the countdown finishes.
     */
    var voucherOver: (() -> Unit)? = null

    companion object {
        const val NO_FLAG = 0
    }

    init {
        binding = CouponFloatBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        gestureDetector = GestureDetector(context, FloatViewGestureListener())

        // Both children share this listener; touchedView and the view id tell them apart later.
        binding.iv.setOnTouchListener(this)
        binding.ivClose.setOnTouchListener(this)
    }

    /**
     * Shows the close button with the given image; taps on it reach clickClose through the gesture
     * listener.
     */
    fun setCloseImageRes(imageRes: Int) {
        binding.ivClose.visibility = VISIBLE;
        binding.ivClose.setImageResource(imageRes)
    }

    fun setCoupon(couponDetail: CouponDetail) {
        // The old timer is stopped first so two timers never write the label or both call
        // voucherOver.
        countdown?.cancel()
        countdown = null
        duration = couponDetail.duration
        val params = binding.layout.layoutParams as ConstraintLayout.LayoutParams
        val ivParams = binding.iv.layoutParams as ConstraintLayout.LayoutParams
        var topMargin = 0
        var bottomMargin = 0
        // Types 1 and 2 show a bordered, shadowed label block; type 3 hides it and uses a taller
        // cover ratio; any other type changes only the margins.
        when (couponDetail.type) {
            1, 2 -> {
                binding.layout.visibility = VISIBLE
                binding.layout.setBorderWidth(2f)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val shadowColor = BaseExtension.getColor(R.color.bg_rank_no_ruling)
                    binding.layout.outlineSpotShadowColor = shadowColor
                }
                binding.layout.elevation = 3f
                ivParams.dimensionRatio = "85:68"       //这个是设置封面的宽高比

                binding.layout.setBorderColor(BaseExtension.getColor(R.color.bg_rank_no_ruling))
                //SSVIP优惠券开关打开且dumpType为1
                if (UserSession.config.ssvipCouponSwitch == 1 && couponDetail.dumpType == 1) {
                    binding.tvLabel.setTextColor(BaseExtension.getColor(R.color.text_coupval_color))
                    params.topToBottom = binding.iv.id
                    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET

                }else{
                    binding.tvLabel.setTextColor(BaseExtension.getColor(R.color.red_500))
                }
                topMargin = SizeUtils.getPx(0).toInt()
                bottomMargin = SizeUtils.getPx(0).toInt()

            }

            3 -> {
                ivParams.dimensionRatio = "92:111"      //这个是设置封面的宽高比
                binding.layout.visibility = GONE
            }

            else -> {

            }

        }
        // Left and right margins are kept; top and bottom become topMargin and bottomMargin, which
        // stay 0 unless the type 1 or 2 branch set them.
        params.setMargins(
            params.leftMargin,
            topMargin,
            params.rightMargin,
            bottomMargin,
        )
        // Assigning the params back applies the new ratio, constraints and margins.
        binding.iv.layoutParams = ivParams
        binding.layout.layoutParams = params


        //加载封面
        val url = couponDetail.img
        val imageLoader = Coil.imageLoader(binding.iv.context)

        // Placeholder and error use the same loading image, so a failed load looks like one still
        // in progress.
        val request = ImageRequest.Builder(binding.iv.context)
            .data(url)
            .target(binding.iv)
            .placeholder(R.mipmap.ic_loading)
            .error(R.mipmap.ic_loading)
            .build()
        imageLoader.enqueue(request)

        //开启倒计时
        countdown = TickingCountdownTimer({ h, m, s ->
            //更新倒计时
            duration = h.toLong() * 3600 + m.toLong() * 60 + s.toLong()
            // The timer runs for duration + 3 seconds, and the label shows what is left minus 3. A
            // 10 s coupon counts from about 10S to 1S; with 3 or fewer seconds left the cover is
            // hidden and the label is not updated.
            if (duration <= 3) {
                binding.iv.visibility = GONE
                return@TickingCountdownTimer Unit
            }
            // Type 3 wraps the seconds in a longer sentence; other types show just the number.
            binding.tvLabel.text =
                if (couponDetail.type == 3) "领取优惠券 ${(duration - 3)}S 后关闭" else "${(duration - 3)}S"
        }, {
            // Runs once the timer's full duration + 3 seconds have passed.
            voucherOver?.invoke()
        }, (duration + 3) * 1000).start()


        // Slides back to the side that holds the view's centre and restores full opacity. Example:
        // parent 1080, width 200, x 300 gives centre 400 < 540, so x animates to 0.
        if (!isSnappedToEdge) {
            val viewCenterX = x + width / 2f
            if (viewCenterX < parentWidth / 2f) {
                animate().x(0f).setDuration(200).setInterpolator(LinearInterpolator()).start()
            } else {
                animate().x(parentWidth - width.toFloat())
                    .setDuration(200)
                    .setInterpolator(LinearInterpolator())
                    .start()
            }
            animate().alpha(1f).start()
            isSnappedToEdge = true
        }
    }

    /**
     * Loads a cover from a URL with no placeholder or error image; the timer and label are left as
     * they are.
     */
    fun setImageResource(imgUrl: String) {
        //加载封面
        val imageLoader = Coil.imageLoader(binding.iv.context)
        val request = ImageRequest.Builder(binding.iv.context)
            .data(imgUrl)
            .target(binding.iv)
            .build()
        imageLoader.enqueue(request)
    }

    fun setImageResource(imageRes: Int) {
        binding.iv.setImageResource(imageRes)
    }

    //获取水平方向相对父容器中心的偏移量，负数为左边，正数为右边
    private fun getDistanceX(): Float {
        // Example: parent 1080, width 200, x 600 gives centre 700 - 540 = 160, so a release snaps
        // right; exactly 0 gives no horizontal snap.
        val centerX = x + width / 2f
        val parentCenterX = parentWidth / 2f
        return centerX - parentCenterX
    }

    //获取顶部和底部偏移量，负数为顶部，正数为底部
    private fun getDistanceY(): Float {
        // Returns 0 while the view fits within the parent's height. Example: height 200, y -50
        // gives centre 50 above topEdge 100, so the result is -50 and the view snaps to the top.
        val centerY = y + height / 2f
        val topEdge = height / 2f
        val bottomEdge = (parentHeight) - height / 2f
        if (centerY < topEdge) {
            return centerY - topEdge
        }
        if (centerY > bottomEdge) {
            return centerY - bottomEdge
        }
        return 0f
    }

    /**
     * Stops the timer so its ticks no longer update a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        countdown?.cancel()
        countdown = null
        super.onDetachedFromWindow()
    }

    //重新设置View大小位置时候会回调，记录下父容器的宽高
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's laid-out size is still 0 before its first layout pass.
        val parentView: ViewGroup = parent as ViewGroup
        parentWidth = parentView.width
        parentHeight = parentView.height
    }

    //监听触摸事件，拖动和吸边效果
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val currentView = view
        touchedView = currentView
        (parent as? ViewGroup)?.let {
            parentWidth = it.width
            parentHeight = it.height
        }
        // This records this view's position when the press starts.
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            touchStartX = x
            touchStartY = y
        }
        when (motionEvent.action) {
            // On release or cancel, the touched child scales back to 1 and the whole view snaps.
            // It moves horizontally unless exactly centred, and vertically only when it sticks out
            // past the top or bottom.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                currentView.animate().scaleX(1f).scaleY(1f).setDuration(300)
                    .setInterpolator(OvershootInterpolator()).start()
                val distanceX = getDistanceX()
                if (distanceX < 0) {
                    //吸左边框
                    animate().x(0f)
                        .setDuration(600)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                } else if (distanceX > 0) {
                    //吸右边框
                    animate().x((parentWidth - width).toFloat())
                        .setDuration(600)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                }
                val distanceY = getDistanceY()
                if (distanceY < 0) {
                    //顶部吸边
                    animate().y(0f)
                        .setDuration(600)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                } else if (distanceY > 0) {
                    //底部吸边
                    animate().y((parentHeight - height).toFloat())
                        .setDuration(600)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                }
            }
        }
        return gestureDetector.onTouchEvent(motionEvent)
    }

    /**
     * Turns the touch events fed in by onTouch into the press-scale effect, taps and drags;
     * overrides that only call super keep the default behaviour.
     */
    private inner class FloatViewGestureListener : GestureDetector.SimpleOnGestureListener() {

        // 按下出现缩放效果
        override fun onShowPress(e: MotionEvent) {
            super.onShowPress(e)
            // The press shrinks the view to 0.8. Release or cancel restores it to 1.
            touchedView?.animate()?.scaleX(0.8f)?.scaleY(0.8f)?.setDuration(300)
                ?.setInterpolator(OvershootInterpolator())?.start()
        }

        // 单击事件处理
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            touchedView?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(300)
                ?.setInterpolator(OvershootInterpolator())?.start()
            // Dispatches by the touched child's id: the cover calls clickIcon, the close button
            // calls clickClose, and any other id does nothing.
            when (touchedView?.id) {
                R.id.iv -> {
                    clickIcon?.invoke()
                }

                R.id.ivClose -> {
                    clickClose?.invoke()
                }
            }

            return super.onSingleTapUp(event)
        }

        override fun onDown(event: MotionEvent): Boolean {
            return super.onDown(event);
        }

        override fun onLongPress(event: MotionEvent) {
            super.onLongPress(event)
        }

        // 双击处理
        override fun onDoubleTap(event: MotionEvent): Boolean {
            return super.onDoubleTap(event)
        }

        // 拖动浮层，限制在父容器范围内
        override fun onScroll(
            event1: MotionEvent?,
            event2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Moves this view inside its parent by the finger's travel since the press. Each axis
            // is clamped to [0, parent - size]. Example: parent 300 and width 80 put x = 250 back
            // to 220.
            val down = event1 ?: return true
            var viewX = touchStartX + (event2.rawX - down.rawX)
            var viewY = touchStartY + (event2.rawY - down.rawY)
            val viewWidth = width
            val viewHeight = height
            if (viewX < 0) {
                viewX = 0f
            }
            if (viewX > parentWidth - viewWidth) {
                viewX = (parentWidth - viewWidth).toFloat()
            }
            if (viewY < 0) {
                viewY = 0f
            }
            if (viewY > parentHeight - viewHeight) {
                viewY = (parentHeight - viewHeight).toFloat()
            }
            // Moves the view at once; the release snap in onTouch then animates from this
            // position.
            x = viewX
            y = viewY
            return true
        }

        override fun onFling(
            event1: MotionEvent?,
            event2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return super.onFling(event1, event2, velocityX, velocityY)
        }

        override fun onContextClick(e: MotionEvent): Boolean {
            return super.onContextClick(e)
        }
    }

}
