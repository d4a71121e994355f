/*
 * Lets a subclass supply the inflater for its view binding: after the superclass has run its
 * onCreate, onCreate passes the function from getInflate to setBindingInflater.
 */
package com.melvitix.tools.base;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseDialogFragment<B extends ViewBinding> extends AbstractDialogFragment<B> {
    /**
     * Must return a function from LayoutInflater to the binding of type B; onCreate reads it once
     * each time it runs.
     */
    @NotNull
    public abstract Function1<LayoutInflater, B> getInflate();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setBindingInflater(this.getInflate());
    }
}
