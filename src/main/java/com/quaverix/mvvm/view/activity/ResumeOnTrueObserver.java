package com.quaverix.mvvm.view.activity;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import kotlinx.coroutines.k_2;

import session.UserSession;

/**
 * Waits for userStatusChanged to report true. False values are ignored.
 */
public final class ResumeOnTrueObserver implements Observer {

    public final k_2 continuation;

    public ResumeOnTrueObserver(k_2 continuation) {
        this.continuation = continuation;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // Removed before resuming, so later true values cannot resume the continuation again.
            UserSession.userStatusChanged.removeObserver(this);
            k_2 cont = this.continuation;
            if (cont.x()) {
                cont.resumeWith(Unit.INSTANCE);
            }
        }
    }
}
