/*
 * Declares the task-center HTTP endpoints for Retrofit, which generates the implementation. Each
 * suspend method performs one call against the client's base URL and returns the parsed Bean. The
 * methods do not depend on one another: the home, task-list, sign-in list and daily-sign calls
 * send no body, while the rest send the caller's RequestBody. As with any suspend Retrofit method,
 * an HTTP error or network failure is thrown from the call instead of returned, so callers must
 * catch it.
 */
package com.jalmezo.plugin.task

import com.jalmezo.plugin.task.bean.BillBean
import com.jalmezo.plugin.task.bean.ClaimRewardBean
import com.jalmezo.plugin.task.bean.QueryCoinBean
import com.jalmezo.plugin.task.bean.SignInBean
import com.jalmezo.plugin.task.bean.SignInListBean
import com.jalmezo.plugin.task.bean.TaskCompleteBean
import com.jalmezo.plugin.task.bean.TaskListBean
import com.jalmezo.plugin.task.bean.TicketDetailBean
import com.melvitix.tools.bean.Bean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every endpoint is a POST, even the plain reads. Callers build and encode any RequestBody
 * themselves, and every call returns a Bean wrapper.
 */
interface TaskApi {
    // 获取任务中心首页
    @POST("v2/task/home")
    suspend fun getHome(): Bean<QueryCoinBean>

    // 获取任务列表
    @POST("v2/task/get-list")
    suspend fun getTaskList(): Bean<TaskListBean>

    // 完成指定任务
    @POST("v2/task/task-complete")
    suspend fun completeTask(@Body requestBody: RequestBody): Bean<TaskCompleteBean>

    // 领取任务奖励
    @POST("v2/task/reward-collected")
    suspend fun claimReward(@Body requestBody: RequestBody): Bean<ClaimRewardBean>

    // 绑定邮箱
    @POST("v2/task/bind-email")
    suspend fun bindEmail(@Body requestBody: RequestBody): Bean<Any>

    // 获取签到列表
    @POST("v2/task/sign-list")
    suspend fun getSignInList(): Bean<SignInListBean>

    // 每日签到
    @POST("v2/task/daily-sign")
    suspend fun dailySign(): Bean<SignInBean>

    // 获取历史列表
    @POST("v2/task/get-history-list")
    suspend fun getHistoryList(@Body requestBody: RequestBody): Bean<List<BillBean>>
    /**
     * Redeems points. Like bindEmail, it declares Bean<Any>, so the response payload is not mapped
     * to a specific type.
     */
    @POST("v2/task/points-redemption")
    suspend fun redeemPoints(@Body requestBody: RequestBody): Bean<Any>

    /**
     * 获取阅读券使用详情
     */
    @POST("v2/task/get-read-voucher-info")
    suspend fun getTicketDetail(@Body requestBody: RequestBody): Bean<TicketDetailBean>

}
