/*
 * DialogFragment base that builds its content from a view binding and applies stored window
 * settings to its dialog. Callers set bindingInflater and any options through the chainable
 * setters, then show it. Every show path adds the fragment with its own commit and sets
 * DialogFragment's private flags by reflection. Once the view exists, onCreateView inflates the
 * binding and runs onBinding. onViewCreated registers for events, calls init() and setListeners(),
 * then pushes the stored settings into the dialog and its window; onDestroy unregisters.
 */
package com.melvitix.tools.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.R
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AbstractDialogFragment<B : ViewBinding> : DialogFragment(),
    View.OnClickListener {

    /**
     * Lets callers check before reading the binding, since reading an unset lateinit throws.
     */
    val isBindingInitialized: Boolean get() = ::binding.isInitialized

    /** View binding. **/
    lateinit var binding: B

    val isBindingInflaterInitialized: Boolean get() = ::bindingInflater.isInitialized

    /** View binding inflater. **/
    lateinit var bindingInflater: (LayoutInflater) -> B

    /**
     * Runs on every view creation, right after inflation and before init().
     */
    var onBinding: ((B) -> Unit)? = null

    /**
     * These settings are read only in onViewCreated, so changing them after the view exists does
     * not affect the current dialog.
     */
    @set:JvmName("assignThemeResId")
    var themeResId: Int = R.style.BaseDialogStyle
    @set:JvmName("assignGravity")
    var gravity: Int = Gravity.CENTER
    @set:JvmName("assignDimAmount")
    var dimAmount: Float = 0.5f
    @set:JvmName("assignWindowAnimations")
    var windowAnimations: Int = R.style.dialog_anim_center_scale
    /**
     * Window layout values: MATCH_PARENT, WRAP_CONTENT or a size in pixels.
     */
    @set:JvmName("assignWidth")
    var width = ViewGroup.LayoutParams.MATCH_PARENT
    @set:JvmName("assignHeight")
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    @set:JvmName("assignOnTouchOutside")
    var onTouchOutside: (() -> Unit)? = null
    @set:JvmName("assignCanceledOnTouchOutside")
    var canceledOnTouchOutside: Boolean = true
    @set:JvmName("assignOnCancel")
    var onCancel: ((DialogInterface) -> Unit)? = null
    @set:JvmName("assignDialogCancelable")
    var dialogCancelable: Boolean = true
    @set:JvmName("assignOnDismiss")
    var onDismiss: ((DialogInterface) -> Unit)? = null
    @set:JvmName("assignOnKey")
    var onKey: ((DialogInterface, Int, KeyEvent) -> Boolean)? = null

    val requireActivity: FragmentActivity get() = requireActivity()

    val requireContext: Context get() = requireContext()

    /**
     * False before a dialog exists, because the null-safe comparison with true yields false.
     */
    val isShowing: Boolean get() = dialog?.isShowing == true

    abstract fun init()

    abstract fun setListeners()

    // EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BaseEvent<Any>) {
    }

    open fun show(manager: FragmentManager) {
        this.showAllowingStateLoss(manager, null, false)
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?, immediate: Boolean = false) {
        try {
            // Returns early when the fragment is already in a manager or leaving one, so repeated
            // calls do not add it twice.
            if (isAdded || isRemoving || isDetached) return
            // A null tag never counts as a duplicate; otherwise a fragment already added under the
            // same tag stops this show.
            fun isFragmentAdded(): Boolean {
                return tag?.run {
                    manager.findFragmentByTag(this)?.isAdded
                } == true
            }
            if (isFragmentAdded()) return

            // The superclass show() is never called, so the private flags it would set are written
            // here instead: not dismissed, and shown by this fragment.
            val fieldMDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            fieldMDismissed.isAccessible = true
            fieldMDismissed.set(this, false)
            val fieldMShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            fieldMShownByMe.isAccessible = true
            fieldMShownByMe.set(this, true)
            // commitNow runs the add synchronously; commitAllowingStateLoss queues it and does not
            // throw after the activity has saved its state.
            with(manager.beginTransaction()) {
                add(this@AbstractDialogFragment, tag)
                if (immediate)
                    commitNow()
                else commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Any failure, including a missing private field, is printed and the dialog is simply
            // not shown.
            e.printStackTrace()
        }
    }

    open fun showNow(manager: FragmentManager) {
        this.showAllowingStateLoss(manager, null, true)
    }

    override fun dismiss() {
        // Always dismisses allowing state loss, so calling dismiss after state is saved does not
        // throw.
        super.dismissAllowingStateLoss()
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return this.showAllowingStateLoss(transaction, tag)
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    open fun showAllowingStateLoss(
        transaction: FragmentTransaction,
        tag: String?,
        immediate: Boolean = false
    ): Int {
        // Stays 0 for an immediate commit, because commitNow returns nothing, and also when the
        // show is skipped or fails before committing.
        var backStackId = 0
        try {
            if (isAdded || isRemoving || isDetached) return 0

            val fieldMDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            fieldMDismissed.isAccessible = true
            fieldMDismissed.set(this, false)

            val fieldMShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            fieldMShownByMe.isAccessible = true
            fieldMShownByMe.set(this, true)

            // Unlike the manager path, this path also resets mViewDestroyed to false.
            val fieldMViewDestroyed = DialogFragment::class.java.getDeclaredField("mViewDestroyed")
            fieldMViewDestroyed.isAccessible = true
            fieldMViewDestroyed.set(this, false)

            // The caller's transaction is committed here, so the caller must not commit it again.
            transaction.add(this, tag)
            if (immediate)
                transaction.commitNow()
            else backStackId = transaction.commitAllowingStateLoss()

            // Written only after a successful commit; an immediate commit has no back stack
            // entry, so -1 is stored for it, otherwise the value this method returns.
            val fieldMBackStackId = DialogFragment::class.java.getDeclaredField("mBackStackId")
            fieldMBackStackId.isAccessible = true
            fieldMBackStackId.set(this, if (immediate) -1 else backStackId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return backStackId
    }

    /**
     * Both overrides go through the manager path: show queues the commit, showNow commits
     * synchronously.
     */
    override fun show(manager: FragmentManager, tag: String?) =
        this.showAllowingStateLoss(manager, tag, false)

    override fun showNow(manager: FragmentManager, tag: String?) =
        this.showAllowingStateLoss(manager, tag, true)

    open fun showNow(transaction: FragmentTransaction, tag: String?): Int =
        this.showAllowingStateLoss(transaction, tag, true)

    /**
     * Each setter returns this, so the options can be chained in one expression before show.
     */
    fun onBinding(onBinding: (B) -> Unit): AbstractDialogFragment<B> {
        this.onBinding = onBinding
        return this
    }

    fun setThemeResId(themeResId: Int): AbstractDialogFragment<B> {
        this.themeResId = themeResId
        return this
    }

    fun setGravity(gravity: Int): AbstractDialogFragment<B> {
        this.gravity = gravity
        return this
    }

    fun setDimAmount(dimAmount: Float): AbstractDialogFragment<B> {
        this.dimAmount = dimAmount
        return this
    }

    fun setWindowAnimations(windowAnimations: Int): AbstractDialogFragment<B> {
        this.windowAnimations = windowAnimations
        return this
    }

    fun setWidth(width: Int): AbstractDialogFragment<B> {
        this.width = width
        return this
    }

    fun setHeight(height: Int): AbstractDialogFragment<B> {
        this.height = height
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): AbstractDialogFragment<B> {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    fun setOnTouchOutside(onTouchOutside: () -> Unit): AbstractDialogFragment<B> {
        this.onTouchOutside = onTouchOutside
        return this
    }

    fun setOnCancel(onCancel: (DialogInterface) -> Unit): AbstractDialogFragment<B> {
        this.onCancel = onCancel
        return this
    }

    fun setDialogCancelable(dialogCancelable: Boolean): AbstractDialogFragment<B> {
        this.dialogCancelable = dialogCancelable
        return this
    }

    fun setOnDismiss(onDismiss: (DialogInterface) -> Unit): AbstractDialogFragment<B> {
        this.onDismiss = onDismiss
        return this
    }

    fun setOnKey(onKey: (DialogInterface, Int, KeyEvent) -> Boolean): AbstractDialogFragment<B> {
        this.onKey = onKey
        return this
    }

    override fun onCancel(dialog: DialogInterface) {
        // Only the user callback runs here; the superclass handler is not called.
        onCancel?.invoke(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Always a BaseDialog, which lets onViewCreated wire the touch-outside callback unless a
        // subclass overrides this.
        return BaseDialog(requireContext(), themeResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated again on every view creation, replacing any earlier binding.
        binding = bindingInflater.invoke(inflater)
        binding.apply {
            onBinding?.invoke(this)
        }.also { return it.root }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated.
        EventUtils.unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Superclass handling runs before the user callback.
        super.onDismiss(dialog)
        onDismiss?.invoke(dialog)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventUtils.register(this)
        // init and setListeners run with the binding ready but before the dialog and window
        // settings below are applied.
        init()
        setListeners()
        dialog?.apply {
            this.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // The touch-outside callback is forwarded only when the dialog is a BaseDialog.
            when (this) {
                is BaseDialog -> {
                    setOnTouchOutside {
                        this@AbstractDialogFragment.onTouchOutside?.invoke()
                    }
                }
                else -> {}
            }
            setCancelable(dialogCancelable)
            // Returns false when onKey is unset, leaving the key to default handling such as
            // back-button cancel.
            setOnKeyListener { dialog, keyCode, event ->
                onKey?.invoke(dialog, keyCode, event) == true
            }
            window?.apply {
                // Lays the content out behind the status bar, which the window then draws as
                // transparent.
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
                // The attributes are changed and then assigned back, so the window applies them.
                attributes?.apply {
                    this.gravity = this@AbstractDialogFragment.gravity
                    this.windowAnimations = this@AbstractDialogFragment.windowAnimations
                    this.width = this@AbstractDialogFragment.width
                    this.height = this@AbstractDialogFragment.height
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Let the dialog extend into the display cutout area
                        layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                    this.dimAmount = this@AbstractDialogFragment.dimAmount
                }.also { attributes = it }
            }
        }
    }

    /**
     * Gives lambdas with a different receiver a direct reference to the fragment.
     */
    val fragment: AbstractDialogFragment<B> get() = this
}
