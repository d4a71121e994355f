/*
 * Gives binding-based screens a fixed start-up order and sends activity-result answers back to the
 * lambda of each request. The three launchers are registered while the activity is being
 * constructed. Each request method stores its callback in a field, and the matching companion
 * function passes the answer to whatever that field holds. Only one callback per kind is kept, so
 * a second request made before the first is answered replaces the first one's lambda.
 */
package com.melvitix.tools.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.Const
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity base built on a view binding: onCreate inflates the binding from inflate, registers
 * for events and runs init() then setListeners(). It keeps the activity in ActivityUtils' stack
 * and offers permission and activity-result requests with callbacks.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity(), View.OnClickListener {
    /**
     * Set in onCreate before init(). Reading it earlier, or after onCreate returned early at the
     * restart check, throws because it was never assigned.
     */
    lateinit var binding: B

    /**
     * Called once in onCreate with the activity's layoutInflater; the root of what it returns
     * becomes the content view.
     */
    abstract val inflate: (LayoutInflater) -> B

    val activity: BaseActivity<B> get() = this

    /**
     * Only stored and returned through setDark and isDark; nothing else in this class reads it.
     */
    private var dark = false

    /**
     * Callbacks for the request in flight. While one is null, the matching answer is dropped.
     */
    private var onPermission: ((Boolean) -> Unit)? = null
    private var onPermissions: ((Map<String, Boolean>) -> Unit)? = null
    private var onResult: ((ActivityResult) -> Unit)? = null

    /**
     * Registered in field initializers, that is during construction, because the Activity Result
     * API needs registration before the activity is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), BaseActivityResultCallback<Boolean>(this, 0))
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), BaseActivityResultCallback<Map<String, Boolean>>(this, 1))
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BaseActivityResultCallback<ActivityResult>(this, 2))

    abstract fun init()

    abstract fun setListeners()

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BaseEvent<Any>) {
    }

    /**
     * Back handling for the subclass: true keeps the activity, false lets back close it.
     */
    open fun onBack(): Boolean = false

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When onBack() returns true, the default back handling, which closes the activity, is
        // skipped.
        if (!onBack()) super.onBackPressed()
    }

    fun isDark(): Boolean = dark

    fun setDark(dark: Boolean) {
        this.dark = dark
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A process rebuilt after being recycled starts over from the reboot page.
        if (ActivityUtils.onCreate(this, savedInstanceState)) return
        // The activity joins the stack only after passing the restart check; onDestroy removes it
        // again.
        ActivityUtils.add(this)
        // Unless Const.screenshot is set, FLAG_SECURE blocks screenshots and screen capture of
        // this window.
        if (!Const.screenshot) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before init(), so events posted while init() runs already reach onEvent.
        EventUtils.register(this)
        init()
        setListeners()
    }

    /**
     * Mirrors onCreate. EventUtils.unregister checks registration first, so an activity that
     * returned early from onCreate does not fail here.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityUtils.list.remove(this)
        EventUtils.unregister(this)
    }

    fun requestPermission(permission: String, callback: (Boolean) -> Unit) {
        onPermission = callback
        permissionLauncher.launch(permission)
    }

    fun requestPermissions(permissions: Array<String>, callback: (Map<String, Boolean>) -> Unit) {
        onPermissions = callback
        permissionsLauncher.launch(permissions)
    }

    /**
     * A null callback clears the lambda stored earlier, so any earlier pending result is then
     * ignored.
     */
    fun launchActivity(intent: Intent, callback: ((ActivityResult) -> Unit)? = null) {
        onResult = callback
        activityLauncher.launch(intent)
    }

    fun launchActivity(cls: Class<*>, callback: ((ActivityResult) -> Unit)? = null) =
        launchActivity(Intent(this, cls), callback)

    /**
     * Static entry points that hand an answer to the stored lambda of the given activity. Each
     * does nothing when that lambda is null.
     */
    companion object {
        @JvmStatic
        fun onPermissionResult(activity: BaseActivity<*>, granted: Boolean) {
            activity.onPermission?.invoke(granted)
        }

        @JvmStatic
        fun onPermissionsResult(activity: BaseActivity<*>, result: Map<String, Boolean>) {
            activity.onPermissions?.invoke(result)
        }

        @JvmStatic
        fun onActivityResultReceived(activity: BaseActivity<*>, result: ActivityResult) {
            activity.onResult?.invoke(result)
        }
    }
}
