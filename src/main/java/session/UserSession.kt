package session

import com.dorvetec.mhqq.quaverix.constant.Constant
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Config
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SEResBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRights
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.AdConfig
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.UnlockChapter
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.bean.Bean

/**
 * 全局会话状态：当前用户、服务端配置、设备与归因标识，进程内共享。
 */
object UserSession {

    // 当前用户，未登录为 null
    @JvmField
    var user: UserInfo? = null
    @JvmField
    var userId = ""
    // 请求头 token
    var token = ""
    // 游客 token，登录后等于 access_token
    var casualToken: String? = ""
    /**
     * A 200 bean carries the new user; an empty bean means the user logged out.
     */
    @JvmField
    val userLiveData = BaseLiveData<Bean<UserInfo>>()
    val loginResult = BaseLiveData<Bean<UserInfo>>()
    // 会员权益
    var vipRights: VipRights? = null
    // 性别 1 男 2 女
    @JvmField
    var gender = 1

    // 全局配置
    var config = Config()
    var adConfig: AdConfig? = null
    var unlockChapter = UnlockChapter()
    var couponDetail: CouponDetail? = null
    var checkoutCounters: List<CheckoutCounter>? = null
    // 本次启动读过的漫画 id
    val coupons = mutableListOf<String>()
    // 章节详情缓存
    val details = hashMapOf<String, Bean<ChapterDetails>>()
    // 书架是否有更新
    val haveUpdate = BaseLiveData<Int>()
    // 首页点击的分类 id
    val selectedCategoryId = BaseLiveData<Int>()
    val tabLiveData = BaseLiveData<Int>()
    val tokenLiveData = BaseLiveData<String>()
    val shelfInitLiveData = BaseLiveData<Int>()
    val shelfListenerLiveData = BaseLiveData<Int>()
    var floatVipDismissed = false
    var isFloatEntryHidden = false

    /**
     * Per-user suffix of locally cached lists, so one account never reads another's cache.
     */
    val cacheSuffix: String
        get() = userId

    // 设备标识 (AppLog ssid)
    @JvmField
    var deviceSsid = ""
    @JvmField
    var androidId = ""
    var gaid = ""
    var installReferrer = ""
    var isAuditor = false
    var isFeiShuInstalled = 0
    var adChannel = ""
    var adCampaign = ""
    // SolarEngine 归因渠道
    var seRes = SEResBean()
    val seResLiveData = BaseLiveData<SEResBean>()
    // SolarEngine 归因结束（成功、失败或本地已有）后为 true
    @JvmField
    val seTaskDone = BaseLiveData<Boolean>()
    var seDistinctId = ""
    // AppsFlyer
    var afStatus = ""
    var afMessage = ""
    var afUid = ""
    // ip 定位
    var country: String? = ""
    var prov: String? = ""
    var city: String? = ""

    // 屏幕宽，高
    var screenWidth = 0
    var screenHeight = 0
    @JvmField
    var contentWidth = 0
    @JvmField
    var contentHeight = 0

    @JvmField
    var agreementUrl = Constant.urlUser
    @JvmField
    var privacyUrl = Constant.urlPrivacy

    /**
     * An empty or null ssid keeps the current one.
     */
    fun updateSsid(ssid: String?) {
        if (!ssid.isNullOrEmpty()) deviceSsid = ssid
    }
}
