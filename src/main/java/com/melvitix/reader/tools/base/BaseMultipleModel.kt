/*
 * Base for one row of the multi-type list. The adapter calls onBind with itself and the holder,
 * and the model stores both before drawing through onShow. Later, onClick, onLongClick and notify
 * reuse those stored references, so before the first bind they return null.
 */
package com.melvitix.reader.tools.base

import android.content.Context
import android.view.View

import androidx.viewbinding.ViewBinding

abstract class BaseMultipleModel<B : ViewBinding, T>(var data: T? = null) {

    //页面Context
    fun getContext(): Context? {
        return adapter?.context
    }

    //数据拥有者
    var adapter: BaseMultipleRecyclerViewAdapter? = null
        private set

    //视图持有者
    var viewHolder: BaseMultipleViewHolder? = null
        private set

    //页面类型
    abstract fun getViewType(): Int

    //页面绑定
    fun getBinding(): B? {
        return if (viewHolder != null) {
            // Inflates nothing, but builds a new binding over the held item view on every call
            // instead of caching one.
            onBindViewBinding(viewHolder!!.itemView)
        } else {
            null
        }
    }

    //页面绑定
    abstract fun onBindViewBinding(view: View): B

    //位置
    fun getPosition(): Int? {
        // Null before the first bind, and RecyclerView reports NO_POSITION (-1) while a layout is
        // pending.
        return viewHolder?.adapterPosition
    }

    //-----------------------------------------------------------------------------
    //-------------------------------    页面事件    --------------------------------
    //-----------------------------------------------------------------------------

    //应用数据
    fun onBind(adapter: BaseMultipleRecyclerViewAdapter, viewHolder: BaseMultipleViewHolder) {
        this.adapter = adapter
        this.viewHolder = viewHolder
        // The position comes from the holder, not from the adapter's bind argument.
        onShow(adapter.context, onBindViewBinding(viewHolder.itemView), data, viewHolder.adapterPosition)
    }

    //页面绑定
    abstract fun onShow(context: Context, binding: B, data: T?, position: Int)

    //点击事件
    open fun onClick(view: View): Unit? {
        return viewHolder?.let {
            // Hands the view to the adapter, which installs a listener tied to the holder's
            // current position.
            adapter?.onClick(view, it.adapterPosition)
        }
    }

    //长点击事件
    open fun onLongClick(view: View): Unit? {
        return viewHolder?.let {
            adapter?.onLongClick(view, it.adapterPosition)
        }
    }


    //更新
    open fun notify(): Unit? {
        return adapter?.let { a ->
            viewHolder?.let { v ->
                onShow(a.context, onBindViewBinding(v.itemView), data, v.adapterPosition)
            }
        }
    }
}
