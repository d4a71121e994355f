/*
 * Action that leaves ShelfFragment's edit mode and returns Unit. Each kind (0, 1, 2 or any other)
 * makes the same single exitEditMode call, so kind only tells instances apart and does not change
 * behaviour.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShelfRefreshAction implements Function0<Unit> {
    public final int kind;
    public final ShelfFragment fragment;

    public ShelfRefreshAction(ShelfFragment shelfFragment, int kind) {
        this.kind = kind;
        this.fragment = shelfFragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                this.fragment.exitEditMode();
                return Unit.INSTANCE;
            }
            case 1: {
                this.fragment.exitEditMode();
                return Unit.INSTANCE;
            }
            case 2: {
                this.fragment.exitEditMode();
                return Unit.INSTANCE;
            }
        }
        this.fragment.exitEditMode();
        return Unit.INSTANCE;
    }
}
