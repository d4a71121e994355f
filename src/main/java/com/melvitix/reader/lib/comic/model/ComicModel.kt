/*
 * Base for comic rows whose item layout is a ComicRootView holding the content view. Binding
 * stores that root, copies the adapter's config into it when the adapter is a ComicAdapter, and
 * lets the subclass bind the root's first child. Showing depends on that earlier bind, because it
 * reads the stored root's config and then forwards to the subclass's five-argument onShow.
 */
package com.melvitix.reader.lib.comic.model

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.melvitix.reader.lib.comic.ComicConfig
import com.melvitix.reader.lib.comic.adapter.ComicAdapter
import com.melvitix.reader.lib.comic.bean.ComicPage
import com.melvitix.reader.lib.comic.view.ComicRootView
import com.melvitix.reader.tools.base.BaseMultipleModel

abstract class ComicModel<B : ViewBinding>(val page: ComicPage) :
    BaseMultipleModel<B, ComicPage>(page) {

    var rootView: ComicRootView? = null

    final override fun onBindViewBinding(view: View): B {
        // The cast throws ClassCastException if the row layout's root is not a ComicRootView.
        val rootView = view as ComicRootView
        this.rootView = rootView
        (adapter as? ComicAdapter)?.config?.let {
            rootView.config = it
        }
        // Subclasses bind against index 0, so the content view must be the root's first child.
        val child = rootView.getChildAt(0)
        return onBind(child)
    }

    final override fun onShow(context: Context, binding: B, item: ComicPage?, position: Int) {
        // If no bind has stored a root yet, nothing is sized and the subclass onShow is never
        // called.
        rootView?.let {
            // Orientation 0 fills the parent, any other orientation wraps the content
            it.layoutParams.height = if (it.config.orientation == 0) {
                -1
            } else {
                -2
            }
            onShow(context, binding, item, position, it.config)
        }
    }

    abstract fun onBind(view: View): B

    abstract fun onShow(
        context: Context,
        binding: B,
        item: ComicPage?,
        position: Int,
        config: ComicConfig
    )
}
