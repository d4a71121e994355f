/*
 * Gives CountDownLayout a suspend infix runCountDown that always throws NullPointerException.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.app.Activity

internal suspend infix fun CountDownLayout.runCountDown(activity: Activity): Unit = kotlin.run {
    throw NullPointerException()
}
