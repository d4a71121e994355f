/*
 * Reports whether fixed-id entries in the shared Constant.taskList normal list are still
 * incomplete, one method per id; each scans the whole list and returns false when the list or its
 * normal entries are null or no id matches.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import com.dorvetec.mhqq.quaverix.constant.Constant

object TaskUtils {

    // The last task item with the matching id decides the result
    fun readTask(): Boolean {
        var result = false
        Constant.taskList?.normal?.forEach { item ->
            if (item.id == "1"){
                // A complete_status of 0 gives true; any other value gives false.
                result = item.complete_status == 0
            }
        }
        return result
    }

    fun followTask(): Boolean {
        var result = false
        Constant.taskList?.normal?.forEach { item ->
            if (item.id == "2"){
                result = item.complete_status == 0
            }
        }

        return result
    }

    fun commentTask(): Boolean {
        var result = false
        Constant.taskList?.normal?.forEach { item ->
            if (item.id == "3"){
                result = item.complete_status == 0
            }
        }

        return result
    }


}
