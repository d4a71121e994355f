/*
 * Extends NestedScrollingParent3 with an empty default for the six-argument onNestedScroll, so
 * implementers need only the consumed-array form.
 */
package com.melvitix.reader.tools.widget.spring

import android.view.View

import androidx.core.view.NestedScrollingParent3

interface SpringNestedScrollingParent : NestedScrollingParent3 {
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }
}
