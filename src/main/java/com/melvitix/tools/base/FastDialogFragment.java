/*
 * A concrete AbstractDialogFragment whose init, onClick and setListeners hooks do nothing, so it
 * can be used with just its no-argument constructor.
 */
package com.melvitix.tools.base;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class FastDialogFragment<B extends ViewBinding> extends AbstractDialogFragment<B> {

    @Override
    public void init() {}

    @Override
    public void onClick(@Nullable View view) {}

    @Override
    public void setListeners() {}

    public FastDialogFragment() {}
}
