package com.dorvetec.mhqq.quaverix.app.event

/**
 * Codes posted inside BaseEvent through EventUtils. Each value must stay unique, or listeners
 * cannot tell two events apart.
 */
interface EventCode {
    /**
     * Success events number from 100 upward, with 106 and 115 unassigned. Error codes sit apart at
     * 99, 401 and 402.
     */
    companion object {
        /** 点击主页面跳转 */
        const val MAIN_FRAGMENT_SWITCH = 100
        /** 点击首页跳转 */
        const val HOME_FRAGMENT_SWITCH = 101
        /** 记录浏览历史记录成功 */
        const val RECORD_HISTORY_SUCCESS = 102
        /** 登录成功 */
        const val LOGIN_SUCCESS = 103
        /** 手机号登录成功 */
        const val LOGIN_SUCCESS_BY_SY = 104
        /** QQ登录成功 */
        const val LOGIN_SUCCESS_BY_QQ = 105
        /** 退出登录成功 */
        const val LOGOUT_SUCCESS = 107
        /** 添加收藏成功 */
        const val SHELF_COLLECTION_ADD = 108
        /** 取消收藏成功 */
        const val SHELF_COLLECTION_REMOVE = 109
        /** 充值成功 */
        const val PAY_SUCCESS = 110
        /** 用户信息修改成功 */
        const val USER_INFO_EDIT_SUCCESS = 111
        /** 签到 */
        const val SIGN_IN_SUCCESS = 112
        /** 清除缓存 */
        const val CLEAR_CACHE_SUCCESS = 113
        /** 章节购买成功 */
        const val CHAPTER_BUY_SUCCESS = 114
        /** 修改密码成功 */
        const val CHANGE_PASSWORD_SUCCESS = 116
        /** 绑定手机号成功 */
        const val BIND_MOBILE_SUCCESS = 117
        /** 分享成功 */
        const val SHARE_SUCCESS = 118
        /** 充值成功 */
        const val RECHARGE_SUCCESS = 119
        /** 开通会员成功 */
        const val OPEN_VIP_SUCCESS = 120
        /** 跳过广告成功 */
        const val SKIP_MARKET_SUCCESS = 121
        /** 任务完成 */
        const val TASK_COMPLETED = 122
        /** 通知同步签到信息*/
        const val SIGN_IN = 123
        /** 青少年模式改变*/
        const val TEENAGER_CHANGE = 124
        const val HOME_OUT_OF_BOUNDS = 125
        /** 评论点赞操作成功 */
        const val COMIC_COMMENT_LIKE_ADD = 126
        /** 评论取消点赞操作成功 */
        const val COMIC_COMMENT_LIKE_REMOVE = 127
        /** Google 登录成功 */
        const val LOGIN_SUCCESS_BY_GOOGLE = 128
        /** Facebook 登录成功 */
        const val LOGIN_SUCCESS_BY_FACEBOOK = 129
        /** 阅读更多广告加载完成 */
        const val READ_AD_LOAD_FINISH = 130
        /** QQ 绑定成功 */
        const val BINDING_SUCCESS_BY_QQ = 131
        /** 刷新用户 */
        const val REFRESH_USER = 132
        /** onResume回调 */
        const val MAIN_ONRESUME = 133
        /** 首页vip界面切换 */
        const val HOME_VIP_SWITCH = 134
        /** 隐私协议 更新隐私协议 */
        const val PRIVATE_CHANGE = 135
        /** 领取优惠券成功 */
        const val COUPON_GET_SUCCESS = 136
        /** GOOGLE 支付成功 */
        const val GOOGLE_PAY_SUCCESS = 137
        /** GOOGLE 支付取消 */
        const val GOOGLE_PAY_CANCEL = 138
        /** google 支付购买成功，后台验证成功后消耗的事件 */
        const val GOOGLE_PAY_NEED_CONSUME = 139
        /** google 支付消耗成功了  后台确认到账 */
        const val GOOGLE_PAY_CONSUME_SUCCESS = 140
        /** 显示 首页通知 */
        const val SHOW_HOME_NOTIFICATION_BANNER = 141
        /** 优惠券失效了 */
        const val COUPON_OVER = 142
        /** 性别切换 */
        const val GENDER_CHANGE = 143
        /** 清除浏览历史 */
        const val DELETE_HISTORY_SUCCESS = 144
        /** 跳转 浏览历史 */
        const val GO_TO_HISTORY_PAGE = 145
        /** 跳转 视频列表 */
        const val SWITCH_VIDEO = 146
        /** 跳转 更新页面 */
        const val SWITCH_HOME_UPDATE = 147
        /** ERROR 互联网未连接 */
        const val ERR_INTERNET_DISCONNECTED = 99
        /** ERROR access_token 过期，刷新token  */
        const val ACCESS_TOKEN_BE_OVERDUE = 401
        /** ERROR refresh_token 过期，重新登录  */
        const val REFRESH_TOKEN_BE_OVERDUE = 402
    }
}
