package com.dorvetec.mhqq.quaverix.mvvm.view.widget;

import android.widget.FrameLayout;

/**
 * Abstract base for frame layouts; subclasses call this no-argument constructor.
 */
public abstract class BaseFrameView extends FrameLayout {

    protected BaseFrameView() {
        super(null);
    }
}
