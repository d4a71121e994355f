/*
 * Collects a flow built in the given scope, sending each item to the success callback and any
 * error to the fail callback. Callbacks are set by chained calls and must be in place before
 * launch runs. A null flow makes launch do nothing.
 */
package com.melvitix.tools.base

import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FlowLauncher<T>(
    private val scope: CoroutineScope,
    private val flow: suspend () -> Flow<T>?
) {

  private  var success: ((t: T) -> Unit)? = null

   private var fail: ((e: Throwable) -> Unit)? = null

    fun fail(fail: (e: Throwable) -> Unit): FlowLauncher<T> {
        this.fail = fail
        return this
    }

    fun success(success: (t: T) -> Unit): FlowLauncher<T> {
        this.success = success
        return this
    }

    fun launch() =
        scope.launch {
            // Items emitted before an error still reach success; after catch handles the error,
            // the flow completes.
            flow()?.catch {
                fail?.invoke(it)
            }?.collect {
                if(it is Bean<*>){
                    // Codes 401 and 402 post a BaseEvent first, and success still receives the
                    // item.
                    if (it.code in 401..402){
                        EventUtils.post(BaseEvent(it.code, null))
                    }
                }
                success?.invoke(it)
            }
        }

}
