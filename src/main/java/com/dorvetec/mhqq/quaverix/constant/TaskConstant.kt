/*
 * Holds task identifiers as strings: three descriptive keys, then numeric strings for task kinds.
 * The numeric strings cover 1 to 11 and 20 to 22, and 20 to 22 are declared out of order.
 * unLockTimes is a var and can be reassigned.
 */
package com.dorvetec.mhqq.quaverix.constant

object TaskConstant {

    // 任务清单数据
    const val taskList = "taskList"

    // 插屏广告
    const val interstitialMain = "interstitialMain"

    // 广告红包
    const val adRedEnvelope = "ad_red_envelope"

    // 阅读漫画
    const val readComic = "1"

    // 漫画收藏
    const val collectComic = "2"

    // 每日评论
    const val dailyComment = "3"

    // 分享漫画
    const val shareComics = "4"

    // 观看视频
    const val watchTheVideo = "5"

    // 在线时长
    const val Online_15 = "6"

    /**
     * The online-time tasks take consecutive values, 6 for 15 through 9 for 60.
     */
    const val Online_30 = "7"
    const val Online_45 = "8"
    const val Online_60 = "9"

    // 每日充值
    const val dailyRecharge = "10"
    // 全部任务完成
    const val allTasksCompleted = "11"
    // 新人礼包
    const val newUserGift = "22"
    // 绑定手机
    const val bindPhone = "20"
    // 完善资料
    const val completeMaterial = "21"

    // 解锁次数
    var unLockTimes = "unLockTimes"

}
