package com.melvitix.tools.base

import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * 副屏弹窗基类
 * A Presentation (a dialog shown on another display) whose content is the view binding that
 * inflate makes. The binding is made once, from the presentation's own inflater, on first use.
 */
open class BasePresentation<B : ViewBinding>(
    outerContext: Context,
    display: Display,
    private val inflate: (LayoutInflater) -> B
) : Presentation(outerContext, display) {

    val binding: B by lazy { invokeBlock(inflate, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    companion object {
        /**
         * Makes the binding with the presentation's inflater, which carries the other display's
         * resources.
         */
        @JvmStatic
        fun <B : ViewBinding> invokeBlock(inflate: (LayoutInflater) -> B, presentation: BasePresentation<B>): B {
            return inflate(presentation.layoutInflater)
        }
    }
}
