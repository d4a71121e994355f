/*
 * Top-level shortcuts into NotificationToast, exposed to Java as class NotificationToastKt. The
 * overloads without an activity use ActivityUtils.currentActivity, so nothing is shown when that
 * is null.
 */
@file:JvmName("NotificationToastKt")

package com.melvitix.tools.utils

import android.view.View

import androidx.fragment.app.FragmentActivity

fun showDefaultToast(content: String?) {
    NotificationToast.show(ActivityUtils.currentActivity, content)
}

fun showDefaultToast(activity: FragmentActivity, content: String?) {
    NotificationToast.show(activity, content)
}

fun showDefaultToast(customView: View) {
    NotificationToast.show(ActivityUtils.currentActivity, customView)
}
