package com.dorvetec.mhqq.quaverix.mvvm.view.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Abstract base for frame layouts; subclasses pass their context to this constructor.
 */
public abstract class BaseFrameView extends FrameLayout {

    protected BaseFrameView(Context context) {
        super(context);
    }
}
