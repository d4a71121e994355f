package contract

import com.melvitix.tools.bean.Bean

/**
 * Receives the VIP rights answer; a failed request arrives in onFile.
 */
interface VipRightsView {
    fun onFile(e: Throwable)
    fun onBeanEventObserved(bean: Bean<*>)
}
