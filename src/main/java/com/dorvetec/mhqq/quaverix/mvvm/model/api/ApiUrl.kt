/*
 * Declares the app's HTTP API as Retrofit service interfaces nested in one class, together with
 * the base URL they share. Every endpoint is a POST suspend function returning a Bean-wrapped
 * payload, so callers invoke them from coroutines. Form endpoints send their arguments as
 * url-encoded fields named by @Field. A few take a caller-built RequestBody as the raw body
 * instead. The interfaces hold no state, and a usable service comes from createRetrofit given
 * baseUrl, as the companion does for ComicChapter.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.api

import com.melvitix.tools.Const
import com.melvitix.tools.base.BaseAPI
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.bean.GooglePayItem
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.AD
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Category
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ComicUpdate
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Config
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeFreeList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeNewComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LeaderboardBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LogoutRetain
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.NewUserGift
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Page
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ReadRankBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Recommend
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SERecommend
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SafeInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ShelfUpdate
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UpgradeSVipDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipPayItemV2
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRights
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponReceive
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.AdConfig
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.UnlockChapter
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Subclasses BaseAPI only to supply baseUrl; the nested interfaces do not depend on an ApiUrl
 * instance and are turned into services separately.
 */
class ApiUrl : BaseAPI() {

    /**
     * Read from Const.baseUrl when each ApiUrl is built. Paths below without a leading slash
     * resolve relative to it, while paths starting with "/" resolve from the host root and skip
     * any path segments this URL has.
     */
    override val baseUrl = Const.baseUrl

    /**
     * Lets getComicChapterApis run without an instance; it builds a throwaway ApiUrl only to read
     * baseUrl, and calls createRetrofit again on every call.
     */
    companion object {
        /**
         * The ComicChapter services a chapter's comic is loaded from, all on the one base URL.
         */
        fun getComicChapterApis(chapterId: String): List<ComicChapter> =
            listOf(createRetrofit(ApiUrl().baseUrl).create(ComicChapter::class.java))
    }

    /**
     * Account endpoints: the two social logins send the provider's code as the "code" field, and
     * refreshToken sends the current token as "token" and gets a String payload back.
     */
    interface User {

        @POST("tourist/login")
        suspend fun toursLogin(): Bean<UserInfo>?

        @POST("my/interest_list")
        suspend fun vipRights(): Bean<VipRights>?

        @FormUrlEncoded
        @POST("google/login")
        suspend fun loginByGoogle(@Field("code") code: String): Bean<UserInfo>?

        @FormUrlEncoded
        @POST("facebook/login")
        suspend fun loginByFacebook(@Field("code") code: String): Bean<UserInfo>?

        @FormUrlEncoded
        @POST("my/edit_info")
        suspend fun editUserInfo(
            @Field("nickname") nickname: String,
            @Field("sex") sex: Int,
            @Field("sign") sign: String,
        ): Bean<Any?>

        /**
         * Returns the same UserInfo type as the login calls, so one handler can store either
         * result.
         */
        @POST("my/ref_user")
        suspend fun refreshUser(): Bean<UserInfo>?

        @FormUrlEncoded
        @POST("refresh_token")
        suspend fun refreshToken(@Field("token") token: String): Bean<String>?

        @FormUrlEncoded
        @POST("my/logout")
        suspend fun cancel(@Field("reason") reason: String?): Bean<Any?>

        /**
         * The type argument is nullable, so a successful Bean may still carry no SafeInfo and
         * callers must check before use.
         */
        @POST("my/safe")
        suspend fun getSafeInfo(): Bean<SafeInfo?>

        /**
         * status goes as an integer and password as plain text, both form fields; the Int payload
         * of the reply may be null.
         */
        @FormUrlEncoded
        @POST("my/privacy_mode_set")
        suspend fun setPrivacyMode(@Field("status") status: Int, @Field("password")password: String): Bean<Int?>

    }

    /**
     * Payment endpoints: pay submits an item id, payment type and comic id and returns a
     * GooglePayItem, and orderResult looks an order up by its "orderSn" field.
     */
    interface Pay {

        /**
         * The list payload is nullable, so callers handle both a null list and an empty one.
         */
        @POST("order/desk")
        suspend fun cashierDesk(): Bean<List<CheckoutCounter>?>

        /**
         * type is sent verbatim as the "type" form field; the server decides which PayItem list it
         * selects.
         */
        @FormUrlEncoded
        @POST("pay/list")
        suspend fun getPayList(@Field("type") type: Int): Bean<List<PayItem>?>

        /**
         * All three fields are strings, comicId included, so callers holding numeric ids convert
         * them before the call.
         */
        @FormUrlEncoded
        @POST("order/pay")
        suspend fun pay(
            @Field("id") id: String,
            @Field("payType") payType: String,
            @Field("comicId") comicId: String
        ): Bean<GooglePayItem>

        /**
         * Sends no order identifier, unlike orderResult below, which names the order explicitly.
         */
        @POST("pay/orderStatus")
        suspend fun payResult(): Bean<PayResult>

        @FormUrlEncoded
        @POST("notify/get-pay-result")
        suspend fun orderResult(@Field("orderSn") orderSn: String): Bean<GooglePayResult>

        /**
         * This endpoint and the next two all return VipPayItemV2. They differ only in path and in
         * their single field, a comicId string here and a type integer in the others.
         */
        @FormUrlEncoded
        @POST("product_joint/list")
        suspend fun getProductVipPayList(@Field("comicId") comicId: String): Bean<VipPayItemV2>

        @FormUrlEncoded
        @POST("pay/ss_vip_auth")
        suspend fun ssVipPayAuth(@Field("type") type: Int): Bean<VipPayItemV2>

        @FormUrlEncoded
        @POST("pay/startup_page_setting")
        suspend fun getStartupPageSetting(@Field("type") type: Int): Bean<VipPayItemV2>

        @POST("display/list")
        suspend fun getUpgradeSVipInfo(): Bean<UpgradeSVipDetail>

        @POST("pay/recommend")
        suspend fun getRecommendations(): Bean<List<PayRecommendComic>?>

    }

    /**
     * Feed and catalogue endpoints; the paged ones take "page" and "limit" form fields and return
     * either a Page or a list of BannerInfo.
     */
    interface Home {

        @POST("comic/update_list")
        suspend fun getUpdateList(): Bean<List<ComicUpdate>>

        @POST("comic/category")
        suspend fun getCategory(): Bean<List<Category>>

        @FormUrlEncoded
        @POST("comic/logout_retain")
        suspend fun getLogoutRetain(@Field("ids") ids: String): Bean<LogoutRetain>

        /**
         * All six filters are required integer fields sent on every call. There is no optional
         * parameter, so callers must pass a value for each.
         */
        @FormUrlEncoded
        @POST("comic/category_detail")
        suspend fun getCategoryDetails(
            @Field("id") id: Int,
            @Field("free") free: Int,
            @Field("status") status: Int,
            @Field("hot") hot: Int,
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<Page>

        @FormUrlEncoded
        @POST("free/book")
        suspend fun getFreeList(
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<Page>

        /**
         * Sends the same plat and channel pair as getRecommend but is decoded into
         * HomeRecommendList rather than Recommend.
         */
        @FormUrlEncoded
        @POST("home/get-list")
        suspend fun getHomeHotData(
            @Field("plat") plat: Int, @Field("channel") channel: Int
        ): Bean<HomeRecommendList>

        @FormUrlEncoded
        @POST("home/recommend_list")
        suspend fun getMoreList(
            @Field("id") id: String,
            @Field("page") page: Int,
            @Field("limit") limit: Int,
            @Field("channel") channel: Int,
        ): Bean<List<BannerInfo>>

        /**
         * typeId is sent as a string even though other endpoints here take numeric ids.
         */
        @FormUrlEncoded
        @POST("home/ranking_list")
        suspend fun getLeaderboardDetail(@Field("typeId") typeId: String): Bean<List<BannerInfo>>

        @POST("home/ranking_type")
        suspend fun getLeaderboardList(): Bean<List<LeaderboardBean>>

        @FormUrlEncoded
        @POST("home/recommend")
        suspend fun getRecommend(
            @Field("plat") plat: Int, @Field("channel") channel: Int
        ): Bean<Recommend>

        @FormUrlEncoded
        @POST("new_book_recommend")
        suspend fun getHomeNewComic(@Field("channel") channel: Int): Bean<HomeNewComic>

        @POST("channel/v-recom")
        suspend fun getSERecommend(): Bean<SERecommend>

        @FormUrlEncoded
        @POST("free_recommend")
        suspend fun getHomeFree(@Field("channel") channel: Int): Bean<HomeFreeList>

    }

    /**
     * follow, unfollow and unfollowList send ids as form fields. likes, unlikes and urgeUpdate
     * take a prebuilt RequestBody, so their callers choose the content type and encoding
     * themselves.
     */
    interface Shelf {

        /**
         * The Page type argument is nullable, so an empty shelf response may arrive with no Page
         * at all.
         */
        @FormUrlEncoded
        @POST("comic/my_comic")
        suspend fun getFollows(
            @Field("orderType") orderType: Int,
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<Page?>

        @FormUrlEncoded
        @POST("comic/follow")
        suspend fun follow(@Field("work_id") workId: String): Bean<String>?

        @POST("comic/star")
        suspend fun likes(@Body body: RequestBody): Bean<Any?>

        @POST("comic/unstar")
        suspend fun unlikes(@Body body: RequestBody): Bean<Any?>

        /**
         * The single-id counterpart of unfollowList, whose ids all travel in one string field
         * named "word_ids".
         */
        @FormUrlEncoded
        @POST("comic/unfollow")
        suspend fun unfollow(@Field("work_id") workId: String): Bean<String>?

        @FormUrlEncoded
        @POST("comic/batch_unfollow")
        suspend fun unfollowList(@Field("word_ids") workId: String): Bean<String>?

        @POST("comic/collect_is_have_updates")
        suspend fun chapterIsHaveUpdates(): Bean<ShelfUpdate?>

        @POST("comic/urge_update")
        suspend fun urgeUpdate(@Body body: RequestBody): Bean<Any?>

    }

    /**
     * getConfig resolves under baseUrl, while getAdConfig's leading slash makes Retrofit resolve
     * it from the host root.
     */
    interface Configs {

        @POST("about/config")
        suspend fun getConfig(): Bean<Config>

        @POST("/google/get-ad-conf")
        suspend fun getAdConfig(): Bean<AdConfig>

    }

    /**
     * The payload is nullable, so a Bean with no NewUserGift is a normal outcome.
     */
    interface Task {

        @POST("pop-up")
        suspend fun getNewUserGift(): Bean<NewUserGift?>

    }

    /**
     * The only interface the companion builds; chapter list and chapter details arrive as a String
     * payload that callers parse themselves.
     */
    interface ComicChapter {

        @FormUrlEncoded
        @POST("comic/detail")
        suspend fun getComicDetails(@Field("work_id") workId: String): Bean<Comic>

        @FormUrlEncoded
        @POST("v/comic/chapter_list_new")
        suspend fun getChapterList(@Field("work_id") workId: String): Bean<String>

        @FormUrlEncoded
        @POST("v/comic/chapter_detail")
        suspend fun getChapterDetails(
            @Field("work_id") workId: String, @Field("chapter_id") chapterId: String
        ): Bean<String>

        /**
         * The payload is untyped Any, so callers rely on Bean's own fields rather than the data to
         * judge the purchase.
         */
        @FormUrlEncoded
        @POST("comic/chapter_buy")
        suspend fun buyChapter(
            @Field("work_id") workId: String, @Field("chapter_id") chapterId: String
        ): Bean<Any>

        @POST("comic/like")
        suspend fun getLikeList(): Bean<List<Comic>>

        /**
         * The Kotlin parameter key is sent under the form name "value".
         */
        @FormUrlEncoded
        @POST("search")
        suspend fun searchComic(
            @Field("value") key: String,
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<Page>

        @FormUrlEncoded
        @POST("search_recommend")
        suspend fun searchHot(@Field("plat") plat: String?): Bean<List<BannerInfo>>

        /**
         * Starts with "/", so it resolves from the host root rather than under baseUrl, like
         * getAdConfig.
         */
        @FormUrlEncoded
        @POST("/comic/ad-unlock-chapter")
        suspend fun unlockByAd(
            @Field("work_id") workId: String, @Field("chapter_id") chapterId: String
        ): Bean<UnlockChapter>

    }

    interface Advertisement {

        @FormUrlEncoded
        @POST("ad")
        suspend fun getAD(@Field("id") id: String): Bean<List<AD>?>

        /**
         * Decodes into the same AdConfig type as Configs.getAdConfig, but the payload here is
         * nullable.
         */
        @POST("comic/unlock-chapter-num")
        suspend fun getUnlockChapterNum(): Bean<AdConfig?>

    }

    /**
     * getCoupon takes a raw RequestBody, while couponDetail sends its Int id as a form field.
     */
    interface Coupon {

        @POST("coupon/receive_coupon")
        suspend fun getCoupon(@Body body: RequestBody): Bean<CouponReceive>

        @POST("coupon/user_coupon")
        suspend fun queryCoupon(): Bean<CouponQuery>

        @FormUrlEncoded
        @POST("coupon/show")
        suspend fun couponDetail(@Field("id") id: Int): Bean<CouponDetail>

        /**
         * Returns the same CouponDetail type as couponDetail but takes no id.
         */
        @POST("coupon/month_task")
        suspend fun couponMonthTask(): Bean<CouponDetail>

    }

    /**
     * logout posts to "logout", which is a different path from User.cancel, which posts to
     * "my/logout" with a reason.
     */
    interface My {

        @FormUrlEncoded
        @POST("about/feedback")
        suspend fun feedback(
            @Field("content") content: String, @Field("email") email: String
        ): Bean<Any?>

        @POST("logout")
        suspend fun logout(): Bean<Any?>

        /**
         * The setting is sent as a string field, so callers convert any boolean or number to text
         * first.
         */
        @FormUrlEncoded
        @POST("my/auto_buy")
        suspend fun autoBuy(@Field("autoBuy") autoBuy: String): Bean<Any?>
    }

    interface ReadRank{

        @POST("comic/get_leaderboard")
        suspend fun getReadRank():Bean<List<ReadRankBean>?>

    }

    /**
     * The payload is a nullable raw String, so callers parse it themselves and handle a missing
     * value.
     */
    interface Video {

        @POST("welfare/list")
        suspend fun getVideoList(): Bean<String?>


    }

}
