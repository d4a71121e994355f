/*
 * Maps SearchActivity.Status ordinals to case numbers 1 to 3, so a switch over a status can branch
 * on plain ints; slots of other constants stay 0.
 */
package com.quaverix.mvvm.view.activity;

/**
 * Maps each {@link SearchActivity.Status} ordinal to its switch case.
 */
public abstract class SearchStatusSwitchMap {
    public static final int[] $SwitchMap$com$dorvetec$mhqq$quaverix$mvvm$view$activity$SearchActivity$Status;

    static {
        int[] values = new int[SearchActivity.Status.values().length];
        try {
            // Each assignment is guarded, so a constant missing at run time leaves its slot 0
            // instead of failing class initialization.
            values[SearchActivity.Status.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[SearchActivity.Status.SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[SearchActivity.Status.SEARCH_IS_EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorvetec$mhqq$quaverix$mvvm$view$activity$SearchActivity$Status = values;
    }
}
