/*
 * Shows a welfare screen with the coin balance, a sign-in list and task sections, and routes task
 * taps to reward ads, dialogs, the store page, web pages or reward claims. reloadData fires the
 * view-model requests, and results come back through callbacks such as onTaskList and onQueryCoin,
 * which rebuild the sections and coin text. Completing or claiming a task triggers a partial or
 * full reload. onRestart reloads every time the screen returns, except once after a type-4 reward
 * ad. The view models and the sign-in adapter are built lazily by WelfareViewModelFactory from an
 * index.
 */
package com.jalmezo.plugin.task.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.lifecycle.AdFlowHandler
import callback.ApiFailureCallback
import callback.BaseDataView
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.TaskDialogs
import com.jalmezo.plugin.task.TaskManager
import com.jalmezo.plugin.task.adapte.SignInAdapter
import com.jalmezo.plugin.task.adapte.holder.ReadTicketViewHolder
import com.jalmezo.plugin.task.adapte.holder.TaskViewHolder
import com.jalmezo.plugin.task.bean.QueryCoinBean
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.jalmezo.plugin.task.bean.TaskListBean
import com.jalmezo.plugin.task.viewmodel.SignInViewModelImpl
import com.jalmezo.plugin.task.viewmodel.TaskViewModelImpl
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.quaverix.mvvm.view.activity.SpacingItemDecoration
import com.melvitix.tools.utils.showDefaultToast
import com.melvitix.tools.utils.toast
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.TradPlusRewardHelper
import databinding.WelfareBinding
import app.home.HomeItemClickHandler

class WelfareActivity: BaseActivity<WelfareBinding>(), BaseDataView, ApiFailureCallback {
    /**
     * The factory index decides what each lazy builds. The casts below read index 0 as
     * SignInViewModelImpl, 1 as TaskViewModelImpl and 2 as SignInAdapter, so any index change
     * needs the matching cast changed too.
     */
    val taskViewModel = lazy(WelfareViewModelFactory(this, 0))
    private val welfareViewModelLazy = lazy(WelfareViewModelFactory(this, 1))
    val signInAdapter = lazy(WelfareViewModelFactory(this, 2))
    private val taskAdapter = TaskRecyclerAdapter(activity)
    /**
     * Holds the sections shown in rvTask. It is emptied by reloadData, then refilled by onTaskList
     * before being handed to taskAdapter.
     */
    private val items = mutableListOf<BaseMultipleModel<*, *>>()
    private var normalTaskHolder: TaskViewHolder? = null
    private var newbieTaskHolder: TaskViewHolder? = null
    private var ticketHolder: ReadTicketViewHolder? = null
    /**
     * Set only by showRewardAd for type 4. It skips one onRestart reload and is cleared there or
     * by a successful onTaskComplete.
     */
    var needsReload = false

    val welfareViewModel: TaskViewModelImpl
        get() = welfareViewModelLazy.value as TaskViewModelImpl

    override val inflate: (LayoutInflater) -> WelfareBinding
        get() = WelfareBinding::inflate

    override fun init() {
        reloadData()
        TradPlusRewardHelper.prepareRewardAd(activity, "YOUR_REWARD_AD_UNIT_ID")
    }

    override fun onFail(e: Throwable) {
    }

    override fun onEvent(event: BaseEvent<Any>) {
        // Only an event with code 999 triggers a full reload; every other code is ignored.
        if (event.code == 999) {
            reloadData()
        }
    }

    override fun onTaskList(bean: Bean<*>) {
        if (bean.code == 200) {
            val data = bean.data as TaskListBean?
            if (data != null) {
                // Sections are rebuilt in the fixed order normal, newbie, ticket. A null list adds
                // no section, so a response carrying only ticketList yields a single section.
                items.clear()
                data.normalList?.also {
                    TaskViewHolder(activity, it).also { 
                        normalTaskHolder = it
                        items.add(it)
                    }
                }
                data.newbieList?.also {
                    TaskViewHolder(activity, it).also {
                        newbieTaskHolder = it
                        items.add(it)
                    }
                }
                data.ticketList?.let {
                    ReadTicketViewHolder(it).also {
                        ticketHolder = it
                        items.add(it)
                    }
                }
                // Handlers are attached after all holders are built. The safe calls skip any
                // holder field that is still null.
                normalTaskHolder?.helper = WelfareTaskClickHandler(this, 0)
                newbieTaskHolder?.helper = WelfareTaskClickHandler(this, 1)
                ticketHolder?.listener = HomeItemClickHandler(2)
                // TaskManager receives the data before the adapter refresh, because
                // onTaskItemClicked later looks tasks up through TaskManager.tasksById.
                TaskManager.updateTaskList(data)
                taskAdapter.set(items)
            }
        }
    }

    override fun onQueryCoin(bean: Bean<*>) {
        if (bean.code== 200) {
            (bean.data as QueryCoinBean?)?.also {
                // Both views show the same balance. For example, a coin value of 120 shows as 120
                // and as the my_coin text followed by 120.
                binding.tvGoldNum.text = "${it.coin}"
                binding.tvBlackTitle.text = "${getString(R.string.my_coin)}${it.coin}"
            }
        }
    }

    override fun onBindEmail(bean: Bean<*>) {
        if (bean.code == 200) {
            // A bound email also reports task 20 complete before the full reload.
            welfareViewModel.completeTask(20)
            reloadData()
        }
    }

    override fun setListeners() {
        VolcanoUtils.pageShow("taskPageShow", "showSuccess")
        binding.ivBackOffWhite.setOnClickListener(this)
        binding.ivBackOff.setOnClickListener(this)
        binding.header.setOnClickListener(this)
        binding.sl.setRefreshEnabled(true).setOnRefresh(WelfareViewModelFactory(this, 3))
            .setOnOutOfBounds(WelfareCallbackHandler(this, 1))
        binding.root.post(androidx.activity.d_2(this, 11))
        binding.ssv.addOnScrollChangeListener(WelfareScrollListener(this, 0))
        binding.rvTask.adapter = taskAdapter
        binding.rvTask.layoutManager = LinearLayoutManager(activity)
        binding.rvSignIn.adapter = signInAdapter.value as SignInAdapter
        binding.rvSignIn.addItemDecoration(SpacingItemDecoration(4))
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back_off,R.id.iv_back_off_white-> finish()
            // The coin balance opens the coin and ticket history.
            R.id.header -> startActivity(Intent(this, CoinHistoryActivity::class.java))
        }
    }

    /**
     * Fires three requests: task list, sign-in list and coin balance. The task and coin answers
     * arrive later through onTaskList and onQueryCoin. Clearing items first empties the section
     * list ahead of the new response.
     */
    fun reloadData() {
        items.clear()
        welfareViewModel.loadTaskList()
        (taskViewModel.value as SignInViewModelImpl).loadSignInList()
        welfareViewModel.queryCoin()
    }

    /**
     * task is the ID looked up in TaskManager.tasksById. t is only passed on to claimReward and
     * the double-reward dialog actions. An unknown ID, or a status other than 0 or 1, does
     * nothing.
     */
    fun onTaskItemClicked(task: Int, t:Int ) {
        (TaskManager.tasksById[task] as TaskChildBean?)?.also {
            when (it.status) {
                0 -> {
                    VolcanoUtils.taskClick("taskClick", "$task")
                    when (task) {
                        5 -> {
                            // Task 5 stops once its count is used up. With completedCount 3 and
                            // maxCount 3 it shows the limit toast and returns; with completedCount
                            // 2 it opens the type-4 reward ad.
                            if (it.completedCount >= it.maxCount) {
                                toast("今日任务次数已达上限")
                                return
                            }
                            showRewardAd(task, 4)
                            return
                        }
                        20 -> {
                            val dialog = TaskDialogs.createTaskBindDialog(WelfareCallbackHandler(this, 0))
                            dialog.show(supportFragmentManager)
                            return
                        }
                        21 -> {
                            // With an empty package name nothing runs for task 21. The task is
                            // marked complete only after the store intent starts without throwing;
                            // on failure the toast shows and the method returns early.
                            packageName.takeIf { code -> code.isNotEmpty() }?.let { pkg ->
                                    try {
                                        startActivity(Intent(Intent.ACTION_VIEW).apply {
                                            data = Uri.parse("market://details?id=$pkg")
                                            `package` = "com.android.vending"
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        })
                                    } catch (evt: Exception) {
                                        toast(getString(R.string.no_google_play_installed))
                                        evt.printStackTrace()
                                        return
                                    }
                                welfareViewModel.completeTask(21)
                                return
                            }
                        }
                        // The web page opens only if a current activity exists, but the task is
                        // marked complete either way.
                        35, 36 -> {
                            ActivityUtils.currentActivity?.also { context->
                                val bundle = Bundle()
                                bundle.putString("title",  it.title)
                                bundle.putString("url",  it.jumpUrl)
                                context.startActivity(Intent(context, WebViewActivity::class.java).putExtras(bundle))
                            }
                            welfareViewModel.completeTask(task)
                            return
                        }
                        else->{
                            // Any other task ID with status 0 closes this screen.
                            finish()
                            return
                        }
                    }
                }
                1->{
                    VolcanoUtils.taskClick("taskDown", "$task")
                    // A task whose isDouble is 0 is claimed at once with a last argument of 0.
                    // Otherwise a dialog offers the two claim actions, each built with this task
                    // ID and t.
                    if (it.isDouble == 0)welfareViewModel.claimReward(t, task, 0)
                    else{
                        TaskDialogs.createTaskDoubleDialog(it, WelfareSpanAction(this, task,t ), WelfareRewardClaimAction(this, t, task)).show(
                            supportFragmentManager
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the task list reloads here, not the coin or sign-in data. Clearing needsReload also
     * means the next onRestart performs a full reload.
     */
    override fun onTaskComplete(bean: Bean<*>) {
        if (bean.code ==200){
            needsReload = false
            welfareViewModel.loadTaskList()
        }
    }

    /**
     * Type 4 sets needsReload before the ad loads. AdFlowHandler is given the type, this activity
     * and the task, which may be null.
     */
    fun showRewardAd(task: Int?,type:Int){
        if (type ==4) {
            needsReload = true
        }
        TradPlusRewardHelper.loadRewardAd(activity,null, AdFlowHandler(type, this,task),"YOUR_REWARD_AD_UNIT_ID")
    }


    override fun onRestart() {
        super.onRestart()
        if (needsReload){
            needsReload = false
            return
        }
        reloadData()
    }

    /**
     * A successful claim shows the success toast and then reloads the task list, sign-in list and
     * coin balance.
     */
    override fun onClaimReward(bean: Bean<*>) {
        if (bean.code == 200){
            showDefaultToast(getString(R.string.receive_success))
            reloadData()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
