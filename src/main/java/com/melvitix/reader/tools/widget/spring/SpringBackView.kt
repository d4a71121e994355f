/*
 * Abstract base whose View is built once by createView during construction, so subclass property
 * initializers have not yet run inside createView.
 */
package com.melvitix.reader.tools.widget.spring

import android.content.Context
import android.view.View

abstract class SpringBackView(context: Context) {
    val view = createView(context)
    abstract fun createView(context: Context): View
    abstract fun onStart()
    abstract fun onProcess(progress: Float)
    abstract fun onEnd()
}
