/*
 * Collects string keys, which the comments group into language, first-launch state, home-page
 * lists, reader brightness and global user settings. A value can only be found again under the
 * same string it was stored with, so changing a key leaves anything stored under the old string
 * out of reach. language is a var rather than a const, so code that reassigns it changes the key
 * for every later lookup.
 */
package com.dorvetec.mhqq.quaverix.constant

object SPConstant {

    /** 语言 **/
    var language = "language"

    /** --------------------------------------------- **/

    const val firstInstall = "firstInstall"

    const val isFirstOpen = "isFirstOpen"

    /**
     * The string differs from the property name, and Constant.installReferrer is a separate
     * in-memory field.
     */
    const val installReferrer = "app_install_referrer"

    const val retentionPopupDisplayed = "retentionPopupDisplayed"

    /** Fragment_Home */

    /* banner */
    const val banner = "banner"
    const val homeHot = "homeHot"
    const val recommend = "recommend"
    /**
     * The stored string is "comicList", not "seeMoreList", so search by value when tracing this
     * data.
     */
    const val seeMoreList = "comicList"

    // 新人礼包是否已经被领取
    const val newUserGiftHasBeenReceived = "newUserGiftHasBeenReceived"
    // 切换性别之后，动画是否要展示
    const val needShowChangeGenderAnimation = "needShowChangeGenderAnimation"

    // 亮度
    const val brightness = "brightness"
    // 亮度模式
    const val brightnessMode = "brightnessMode"

    /** --------------------------------------------- **/

    /** Global */

    // 用户信息
    const val userInfo = "userInfo"
    // 夜间
    const val night = "night"
    // 设备的唯一标识
    const val deviceSsid = "deviceSsid"
    // 屏幕截图
    const val screenshot = "screenshot"
    // 搜索历史
    const val searchHistory = "searchHistory"
    // 上次展示版本更新弹窗的时间
    const val lastShowUpdatePromptDialogTime = "lastShowUpdatePromptDialogTime"
    const val gender = "gender"

}
