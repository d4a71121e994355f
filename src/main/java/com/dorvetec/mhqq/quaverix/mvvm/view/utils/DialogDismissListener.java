/*
 * Implements a Kotlin one-argument function whose invoke ignores its argument and returns
 * Unit.INSTANCE. Both switch branches are empty, so kind changes nothing.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogDismissListener implements Function1<Object, Unit> {

    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object param) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
