/*
 * Defines fixed identifiers. First come integer ids, which the comments group into interstitial,
 * native, rewarded-video and splash slots. Then come strings for login methods and keys for
 * passing values. Every integer from 0 to 37 except 21 is used exactly once, so an id alone names
 * one constant.
 */
package com.dorvetec.mhqq.quaverix.constant

object SkipConstant {

    /********************************** 插屏广告 **********************************/

    const val interstitialHanMan = 0

    const val interstitialTanbi = 1

    /**
     * 分类页
     */
    const val interstitialCategory = 2

    const val interstitialFree = 3

    const val interstitialVip = 4

    const val interstitialBook = 5

    /**
     * 书架
     */
    const val interstitialShelf = 6

    /**
     * 搜索页
     */
    const val interstitialSearch = 7

    /**
     * This group is not declared in numeric order: 11 and 12 come before 8, 9 and 10. The last
     * one, 33, falls inside the range the video ids use.
     */
    const val interstitialUninstall = 11

    /**
     * 阅读页
     */
    const val interstitialRead = 12

    const val interstitialMore = 8

    const val interstitialWelfare = 9

    /**
     * 漫画详情页
     */
    const val interstitialDetail = 10

    const val interstitialOutsideUnlock = 33

    /********************************** 原生广告 **********************************/

    const val nativeReadBanner = 13

    const val nativeChapterBottom = 14

    const val nativeSearch = 15

    const val nativeQuit = 16

    /********************************** 激励视频 **********************************/

    const val videoFreeComicClickOpen = 18

    const val videoUrgeMore = 17

    const val videoTask = 19

    const val videoGoldDouble = 20

    const val videoSignDouble = 32

    const val videoUninstall = 31

    const val videoOutsideUnlock = 34

    const val videoNewUserDouble = 28

    /**
     * 视频解锁章节
     */
    const val videoUnLockChapter = 29

    const val videoUnLockChapterByFree = 30

    const val videoBlindBoxHomeSave = 22

    const val videoBlindBoxBoySave = 23

    const val videoBlindBoxGirlSave = 24

    const val videoBlindBoxBoyGet = 25

    const val videoBlindBoxGirlGet = 26

    const val videoBlindBoxNowGet = 27

    /**
     * Splash ids 35 to 37 continue after 34, the highest video id.
     */
    const val splashCool = 35
    const val splashHot = 36
    const val splashFirst = 37

    // 登录方式
    const val phoneLogin = "PHONE"
    const val qqLogin = "QQ"
    const val weChatLogin = "WEIXIN"
    const val googleLogin = "GOOGLE"
    const val facebookLogin = "FACEBOOK"
    const val toursLogin = "TOURS"

    const val shanYanLogin = "SHANYAN"
    const val loginMobile = "loginMobile"

    const val bindQQ = "bindQQ"

    // 传入漫画id
    const val comicId = "comicDetailPageId"

    /**
     * The string "comicId" belongs to vipComicId, while the constant named comicId holds
     * "comicDetailPageId", so sender and reader must use the same constant.
     */
    const val recommendId = "id"

    const val mobileNum = "mobileNum"

    // 漫画 id
    const val vipComicId = "comicId"

    const val vipForm = "from"

    const val enterReadFromUpdatePage = "updateComicPage"


}
