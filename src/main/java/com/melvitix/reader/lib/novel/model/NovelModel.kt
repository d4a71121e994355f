/*
 * Wraps a NovelPage list item inside a NovelFlipView container. Binding stores the flip view,
 * gives it the page, has it request config, then takes its NovelContext and binds the subclass's
 * layout to the container's second child. Showing sizes the container by flip type and passes the
 * now non-null config to the subclass hook. onShow depends on binding having run first, because
 * flipView and config come from it.
 */
package com.melvitix.reader.lib.novel.model

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.melvitix.reader.lib.novel.NovelConfig
import com.melvitix.reader.lib.novel.NovelContext
import com.melvitix.reader.lib.novel.bean.NovelPage
import com.melvitix.reader.lib.novel.view.NovelFlipView
import com.melvitix.reader.tools.base.BaseMultipleModel

abstract class NovelModel<B : ViewBinding>(val page: NovelPage) :
    BaseMultipleModel<B, NovelPage>(page) {

    var flipView: NovelFlipView? = null
        private set

    var novelContext: NovelContext? = null
        private set

    private val callback get() = novelContext?.callback
    private val config get() = novelContext?.config

    var tag: String? = null

    /**
     * With no context yet, the height falls back to -1, the same value as MATCH_PARENT.
     */
    open val height get() = config?.pageHeight ?: -1

    abstract fun onBind(view: View): B

    abstract fun onShow(context: Context, binding: B, page: NovelPage?, position: Int, config: NovelConfig)

    final override fun onBindViewBinding(view: View): B {
        val flipView = view as NovelFlipView
        this.flipView = flipView
        flipView.page = page
        this.flipView?.requestConfig()
        this.novelContext = this.flipView?.novelContext
        // Index 1 is the subclass's own view inside the flip container.
        val modelView = flipView.getChildAt(1)
        return onBind(modelView)
    }

    final override fun onShow(context: Context, binding: B, page: NovelPage?, position: Int) {
        flipView?.also { flipView ->
            // flip type 6 sizes the item to the page content, other flip types use MATCH_PARENT (-1)
            flipView.layoutParams.height = when (config!!.flipType) {
                // For example, a 1800 height on a 1600 page gives 1600, so an item is never taller
                // than one page.
                6 -> Math.min(height, config!!.pageHeight)
                else -> -1
            }
            onShow(context, binding, page, position, config!!)
        }
    }
}
