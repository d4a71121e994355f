/*
 * Connects a history screen to TaskModel2. init() builds the model and attaches one TicketObserver
 * to each of the three LiveData fields. Each public method launches one request with its own
 * success and failure TicketCallback.
 */
package com.jalmezo.plugin.task.viewmodel

import callback.BeanCallback
import com.jalmezo.plugin.task.model.TaskModel2
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean

/**
 * Reading tickets and the coin/ticket history: the ticket's detail, exchanging points for one
 * ticket, and the history list of a tab (1 coins and points, 2 tickets).
 */
class HistoryViewModel : BaseViewModel<BeanCallback, TaskModel2>() {
    /**
     * Three result channels, one per request kind. Each gets its own TicketObserver in init().
     */
    val ticketDetailLiveData: BaseLiveData<Bean<*>> = BaseLiveData()
    val exchangeTicketLiveData: BaseLiveData<Bean<*>> = BaseLiveData()
    val consumeBillsLiveData: BaseLiveData<Bean<*>> = BaseLiveData()

    override fun init(): TaskModel2 {
        val taskModel = TaskModel2()
        // The index tells the observers apart: 0 for the detail, 1 for the bills history and 2 for
        // the exchange.
        observe(ticketDetailLiveData, TicketObserver(this, 0))
        observe(consumeBillsLiveData, TicketObserver(this, 1))
        observe(exchangeTicketLiveData, TicketObserver(this, 2))
        return taskModel
    }

    fun loadHistory(tab: Int) {
        // Success and failure get neighbouring TicketCallback indexes: 4 and 5 here, 0 and 1 for
        // the detail, 2 and 3 for the exchange. Each index therefore stands for one outcome of one
        // request.
        launcher(TicketViewModelImplConsumeBills1(this, tab))
            .success(TicketCallback(this, 4))
            .fail(TicketCallback(this, 5))
            .launch()
    }

    fun queryTicketDetail(id: Int) {
        launcher(TicketViewModelImplGetReadTicketDetail1(this, id))
            .success(TicketCallback(this, 0))
            .fail(TicketCallback(this, 1))
            .launch()
    }

    /**
     * Exchanges points for one ticket.
     */
    fun exchangeTicket(id: Int) {
        launcher(TicketViewModelImplExchangeTicket1(this, id, 1))
            .success(TicketCallback(this, 2))
            .fail(TicketCallback(this, 3))
            .launch()
    }
}
