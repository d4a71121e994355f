/*
 * Binds one child-task row per item: the title gets a completed/max suffix, watch-time tasks
 * (taskType 1) show a progress area instead of the coin label, and the go button is coloured by
 * status. For unstarted watch tasks, the watched seconds are read from shared preferences under a
 * key built from task id, user id and date. Progress is then computed inside a coroutine on the
 * activity's lifecycle scope. The row's click wiring is handed to the inherited onClick last,
 * after all styling.
 */
package com.jalmezo.plugin.task.adapte

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.bean.TaskChildBean
import session.UserSession
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.TimeUtils
import v8.TaskChildBinding
import kotlinx.coroutines.launch

/**
 * 任务列表适配器
 */

class TaskChildAdapter(val activity: FragmentActivity) : BaseRecyclerViewAdapter<TaskChildBinding, TaskChildBean>(activity) {

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): TaskChildBinding {
        // Inflated detached and added by hand only when attachToRoot is true.
        val root = inflater.inflate(R.layout.item_child_task,parent,false )
        if (attachToRoot) parent.addView(root)
        return TaskChildBinding.bind(root)
    }

    override fun show(binding: TaskChildBinding, data: TaskChildBean, position: Int) {

        val item = data
        var title = item.title
        // A task with maxCount 3 and completedCount 1 titled "Watch" shows "Watch (1/3)";
        // single-run tasks get no suffix.
        if (item.maxCount > 1) {            //任务进度
            title += " (${item.completedCount}/${item.maxCount})"

        }
        binding.apply {
            tvTitle.text = title
            tvCoin.text = "+${item.coin}"
            tvGo.text = item.buttonText
            if (item.taskType == 1) {
                //观看时长类任务，显示进度
                progressLayout.visibility = View.VISIBLE
                // Both branches set progressLayout and tvCoin visibility, so a recycled row never
                // keeps the other task type's state.
                tvCoin.visibility = View.GONE
                if (item.status == 0) {
                    //未开始
                    val spKey =
                        "${item.id}_${UserSession.userId}${"_${item.date}"}"

                    var watchDuration = SharedPreferencesUtils.getInt(
                        "taskSPName", spKey, 0
                    )
                    activity.lifecycleScope.launch {
                        // A zero target is skipped, so no percentage is computed from a zero
                        // divisor.
                        if (item.taskTimes == 0) return@launch
                        // With 90 watched against a target of 600, this gives 9000/600 = 15. At
                        // 100 or more, nothing below is updated.
                        val p =
                            (watchDuration * 100f / item.taskTimes).toInt().coerceIn(0, 100)
                        if (p < 100) {
                            binding.progressBar.progress = p.toFloat()
                            // Both values are divided by 60 and labelled in minutes. With 90 and
                            // 600, the text is "1/10分钟".
                            binding.tvProgress.text =
                                "${watchDuration / 60}/${item.taskTimes / 60}分钟"
                            // Once a full minute is watched (90/60 = 1), the progress area is
                            // swapped back for the coin label.
                            if (watchDuration / 60 >= 1) {
                                binding.progressLayout.visibility = View.GONE
                                binding.tvCoin.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    //已领取
                    binding.progressBar.progress = 100f
                    // Any status other than 0 shows a full bar with the reward and the target
                    // duration. The target is multiplied by 1000 before formatting.
                    binding.tvProgress.text =
                        "+${item.coin} | ${TimeUtils.durationToString(item.taskTimes * 1000)}"
                }
            } else {
                progressLayout.visibility = View.GONE
                tvCoin.visibility = View.VISIBLE
            }

            // Status 0 and 1 get their own colours; every other value falls to the grey style.
            when (item.status) {
                0 -> {
                    //开始
                    binding.tvGo.setBackgroundColor(Color.parseColor("#FF468D"))
                    binding.tvGo.setTextColor(Color.parseColor("#FFFFFF"))

                }

                1 -> {
                    //已完成
                    binding.tvGo.setBackgroundColor(Color.parseColor("#FFD049"))
                    binding.tvGo.setTextColor(Color.parseColor("#333333"))

                }

                else -> {
                    //已领取
                    binding.tvGo.setBackgroundColor(Color.parseColor("#F5F7F7"))
                    binding.tvGo.setTextColor(Color.parseColor("#999999"))
                }
            }
            // Called after the button is styled, with the same binding, item and position used
            // above.
            onClick(binding.tvGo, binding, item, position)
        }
    }

    /**
     * Binds an already inflated row view without adding it anywhere.
     */
    override fun setViewBinding(view: View): TaskChildBinding {
        return TaskChildBinding.bind(view)
    }

}
