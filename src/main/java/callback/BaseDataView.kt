package callback

import com.melvitix.tools.bean.Bean

/**
 * The task centre's screen as TaskViewModelImpl sees it: each answer arrives in the method of its
 * request. A screen overrides only the answers it asks for.
 */
interface BaseDataView : ApiFailureCallback {
    fun onTaskList(bean: Bean<*>) {}

    fun onQueryCoin(bean: Bean<*>) {}

    fun onTaskComplete(bean: Bean<*>) {}

    fun onBindEmail(bean: Bean<*>) {}

    fun onClaimReward(bean: Bean<*>) {}

    fun onPrepare(bean: Bean<*>) {}

    fun onCancel(bean: Bean<*>) {}

    fun onEmpty(bean: Bean<*>) {}

    fun onRefresh(bean: Bean<*>) {}
}
