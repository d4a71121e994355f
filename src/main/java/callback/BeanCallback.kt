package callback

import com.melvitix.tools.bean.Bean

/**
 * The ticket screens as HistoryViewModel sees them: onStart gets the exchange answer, onSuccess
 * the history list and onComplete the ticket detail.
 */
interface BeanCallback : ApiFailureCallback {
    fun onStart(bean: Bean<*>)

    fun onSuccess(bean: Bean<*>)

    fun onComplete(bean: Bean<*>)
}
