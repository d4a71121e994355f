/*
 * Drives a RecyclerView from a mutable list of models. getItemViewType asks each model for its
 * type, onCreateViewHolder inflates that value as a layout resource, and onBindViewHolder hands
 * the holder to the model. Each edit method changes the list, sends the matching notify calls,
 * then runs an optional callback with the position and the affected models.
 */
package com.melvitix.reader.tools.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseMultipleRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<BaseMultipleViewHolder>() {
    //数据
    val data: MutableList<BaseMultipleModel<*, *>> = mutableListOf()


    //按条目类型加载布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMultipleViewHolder {
        // viewType is inflated as a layout id, so getViewType must return a layout resource;
        // attachToRoot is false so RecyclerView does the attaching.
        return BaseMultipleViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false))
    }

    //设置数据
    override fun onBindViewHolder(holder: BaseMultipleViewHolder, position: Int) {
        // Uses the position argument passed in for this bind.
        data[position].onBind(this, holder)
    }

    //项目个数
    override fun getItemCount(): Int {
        return data.size
    }

    //获取类型
    override fun getItemViewType(position: Int): Int {
        return data[position].getViewType()
    }

    //-----------------------------------------------------------------------------
    //-----------------------------------    事件    --------------------------------
    //-----------------------------------------------------------------------------

    //点击事件
    fun onClick(view: View, position: Int) {
        // The listener keeps the position from install time and looks the model up again in data
        // when tapped.
        view.setOnClickListener { v -> handleClick(this, position, v) }
    }

    //长点击事件
    fun onLongClick(view: View, position: Int) {
        // The listener's consumed flag is the value handleLongClick returns.
        view.setOnLongClickListener { v -> handleLongClick(this, position, v) }
    }

    //点击事件
    var onItemClick: ((View, BaseMultipleModel<*, *>) -> Unit)? = null

    //长点击事件
    var onItemLongClick: ((View, BaseMultipleModel<*, *>) -> Boolean)? = null

    //-----------------------------------------------------------------------------
    //-----------------------------------    操作    --------------------------------
    //-----------------------------------------------------------------------------

    //设置
    open fun set(position: Int, dataMode: BaseMultipleModel<*, *>, function: (((Int, BaseMultipleModel<*, *>) -> Unit))? = null) {
        // position must be in 0 until itemCount, or the list throws IndexOutOfBoundsException.
        data[position] = dataMode
        notifyItemChanged(position)
        function?.let { it(position, dataMode) }
    }

    //设置
    @SuppressLint("NotifyDataSetChanged")
    open fun set(data: List<BaseMultipleModel<*, *>>, function: (((List<BaseMultipleModel<*, *>>) -> Unit))? = null) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
        function?.let { it(data) }
    }

    //添加
    open fun add(data: BaseMultipleModel<*, *>, function: (((Int, BaseMultipleModel<*, *>) -> Unit))? = null) {
        // Read before adding, so it is the new item's index; for example, 5 items gives position
        // 5.
        val position = itemCount
        this.data.add(data)
        notifyItemInserted(position)
        function?.let { it(position, data) }
    }

    //添加
    open fun add(data: List<BaseMultipleModel<*, *>>, function: (((Int, List<BaseMultipleModel<*, *>>) -> Unit))? = null) {
        val position = itemCount
        this.data.addAll(data)
        notifyItemRangeInserted(position, data.size)
        function?.let { it(position, data) }
    }

    //添加
    open fun add(position: Int, data: BaseMultipleModel<*, *>, function: (((Int, BaseMultipleModel<*, *>) -> Unit))? = null) {
        this.data.add(position, data)
        notifyItemInserted(position)
        // Later items shift down, so they are rebound too; for example, with 5 items, adding at 1
        // makes itemCount 6 and rebinds indices 1 to 5.
        notifyItemRangeChanged(position, itemCount - position)
        function?.let { it(position, data) }
    }

    //添加
    open fun add(position: Int, data: List<BaseMultipleModel<*, *>>, function: (((Int, List<BaseMultipleModel<*, *>>) -> Unit))? = null) {
        this.data.addAll(position, data)
        notifyItemRangeInserted(position, data.size)
        notifyItemRangeChanged(position, itemCount - position)
        function?.let { it(position, data) }
    }


    //删除
    open fun del(position: Int, function: (((Int, BaseMultipleModel<*, *>) -> Unit))? = null) {
        // Kept so that the callback still receives the removed model.
        val del = data[position]
        data.removeAt(position)
        notifyItemRemoved(position)
        // itemCount has already dropped, so this covers the removed slot through the end, which
        // are the items that moved up.
        notifyItemRangeChanged(position, itemCount - position)
        function?.let { it(position, del) }
    }

    //清空
    @SuppressLint("NotifyDataSetChanged")
    open fun clear(function: (((List<BaseMultipleModel<*, *>>) -> Unit))? = null) {
        // The copy is taken before clearing so that the callback sees the removed models.
        val del = data.toList()
        data.clear()
        notifyDataSetChanged()
        function?.let { it(del) }
    }

    companion object {
        @JvmStatic
        fun handleClick(adapter: BaseMultipleRecyclerViewAdapter, position: Int, view: View) {
            adapter.onItemClick?.let { it(view, adapter.data[position]) }
        }

        @JvmStatic
        fun handleLongClick(adapter: BaseMultipleRecyclerViewAdapter, position: Int, view: View): Boolean {
            return adapter.onItemLongClick?.let { it(view, adapter.data[position]) } ?: false
        }
    }
}
