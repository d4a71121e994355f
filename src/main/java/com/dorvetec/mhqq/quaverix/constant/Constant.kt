/*
 * Holds process-wide mutable state in one object that any code can read and overwrite: session
 * fields, cached server data, observable home-page events and device metrics. The fields live only
 * in memory, so each one returns to its initializer when the process restarts. The two
 * MutableLiveData fields deliver home-screen taps to whoever observes them, and AdService switches
 * adServiceStatus as it binds and is destroyed. Nothing here limits the size of the chapter cache,
 * a plain HashMap keyed by string. mainActivity is held weakly, so its get() can return null once
 * the activity is collected.
 */
package com.dorvetec.mhqq.quaverix.constant

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.AD
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Config
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Task
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.VipRights
import java.lang.ref.WeakReference

/**
 * 配置
 */
object Constant {

    var userInfo = BaseLiveData<Bean<UserInfo>>()

    /**
     * Fragment_Home
     * 点击的分类id值
     */
    val homeClickCatalogId = MutableLiveData<Int>()

    /**
     * Fragment_Home
     * 跳转书架页
     */
    val homeClickGoShelfPage = MutableLiveData<Int>()

    const val volcanicAppID = "YOUR_VOLCANIC_APP_ID"
    /**
     * AdService registers its receiver with an IntentFilter for exactly this string, so a
     * broadcast carrying any other action never reaches it.
     */
    const val AdAtion = "AdAtion"
    const val limit = 30
    var userId = ""
    var token = ""
    var user : UserInfo? = null
    var coupon : CouponDetail? = null
    var adStatus = 1
    /*广告服务*/
    var adServiceStatus = false
    /*Guide url*/
    var urlUser = "https://api.comicapp.example/user_agreement.html"
    var urlPrivacy = "https://api.comicapp.example/privacy_agreement.html"
    var urlRecharge = "https://api.comicpay.example/mhx/agreement_recharge"
    var canNotRecharge = "https://at.umtrack.com/K9f0za"
    /*service url*/
    var service = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=&language=ZHCN&otherParams={%22peerId%22:%22YOUR_PEER_ID%22}"
    // 全局配置
    var config = Config()
    // 会员权益
    var vipRights: VipRights? = null
    // 任务列表
    var taskList : Task ? = null
    // 章节列表
    var chapterList : List<ChapterList> ? = null
    // 章节详情缓存
    var chapterCache = hashMapOf<String, Bean<ChapterDetails>>()

    // 设备标识
    var ssid = ""
    // 主页弹窗Ad广告
    var mainAd : AD? = null
    // 主activity
    var mainActivity : WeakReference<FragmentActivity>? = null
    // 游客Token
    var casualToken : String? = null
    // 安装来源
    var installReferrer = ""
    // ip
    var country : String? = ""
    var prov : String? = ""
    var city : String? = ""
    // 当前正在阅读的漫画id
    var curReadComicId = mutableListOf<String>()
    // 性别
    var gender = 1
    // 屏幕宽，高
    var screenWidth = 0
    var screenHeight = 0

}
