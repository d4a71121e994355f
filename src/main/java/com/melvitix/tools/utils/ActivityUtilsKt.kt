/*
 * Launches T from the top live activity in ActivityUtils, adding extras and a shared-element
 * transition when given; returns null without starting anything when none is registered.
 */
package com.melvitix.tools.utils

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * 跳转新页面
 */
inline fun <reified T : FragmentActivity> startActivity(bundle: Bundle? = null, view: View? = null): Unit? =
    ActivityUtils.getCurrentActivity()?.let {
        val intent = Intent(it, T::class.java)
        bundle?.let { bd ->
            intent.putExtras(bd)
        }
        view?.let { sharedView ->
            val options = ActivityOptions.makeSceneTransitionAnimation(it, sharedView, sharedView.transitionName).toBundle()
            it.startActivity(intent, options)
        } ?: it.startActivity(intent)
    }
