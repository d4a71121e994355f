/*
 * A generic RecyclerView adapter that keeps its own item list, creates one ViewBinding-backed
 * holder per row through the subclass's onCreateViewBinding, and passes each row to onShow for
 * drawing. Every add, set, del and clear changes the list first, then sends the matching
 * RecyclerView notification, then runs the optional callback with the affected index or items.
 * Click and long-click handlers are stored on the adapter, and subclasses call onClick or
 * onLongClick from onShow so that row views forward to them.
 */
package com.melvitix.reader.tools.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBinding

/**
 * Subclasses supply the row binding and its rendering, and the context is used only to get the
 * LayoutInflater for new rows.
 */
abstract class BaseRecyclerViewAdapter<B : ViewBinding, T>(private val context: Context) :
    RecyclerView.Adapter<BaseViewHolder<B>>() {
    /**
     * getData returns this list itself, so changes made through it send no notification to the
     * RecyclerView.
     */
    private val data: MutableList<T> = ArrayList()

    private var onItemClick: ((view: View, binding: B, any: T, position: Int) -> Unit)? = null
    private var onItemLongClick: ((view: View, binding: B, any: T, position: Int) -> Boolean)? =
        null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<B>, position: Int) {
        onShow(holder.viewBinding, data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<B> {
        val layoutInflater = LayoutInflater.from(context)
        val binding = onCreateViewBinding(layoutInflater, parent)
        return BaseViewHolder(binding)
    }

    open fun add(list: List<T>, action: ((i: Int, List<T>) -> Unit)? = null) {
        // The start index is the size before appending: with 3 items, adding 2 notifies an
        // inserted range starting at 3 with count 2.
        val index = itemCount
        data.addAll(list)
        notifyItemRangeInserted(index, list.size)
        action?.invoke(index, list)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun set(list: List<T>, action: ((List<T>) -> Unit)? = null) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
        action?.invoke(list)
    }

    open fun add(index: Int, list: List<T>, action: ((i: Int, List<T>) -> Unit)? = null) {
        data.addAll(index, list)
        notifyItemRangeInserted(index, list.size)
        // Rows after the insertion point shift, so they are rebound and get their new positions;
        // with 5 items, inserting 2 at index 1 gives 7 items and a changed range from 1 with count
        // 6.
        notifyItemRangeChanged(index, itemCount - index)
        action?.invoke(index, list)
    }

    open fun set(index: Int, any: T, action: ((i: Int, T) -> Unit)? = null) {
        data[index] = any
        notifyItemChanged(index)
        action?.invoke(index, any)
    }

    open fun add(any: T, action: ((i: Int, T) -> Unit)? = null) {
        val index = itemCount
        data.add(any)
        notifyItemInserted(index)
        action?.invoke(index, any)
    }

    open fun add(index: Int, any: T, action: ((i: Int, T) -> Unit)? = null) {
        data.add(index, any)
        notifyItemInserted(index)
        notifyItemRangeChanged(index, itemCount - index)
        action?.invoke(index, any)
    }

    open fun del(index: Int, action: ((i: Int, T) -> Unit)? = null) {
        // The item is read before removal so the callback can receive it, and a bad index throws
        // here before the list changes.
        val item = data[index]
        data.removeAt(index)
        notifyItemRemoved(index)
        // The count is taken after removal: with 5 items, deleting index 1 rebinds 3 rows starting
        // at index 1.
        notifyItemRangeChanged(index, itemCount - index)
        action?.invoke(index, item)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun clear(action: ((List<T>) -> Unit)? = null) {
        // A copy is taken before clearing so the callback still receives the removed items.
        val list = data.toMutableList()
        data.clear()
        notifyDataSetChanged()
        action?.invoke(list)
    }

    abstract fun onCreateViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean = false
    ): B

    abstract fun onShow(binding: B, any: T, position: Int)

    /**
     * The listener keeps the position from bind time, so it stays correct only while shifted rows
     * are rebound, as the index-based add and del do.
     */
    fun onClick(view: View, binding: B, any: T, position: Int) {
        view.setOnClickListener { v ->
            onItemClick?.invoke(v, binding, any, position)
        }
    }

    fun onLongClick(view: View, binding: B, any: T, position: Int) {
        view.setOnLongClickListener { v -> invokeOnLongClick(this, binding, any, position, v) }
    }

    fun getContext(): Context {
        return context
    }

    fun getData(): MutableList<T> {
        return data
    }

    fun setOnItemClick(action: ((view: View, binding: B, any: T, position: Int) -> Unit)?) {
        onItemClick = action
    }

    fun getOnItemClick(): ((view: View, binding: B, any: T, position: Int) -> Unit)? {
        return onItemClick
    }

    fun setOnItemLongClick(action: ((view: View, binding: B, any: T, position: Int) -> Boolean)?) {
        onItemLongClick = action
    }

    fun getOnItemLongClick(): ((view: View, binding: B, any: T, position: Int) -> Boolean)? {
        return onItemLongClick
    }

    companion object {
        @JvmStatic
        fun <B : ViewBinding, T> invokeOnLongClick(adapter: BaseRecyclerViewAdapter<B, T>, binding: B, any: T, position: Int, view: View): Boolean {
            // Returns false when no handler is set, so the long click is not consumed.
            return adapter.onItemLongClick?.invoke(view, binding, any, position) == true
        }
    }
}
