/*
 * Keeps an in-memory list of items and drives a RecyclerView from it. Subclasses supply two
 * binding factories and show(). onCreateViewHolder inflates a fresh binding for each holder, while
 * onBindViewHolder wraps the holder's existing view again and passes it with the item to show.
 * Each mutator changes the list first, then sends the matching notify call, then invokes its
 * optional callback with the affected position and data. The click helpers are meant to be called
 * from show, so that bound views forward to onItemClick and onItemLongClick.
 */
package com.melvitix.tools.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRecyclerViewAdapter<B : ViewBinding, T>(val context: Context) : RecyclerView.Adapter<BaseViewHolder>(){

    /**
     * Wraps an already inflated view. Binding calls it every time, so it must not inflate.
     */
    abstract fun setViewBinding(view: View): B
    abstract fun setViewBinding(inflater: LayoutInflater, parent : ViewGroup, attachToParent : Boolean) : B
    var onItemClick : ((view: View, binding: B, item: T, position: Int) -> Unit)? = null
    var onItemLongClick : ((view: View, binding: B, item: T, position: Int) -> Boolean)? = null

    /**
     * getData returns this same mutable instance, so changes made through it bypass every notify
     * call.
     */
    private val items : MutableList<T>  = ArrayList()
    abstract fun show(binding : B, item : T, position : Int)
    fun getData() = items
    open fun add(list : List<T>, next : ((position : Int, list : List<T>)->Unit)? = null){
        // Captured before adding. Appending 3 items to a list of 5 inserts at positions 5 to 7,
        // and the callback receives 5.
        val size = itemCount
        items.addAll(list)
        notifyItemRangeInserted(size, list.size)
        next?.invoke(size, list)
    }

    open fun add(position : Int, list: List<T>, next: ((position: Int, list: List<T>) -> Unit)? = null){
        items.addAll(position, list)
        notifyItemRangeInserted(position,list.size)
        // Rebinds every row from position to the end so that positions captured in click listeners
        // stay current. Inserting at 2 into a list that now holds 10 rebinds rows 2 to 9.
        notifyItemRangeChanged(position, itemCount - position)
        next?.invoke(position, list)
    }

    open fun set(position: Int, item: T, next: ((position: Int, item: T) -> Unit)? = null){
        items[position] = item
        notifyItemChanged(position)
        next?.invoke(position, item)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun set(list : List<T>, function: ((list1: List<T>) -> Unit)? = null){
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
        function?.invoke(list)
    }


    open fun add(item: T, next: ((position: Int, item: T) -> Unit)? = null){
        val position = itemCount
        items.add(item)
        notifyItemInserted(position)
        next?.invoke(position, item)
    }
    open fun add(position: Int, item: T, next: ((position: Int, item: T) -> Unit)? = null){
        items.add(position,item)
        notifyItemInserted(position)
        notifyItemRangeChanged(position, itemCount - position)
        next?.invoke(position, item)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun clear(next: ((list: List<T>) -> Unit)? = null){
        // The copy is taken before clearing so the callback still receives the removed items.
        val t = items.toMutableList()
        items.clear()
        notifyDataSetChanged()
        next?.invoke(t)
    }

    open fun del(position: Int, next : ((position: Int, item: T?) -> Unit)? = null){
        val item = items[position]
        items.removeAt(position)
        notifyItemRemoved(position)
        // itemCount already excludes the removed item, so this rebinds only the rows that shifted
        // up.
        notifyItemRangeChanged(position, itemCount - position)
        next?.invoke(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = setViewBinding(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding.root)
    }
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Wraps holder.itemView, so show receives the views created in onCreateViewHolder and not
        // new ones.
        show(setViewBinding(holder.itemView), items[position], position)
    }

    // Forwards clicks on the given view to onItemClick.
    fun onClick(view : View, binding : B, item : T, pos : Int){
        view.setOnClickListener {
            onItemClick?.invoke(it, binding, item, pos)
        }

    }

    // Forwards long clicks on the given view to onItemLongClick; unhandled when no callback is set.
    fun onLongClick(view : View, binding : B, item : T, pos : Int){
        view.setOnLongClickListener {
            onItemLongClick?.invoke(it, binding, item, pos) == true
        }
    }


}
