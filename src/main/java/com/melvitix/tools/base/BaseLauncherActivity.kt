package com.melvitix.tools.base

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.Const
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 启动页基类
 * An activity without a view binding: the subclass sets its own content in init(). Like
 * BaseActivity it joins ActivityUtils' stack and receives BaseEvents while it lives, but it never
 * restarts itself after the process was recycled, since it is the page such a restart opens.
 */
abstract class BaseLauncherActivity : AppCompatActivity() {

    val activity: FragmentActivity get() = this

    abstract fun init()

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BaseEvent<*>) {
    }

    /**
     * 全屏
     * true hides the status bar and lets the window reach into a display cutout; false shows the
     * status bar again.
     */
    fun setFullScreen(fullScreen: Boolean) {
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.add(this)
        if (!Const.screenshot) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        EventUtils.register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityUtils.list.remove(this)
        EventUtils.unregister(this)
    }
}
