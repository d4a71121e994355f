/*
 * Base class for refresh headers: createView builds the view while the base constructor runs, so
 * subclass fields are not yet set; the start, progress and end hooks come after that.
 */
package com.melvitix.tools.widget.nestedscrolling

import android.content.Context
import android.view.View

abstract class SpringRefreshView(context: Context) {

    val view = createView(context)

    abstract fun createView(context: Context): View

    abstract fun onStart()

    abstract fun onProcess(process: Float)

    abstract fun onEnd()
}
