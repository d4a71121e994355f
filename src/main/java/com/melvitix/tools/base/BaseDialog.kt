package com.melvitix.tools.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.viewbinding.ViewBinding

/**
 * Dialog that reports a touch outside its window to the callback given by setOnTouchOutside.
 */
class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var onTouchOutside: (() -> Unit)? = null

    fun setOnTouchOutside(onTouchOutside: () -> Unit) {
        this.onTouchOutside = onTouchOutside
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE || event.action == MotionEvent.ACTION_DOWN) {
            val decor = window?.decorView
            if (decor != null && (event.x < 0 || event.y < 0 || event.x > decor.width || event.y > decor.height)) {
                onTouchOutside?.invoke()
            }
        }
        return super.onTouchEvent(event)
    }
}

/**
 * A FastDialogFragment whose content is the binding that the given inflater makes.
 */
fun <B : ViewBinding> dialog(inflate: (LayoutInflater) -> B): FastDialogFragment<B> =
    FastDialogFragment<B>().apply { bindingInflater = inflate }
