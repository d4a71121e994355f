/*
 * Function that ignores its argument and marks one task done in a shared flow of
 * InstallSourceTaskState, then returns Unit. Mode 0 sets the ssid flag and logs it, and other
 * modes set the install-referrer flag. The update is an atomic read-modify-write, so it keeps
 * changes made by other callers.
 */
package com.quaverix.mvvm.view.activity;

import com.melvitix.tools.utils.LogUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateCollectorFunction implements Function1 {

    public final int mode;
    public final MutableStateFlow flow;

    public StateCollectorFunction(MutableStateFlow flow, int mode) {
        this.mode = mode;
        this.flow = flow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        Object value;
        switch (this.mode) {
            case 0:
                // Mark the ssid task as done
                do {
                    value = this.flow.getValue();
                } while (!this.flow.compareAndSet(value, InstallSourceTaskState.copy$default((InstallSourceTaskState) value, 3)));
                // The log line is written only after the update succeeds, and only in mode 0.
                LogUtilsKt.log("SEChannelName ssid");
                return Unit.INSTANCE;
            default:
                // Mark the install referrer task as done
                do {
                    value = this.flow.getValue();
                } while (!this.flow.compareAndSet(value, InstallSourceTaskState.copy$default((InstallSourceTaskState) value, 5)));
                return Unit.INSTANCE;
        }
    }
}
