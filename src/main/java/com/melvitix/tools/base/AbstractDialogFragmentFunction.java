package com.melvitix.tools.base;

import kotlin.jvm.functions.Function0;

/**
 * Function0 for {@link AbstractDialogFragment}; the mode selects which value is created.
 */
public final class AbstractDialogFragmentFunction implements Function0 {

    public final int mode;
    public final AbstractDialogFragment fragment;

    public AbstractDialogFragmentFunction(AbstractDialogFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Mode 0 yields the activity and any other mode the context. This class keeps no
        // state beyond mode and fragment.
        switch (mode) {
            case 0:
                return fragment.requireActivity();
            default:
                return fragment.requireContext();
        }
    }
}
