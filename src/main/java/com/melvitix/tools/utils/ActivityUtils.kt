/*
 * Keeps a process-wide list of FragmentActivity instances that callers add in order, treating the
 * last entry as the top of the stack. The close methods only call finish and this object never
 * removes entries, so the getters skip finishing ones via isFinishing. The onCreate hook can be
 * replaced; by default it restarts into rebootAfterRecycling when a saved state exists.
 */
package com.melvitix.tools.utils

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Android Activity管理类
 */
object ActivityUtils {
    val list = mutableListOf<FragmentActivity>()

    //超过应用回收时间后重启加载指定页面
    var rebootAfterRecycling: Class<*>? = null

    //返回是否重启加载指定页面
    var onCreate: Function2<FragmentActivity, Bundle?, Boolean> = { activity, savedInstanceState ->
        if (savedInstanceState != null && rebootAfterRecycling != null) {
            // A non-null savedInstanceState is taken as a recreation, and the task flags clear the
            // existing task before launching the target.
            Intent(activity, rebootAfterRecycling).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also {
                activity.startActivity(it)
            }
            activity.finish()
            // True tells the caller this activity was restarted and finished.
            true
        } else {
            false
        }
    }

    /**
     * 添加Activity
     */
    fun add(activity: FragmentActivity) {
        list.add(activity)
    }

    /**
     * 返回上一页
     */
    fun back() {
        // Finishes the last entry even if it is already finishing.
        if (list.isNotEmpty()) list[list.size - 1].finish()
    }

    /**
     * 关闭属于cls的所有Activity
     */
    fun closeAll(cls: Class<*>) {
        list.forEach {
            // Exact class match, so subclasses of cls are not closed.
            if (it.javaClass == cls) it.finish()
        }
    }

    /**
     * 关闭所有Activity
     */
    fun closeAll() {
        list.forEach {
            it.finish()
        }
    }

    /**
     * 关闭除了cls类的Activity
     */
    fun closeAllExceptThis(cls: Class<*>) {
        list.forEach {
            if (it.javaClass != cls) it.finish()
        }
    }

    /**
     * 关闭除了activity的Activity
     */
    fun closeAllExceptThis(activity: FragmentActivity) {
        list.forEach {
            if (it != activity) it.finish()
        }
    }

    /**
     * 关闭与activity同类的Activity
     */
    fun closeRepeat(activity: FragmentActivity) {
        list.forEach {
            // Keeps the passed instance and finishes other instances of its exact class.
            if (it != activity && it.javaClass == activity.javaClass) it.finish()
        }
    }

    /**
     * 判断cls Activity是否存在
     */
    fun exist(cls: Class<*>): Boolean {
        list.forEach {
            if (it.javaClass == cls) return true
        }
        return false
    }

    /**
     * 获取当前Activity(栈顶Activity)
     */
    fun getCurrentActivity(): FragmentActivity? {
        return list.lastOrNull { !it.isFinishing }
    }

    /**
     * The JvmName avoids a JVM signature clash with getCurrentActivity().
     */
    val currentActivity: FragmentActivity?
        @JvmName("currentActivityOrNull") get() = getCurrentActivity()


    /**
     * 获取上一个Activity(栈中第二个Activity)
     */
    fun getPrevActivity(): FragmentActivity? {
        // Example: list [A, B, C] gives [A, B], returning B unless it is finishing, then A.
        val arr = list.dropLast(1)
        return arr.lastOrNull { !it.isFinishing }
    }
}
