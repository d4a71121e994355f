package com.jalmezo.plugin.task.adapte.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.adapte.TicketAdapter
import com.jalmezo.plugin.task.bean.ReadTicketBean
import com.melvitix.reader.tools.base.BaseMultipleModel
import databinding.ReadTicketHolderBinding
import app.home.HomeItemClickHandler

/**
 * 读卡活动布局
 */
class ReadTicketViewHolder (data: ReadTicketBean ) : BaseMultipleModel<ReadTicketHolderBinding, ReadTicketBean>(data) {
    private var layout: Int = R.layout.item_task_read_ticket_holder

    override fun getViewType(): Int = layout

    fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun onBindViewBinding(view: View): ReadTicketHolderBinding {
        return ReadTicketHolderBinding.bind(view)
    }

    /**
     * One adapter per holder, reused across show calls. It is first read in onShow, once the holder
     * has its list adapter's context.
     */
    private val ticketAdapter by lazy { TicketAdapter(getContext()!!) }
    override fun onShow(context: Context, binding: ReadTicketHolderBinding, data: ReadTicketBean?, position: Int) {
        data?.apply {
            binding.apply {

                rv.adapter = ticketAdapter
                // Tickets are laid out in two columns, scrolling vertically.
                rv.layoutManager = GridLayoutManager(context, 2).also {
                    it.orientation = RecyclerView.VERTICAL
                }
                tvTitle.text = title
                // A null list leaves whatever the adapter held from the previous bind.
                data.list?.let {
                    ticketAdapter.set(it)
                }
                // Only clicks on a ticket's image or go button reach the listener; all others are
                // ignored.
                ticketAdapter.onItemClick = { view, itemBinding, item, pos ->
                    when (view.id) {
                        R.id.tv_go, R.id.iv -> {
                            listener?.invoke(view, itemBinding, item, pos)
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
