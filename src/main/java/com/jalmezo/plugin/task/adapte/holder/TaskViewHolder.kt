/*
 * Shows one task group as a multi-type list item: a scrolling description, a title, and a vertical
 * list of child tasks fed to a single lazily created TaskChildAdapter. Child clicks pass through
 * that adapter into the helper callback. When no data is given, the whole item is hidden instead.
 * getViewType returns whatever layout was last set through setLayout.
 */
package com.jalmezo.plugin.task.adapte.holder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.adapte.TaskChildAdapter
import com.jalmezo.plugin.task.bean.TaskBean
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.melvitix.tools.base.BaseActivity
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.utils.SizeUtils
import databinding.TaskHolderBinding
import v8.TaskChildBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 任务布局
 */
class TaskViewHolder(
    activity: BaseActivity<*>,
    data: TaskBean
) : BaseMultipleModel<TaskHolderBinding, TaskBean>(data) {
    /**
     * Kept as a FragmentActivity for its lifecycle scope and for building the child adapter.
     */
    val activity: FragmentActivity = activity
    private var layout: Int = R.layout.item_task_holder
    override fun getViewType(): Int = layout

    /**
     * Receives the clicked view, the child row's binding, the child task and its position.
     */
    var helper: ((view: View?, bind: TaskChildBinding, task: TaskChildBean, position: Int) -> Unit)? = null
    fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun onBindViewBinding(view: View): TaskHolderBinding {
        return TaskHolderBinding.bind(view)
    }

    /**
     * Created on first use and reused for every later onShow of this holder.
     */
    private val childAdapter by lazy { TaskChildAdapter(activity) }
    override fun onShow(context: Context, binding: TaskHolderBinding, data: TaskBean?, position: Int) {
        data?.apply {
            binding.apply {

                rvNormal.adapter = childAdapter
                rvNormal.layoutManager = LinearLayoutManager(context)

                // Restored here because a null-data bind hides the root.
                root.visibility = View.VISIBLE
                binding.tvNormal.text = desc
                // The delay runs on the activity's lifecycle scope, so it ends with the activity,
                // not when the row is rebound.
                activity.lifecycleScope.launch {
                    delay(1500L)
                    tvNormal.isSelected = true
                }
                val tlTitle = tvRefreshTip
                val layoutParams =
                    tlTitle.layoutParams as ConstraintLayout.LayoutParams

                // An empty description hides its view and drops the title's top margin to 0.
                // Otherwise the margin is 32 converted through SizeUtils.getPx; left, right and
                // bottom margins are kept.
                if (desc.isEmpty()) {
                    tvNormal.visibility = View.GONE
                    layoutParams.setMargins(
                        layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin
                    )
                } else {
                    tvNormal.visibility = View.VISIBLE
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        SizeUtils.getPx(32f).toInt(),
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                }
                binding.tvRefreshTip.layoutParams = layoutParams
                binding.tvRefreshTip.text = title
                // A null list skips set, so the adapter keeps the items it already held.
                data.list?.let {
                    childAdapter.set(it)
                }
                binding.tvRefreshTip.layoutParams = layoutParams

                // The child adapter's view, binding, task and position are passed through in
                // order. With no helper set, the click is dropped.
                childAdapter.onItemClick = { view, item, child, e ->
                    helper?.invoke(view, item, child, e)
                }

            }
        } ?: binding.root.run {
            visibility = View.GONE
        }
    }

}
