/*
 * Forwards a state to the wrapped collector only when seTaskDone, installReferrerTaskDone and
 * ssidTaskDone are all true, and silently drops every other state.
 */
package com.quaverix.mvvm.view.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * 三个任务都完成时才向下游发射的过滤收集器
 */
class InstallSourceFilterCollector(private val upstream: FlowCollector<InstallSourceTaskState>) :
    FlowCollector<InstallSourceTaskState> {
    override suspend fun emit(value: InstallSourceTaskState) {
        if (value.run { seTaskDone && installReferrerTaskDone && ssidTaskDone }) {
            upstream.emit(value)
        }
    }
}
