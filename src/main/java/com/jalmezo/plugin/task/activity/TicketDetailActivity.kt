/*
 * Shows one ticket's details and lets the user exchange coins for it. init reads ticketId and coin
 * from the intent extras, then asks one view model for the ticket details and the other for the
 * user's coin balance. Results come back through the BeanCallback methods: onComplete fills the
 * views, and onQueryCoin stores the balance. A tap on exchange compares the stored balance with
 * coin before it asks for the exchange, and onStart handles the result of that request.
 */
package com.jalmezo.plugin.task.activity

import android.view.LayoutInflater
import android.view.View
import coil.load
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.TaskDialogs
import com.jalmezo.plugin.task.bean.QueryCoinBean
import com.jalmezo.plugin.task.bean.TicketDetailBean
import com.jalmezo.plugin.task.viewmodel.HistoryViewModel
import com.jalmezo.plugin.task.viewmodel.TaskViewModelImpl
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.showDefaultToast
import com.melvitix.tools.utils.toast
import callback.BaseDataView
import callback.BeanCallback
import databinding.TicketDetailBinding

class TicketDetailActivity :
    BaseActivity<TicketDetailBinding>(),
    BeanCallback, BaseDataView {
    private val ticketViewModel by lazy { ViewModelProviderLazy(this, 0)() as HistoryViewModel }
    private val userViewModel by lazy { ViewModelProviderLazy(this, 1)() as TaskViewModelImpl }
    /**
     * Both values default to 0 when the extras lack them, and init sets them once.
     */
    private var ticketId = 0
    private var coin = 0
    /**
     * This stays null until a queryCoin result with code 200 arrives, and the exchange tap treats
     * null as a failure.
     */
    private var queryCoinBean: QueryCoinBean? = null

    /**
     * On code 200 the balance is queried again, so the next check uses the new amount, and event
     * 998 is posted. If the coinUseTipNoShow preference is true, a short success toast is shown;
     * otherwise the tip dialog appears. Any other code shows the message from the server.
     */
    override fun onStart(bean: Bean<*>) {
        if (bean.code == 200) {
            userViewModel.queryCoin()
            EventUtils.post(BaseEvent(998, null))
            if (SharedPreferencesUtils.getBoolean("coinUseTipNoShow")) {
                showDefaultToast(getString(R.string.exchange_success))
            }else{
                TaskDialogs.createCoinUseTipDialog().show(supportFragmentManager)
            }
            VolcanoUtils.pageShow("readCouponConversion", ticketId.toString())
        } else {
            showDefaultToast(bean.msg)
        }

    }

    override fun onSuccess(bean: Bean<*>) {
    }

    override fun onComplete(bean: Bean<*>) {
        // Only a result with code 200 and non-null data fills the views; any other result leaves
        // them as they were.
        if (bean.code == 200) {
            (bean.data as TicketDetailBean?)?.let {
                binding.title.text = it.title
                binding.tvDesc.text = it.desc
                binding.iv.load(it.img)
                binding.tvGoldNum.text = "${it.coin}"
                binding.tvTip.text = "${it.subtitle}"
            }
        }
    }

    override fun onPrepare(bean: Bean<*>) {
    }

    override fun onCancel(bean: Bean<*>) {
    }

    override fun onEmpty(bean: Bean<*>) {
    }

    override fun onRefresh(bean: Bean<*>) {
    }

    override fun onQueryCoin(bean: Bean<*>) {
        // A result with a code other than 200 keeps the previous balance.
        if (bean.code == 200) {
            queryCoinBean = bean.data as QueryCoinBean?
        }
    }

    override val inflate: (LayoutInflater) -> TicketDetailBinding =
        TicketDetailBinding::inflate

    override fun init() {
        intent.extras?.let {
            ticketId = it.getInt("ticketId", 0)
            coin = it.getInt("coin", 0)
        }
        // Both requests go out together, so either result may arrive first. A tap before the
        // balance arrives takes the exchange_fail branch.
        ticketViewModel.queryTicketDetail(ticketId)
        userViewModel.queryCoin()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_exchange -> {
                if (queryCoinBean != null) {
                    // For example, a balance of 120 against a coin cost of 100 passes, equal
                    // values also pass, and a balance of 80 shows the not-enough toast.
                    if (queryCoinBean!!.integral >= coin) {
                        ticketViewModel.exchangeTicket(ticketId)
                    } else {
                        toast(getString(R.string.coin_not_enough))
                    }
                } else {
                    toast(getString(R.string.exchange_fail))
                }
            }
            R.id.iv_back_off -> {
                finish()
            }
        }

    }


    override fun setListeners() {
        // Both views route to onClick, which tells them apart by id.
        binding.tvExchange.setOnClickListener(this)
        binding.ivBackOff.setOnClickListener(this)
    }

    override fun onFail(e: Throwable) {
    }


}
