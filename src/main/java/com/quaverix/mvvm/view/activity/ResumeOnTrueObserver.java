/*
 * LiveData observer that waits for a true value, then stops observing UserSession.seTaskDone and
 * resumes a stored coroutine continuation with Unit. False values are ignored.
 */
package com.quaverix.mvvm.view.activity;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

import session.UserSession;

public final class ResumeOnTrueObserver implements Observer {

    public final CancellableContinuation continuation;

    public ResumeOnTrueObserver(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // The observer is removed before resuming, so a later true cannot resume again;
            // isActive skips the resume if the continuation was cancelled or already resumed.
            UserSession.seTaskDone.removeObserver(this);
            CancellableContinuation cont = this.continuation;
            if (cont.isActive()) {
                cont.resumeWith(Unit.INSTANCE);
            }
        }
    }
}
