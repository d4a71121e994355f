/*
 * Fetches the app config at launch and posts a successful response to a live-data holder, whose
 * observer applies it. Applying it starts the ssid timer when no user is stored, or refreshes the
 * user otherwise. It then saves the config to preferences and UserSession and copies
 * AFChannelSwitch into Const. Failures ask the activity's config provider to fetch again while
 * loadState is below 3.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import app.user.contract.AdConfigModel
import contract.ConfigConfigViewModel
import contract.LauncherView
import app.user.contract.UserViewModel
import com.melvitix.tools.Const
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.mvvm.model.ConfigModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Config
import com.quaverix.mvvm.view.activity.LauncherActivity
import session.UserSession

class ConfigConfigViewModelImpl : BaseViewModel<LauncherView, AdConfigModel>(), ConfigConfigViewModel {

    private val config = BaseLiveData<Bean<Config>>()

    override fun init(): ConfigModel {
        val model = ConfigModel()
        // The observer registered here is what applies the config, so posts made before init are
        // not handled.
        observe(config) { handleConfigResult(it) }
        return model
    }

    override fun getConfig() {
        val startTime = System.currentTimeMillis()
        launcher { model.getConfig() }
            .success { postConfigResult(startTime, it) }
            .fail { onConfigError(startTime, it) }
            .launch()
    }

    fun postConfigResult(startTime: Long, bean: Bean<Config>) {
        val time = System.currentTimeMillis()
        config.post(bean)
    }

    //region 数据结果
    fun handleConfigResult(bean: Bean<Config>) {
        val activity = view as LauncherActivity
        if (bean.code == 200) {
            val data = bean.data
            if (data != null) {
                // The branch depends on UserSession.user as it stands before this config is
                // stored.
                if (UserSession.user == null) activity.startSsidTimer()//没有用户则需要获取, 否则刷新用户
                else (activity.run { tokenRefresher }.value as UserViewModel).refreshUser()
                // The config is kept both on disk and in memory, so later reads need not wait for
                // the network.
                SharedPreferencesUtils.put("config", data)
                UserSession.config = data
                Const.AFChannelSwitch = data.AFChannelSwitch
            }
        }
    }

    fun onConfigError(startTime: Long, e: Throwable) {
        val activity = view as LauncherActivity
        log("onConfigFail $e")
        // Each failure raises loadState by one before retrying, so starting from 0 there are at
        // most three retries and the fourth failure stops.
        if (activity.loadState < 3) {
            activity.loadState += 1
            //重试获取配置
            activity.run { configProvider }.value.getConfig()
        }
        val time = System.currentTimeMillis()
    }
    //endregion 数据结果

}
