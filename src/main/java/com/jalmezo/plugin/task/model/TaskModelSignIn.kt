/*
 * Calls api.dailySign without arguments and returns its Bean unchanged.
 */
package com.jalmezo.plugin.task.model

import com.jalmezo.plugin.task.bean.SignInBean
import com.melvitix.tools.bean.Bean

internal suspend fun TaskModel2.signIn():Bean<SignInBean>{
    return api.dailySign()
}
