/*
 * Click listener that runs its GenderToggleAction on tap, whatever kind it holds. The action's
 * return value is discarded, so only its side effects matter, and those depend on the action's own
 * kind.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment;

import android.view.View;

public final class GenderClickListener implements View.OnClickListener {
    public final int kind;
    public final GenderToggleAction action;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                this.action.invoke();
                return;
            }
            case 0: 
        }
        this.action.invoke();
    }

    public GenderClickListener(GenderToggleAction genderToggleAction, int kind) {
        this.kind = kind;
        this.action = genderToggleAction;
    }
}
