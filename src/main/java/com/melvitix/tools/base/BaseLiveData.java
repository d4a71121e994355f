/*
 * Adds short aliases over its base class: post forwards to postValue and set forwards to setValue,
 * and both accept null.
 */
package com.melvitix.tools.base;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.Nullable;

public class BaseLiveData<T> extends MutableLiveData<T>
{
    public BaseLiveData()
    {
        super();

    }

    public void post(@Nullable T value)
    {
        postValue(value);
    }

    public void set(@Nullable T value)
    {
        setValue(value);
    }
}
