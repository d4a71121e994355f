/*
 * Base Application that sets up shared helpers and passes process foreground and background
 * changes to registered callbacks. attachBaseContext installs MultiDex and the web data directory
 * setting first. onCreate then gives the subclass's reboot class to ActivityUtils, initializes the
 * utility singletons and registers one ProcessLifecycleOwner observer. It calls the subclass
 * init() last. The observer reads the companion's list on every event, so callbacks added later
 * still receive later events.
 */
package com.melvitix.tools

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ToastUtils
import com.melvitix.tools.utils.VibratorUtils
import com.melvitix.tools.utils.WebUtils

abstract class BaseApplication : Application() {
    companion object {
        /**
         * Static list shared across the process; each callback receives the owner and the event
         * name, either "onStart" or "onStop".
         */
        private val onProcessLifecycleObserverCallbacks = arrayListOf<(LifecycleOwner, String) -> Unit>()
        fun addOnProcessLifecycleObserver(onProcessLifecycleObserver: (LifecycleOwner, String) -> Unit) =
            onProcessLifecycleObserverCallbacks.add(onProcessLifecycleObserver)

        /**
         * Removal matches by equality, so pass the same lambda instance that was added.
         */
        fun removeOnProcessLifecycleObserver(onProcessLifecycleObserver: (LifecycleOwner, String) -> Unit) =
            onProcessLifecycleObserverCallbacks.remove(onProcessLifecycleObserver)
    }

    private fun addAppLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                onProcessLifecycleObserverCallbacks.forEach {
                    it.invoke(owner, "onStart")
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                onProcessLifecycleObserverCallbacks.forEach {
                    it.invoke(owner, "onStop")
                }
            }
        })
    }

    abstract fun init()

    /**
     * Called in onCreate before init(), so the answer cannot depend on anything init() sets up.
     */
    abstract val rebootAfterRecycling: Class<*>?
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        WebUtils.setDataDirectorySuffix(this)
    }

    override fun onCreate() {
        super.onCreate()
        ActivityUtils.rebootAfterRecycling = rebootAfterRecycling
        SharedPreferencesUtils.init(this)
        ToastUtils.init(this)
        VibratorUtils.init(this)
        BaseExtension.init(this)
        addAppLifecycleObserver()
        // Runs after every helper above is initialized, so subclass setup can already use them.
        init()
    }
}
