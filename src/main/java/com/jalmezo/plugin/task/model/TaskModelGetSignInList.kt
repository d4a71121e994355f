/*
 * Delegates straight to api.getSignInList, with no parameters or request body.
 */
package com.jalmezo.plugin.task.model

import com.jalmezo.plugin.task.bean.SignInListBean
import com.melvitix.tools.bean.Bean

internal suspend fun TaskModel2.getSignInList():Bean<SignInListBean> {
     return api.getSignInList()
}
