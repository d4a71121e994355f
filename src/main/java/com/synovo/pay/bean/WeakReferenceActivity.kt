/*
 * Weakly holds an Activity, printing its class name, or empty once cleared.
 */
package com.synovo.pay.bean

import android.app.Activity
import java.lang.ref.WeakReference

class WeakReferenceActivity(activity: Activity) : WeakReference<Activity>(activity) {

    override fun toString() = this.get()?.javaClass?.name ?: ""
}
