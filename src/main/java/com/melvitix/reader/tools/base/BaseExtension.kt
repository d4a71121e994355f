/*
 * Walks the Context's wrapper chain through baseContext until it finds a FragmentActivity, and
 * returns null once the chain reaches a non-wrapper first.
 */
package com.melvitix.reader.tools.base

import android.content.Context
import android.content.ContextWrapper

import androidx.fragment.app.FragmentActivity

object BaseExtension {

    /**
     * 获取Fragment活动
     */
    fun Context.getFragmentActivity(): FragmentActivity? {
        var context = this
        while (context is ContextWrapper) {
            if (context is FragmentActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
