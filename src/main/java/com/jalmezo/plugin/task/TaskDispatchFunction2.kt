/*
 * Runs one of five callbacks chosen by kind. target is fixed at construction, and p1 and p2 are
 * given on each call. The callbacks save task progress and complete tasks, build coin history
 * tabs, bind banner items, forward to a countdown registry's listener, and handle VIP pay item
 * clicks. Each branch casts its arguments, so mismatched types throw ClassCastException. Every
 * branch returns Unit except the banner one, which returns whatever Banner.bindItemView returns.
 */
package com.jalmezo.plugin.task

import android.view.View
import android.widget.TextView
import com.jalmezo.plugin.task.activity.CoinHistoryActivity
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.widget.banner.Banner
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.VipPayAdapter
import com.google.android.material.tabs.TabLayout
import countdown.CountdownRegistry
import taskbinding.TabCoinHistoryBinding
import session.UserSession

class TaskDispatchFunction2(
    private val target: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // p1 is the progress key, p2 the new count, and target the task list.
            KIND_TASK_PROGRESS -> {
                val progressKey = p1 as String
                val progressValue = p2 as Int
                val taskList = target as ArrayList<TaskChildBean>
                for (task in taskList) {
                    // Tasks whose status is not 0 are skipped, so their progress is neither saved
                    // nor checked.
                    if (task.status == 0) {
                        // A task matches only when progressKey equals "id_userId_date". For
                        // example, id 7, user "u" and date "d" give "7_u_d".
                        val key = "${task.id}_${UserSession.userId}_${task.date}"
                        if (progressKey == key){
                            SharedPreferencesUtils.put("taskSPName",progressKey,progressValue)
                            val progress = progressValue
                            // Reaching taskTimes completes the task: with taskTimes 3, a count of
                            // 3 completes it, while a count of 2 is only saved.
                            if (progress >= task.taskTimes){
                                TaskManager.completeTask(task.id, null)

                                val quickLookQueue = TaskManager.countdownQueue

                                // Stop and drop the countdown registered for this task
                                val quickLookMap = quickLookQueue.timers
                                val scheduler = quickLookMap[progressKey]
                                if (scheduler != null) {
                                    // Removing the pending callback stops updateTask from running
                                    // again. Clearing handler and pendingCount leaves the timer
                                    // inert even if something still holds a reference to it.
                                    scheduler.handler?.removeCallbacks(scheduler.updateTask)
                                    scheduler.pendingCount = 0
                                    scheduler.handler = null
                                }
                                // The key is removed from the map whether or not a timer was
                                // found.
                                quickLookMap.remove(progressKey)
                            }
                        }
                    }
                }
                Unit
            }
            KIND_COIN_HISTORY_CONFIGURE -> {
                val activity = target as CoinHistoryActivity
                val tab = p1 as TabLayout.Tab
                val position = p2 as Int
                // The tab view is inflated without a parent and becomes the tab's custom view. Its
                // label is the adapterLazy entry at position.
                val tviewBinding = TabCoinHistoryBinding.bind(
                    activity.layoutInflater.inflate(R.layout.tab_coin_history, null, false)
                )
                tab.customView = tviewBinding.root
                (tviewBinding.textView as TextView).text = activity.adapterLazy[position]
                Unit
            }
            KIND_BANNER_BIND_ITEM_AND_REGISTER_BEFORE_HOLDER -> {
                val parentView = target as Banner
                val itemView = p1 as View
                val dataBean = p2 as BaseMultipleModel<*, *>
                Banner.bindItemView(parentView, itemView, dataBean)
            }
            KIND_DYNAMIC_DISPATCH -> {
                val dispatcher = target as CountdownRegistry
                val key = p1 as String
                val value = p2 as Int
                // A null listener drops the event, and a listener that is not a
                // TaskDispatchFunction2 throws ClassCastException.
                val recorders = dispatcher.listener as TaskDispatchFunction2?
                recorders?.invoke(key, value)
                Unit
            }
            else -> {
                // Any kind outside 0 to 3 is taken as a VIP pay item click, with p1 as the
                // position and p2 as the PayItem.
                val adapter = target as VipPayAdapter
                val position = p1 as Int
                val t = p2 as PayItem
                VolcanoUtils.pageClick("vipPayClick",t.id)
                // The callback is told whether the clicked position was already selected. This has
                // to be computed before selectedIndex is overwritten.
                adapter.fragment?.invoke(t, adapter.selectedIndex == position)
                adapter.selectedIndex = position
                log("VipPageAdapter  holderItemPosition =${position} b = ${adapter.selectedIndex != position}")
                Unit
            }
        }
    }

    companion object {
        private const val KIND_DYNAMIC_DISPATCH = 0;
        private const val KIND_TASK_PROGRESS = 1;
        private const val KIND_COIN_HISTORY_CONFIGURE = 2;
        private const val KIND_BANNER_BIND_ITEM_AND_REGISTER_BEFORE_HOLDER = 3;
    }

}
