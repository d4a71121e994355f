package com.jalmezo.plugin.task.adapte.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.adapte.TicketAdapter
import com.jalmezo.plugin.task.bean.ReadTicketBean
import com.jalmezo.plugin.task.bean.TicketBean
import com.melvitix.tools.base.BaseMultipleViewHolder
import databinding.ReadTicketHolderBinding
import app.home.HomeItemClickHandler

/**
 * 读卡活动布局
 */
class ReadTicketViewHolder (data: ReadTicketBean ) : BaseMultipleViewHolder<ReadTicketBean, ReadTicketHolderBinding>(data) {
    private var layout: Int = R.layout.item_task_read_ticket_holder

    override fun getLayout(): Int = layout

    override fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun setViewBinding(view: View): ReadTicketHolderBinding {
        return ReadTicketHolderBinding.bind(view)
    }

    /**
     * One adapter per holder, reused across show calls.
     */
    private val adapter by lazy { TicketAdapter() }
    override fun show(context: Context, binding: ReadTicketHolderBinding, data: ReadTicketBean?, position: Int) {
        val t = data
        t?.apply {
            binding.apply {

                rv.adapter = adapter
                // Tickets are laid out in two columns, scrolling vertically.
                rv.layoutManager = GridLayoutManager(context, 2).also {
                    it.orientation = RecyclerView.VERTICAL
                }
                tvTitle.text = title
                // A null list leaves whatever the adapter held from the previous bind.
                t.list?.let {
                    adapter.set(it)
                }
                // Only clicks on ticket_rv with a TicketBean item reach the listener; all others
                // are ignored.
                adapter.setOnItemClick { view, item, _ ->
                    if (item !is TicketBean) return@setOnItemClick

                    when (view.id) {
                        R.id.ticket_rv -> {
                            listener?.onTicketDetail(view, item)
                        }
                    }
                }
            }
        }
    }

    /**
     * While null, ticket clicks are dropped.
     */
    var listener: HomeItemClickHandler? = null
}
