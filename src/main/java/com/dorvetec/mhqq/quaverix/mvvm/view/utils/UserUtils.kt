/*
 * Derives VIP and ad rules from the isvip level of UserSession.user or of a given UserInfo, and
 * keeps login state in step across UserSession, the "userInfo" preference and posted events.
 * Levels 3, 4 and 6 are ordinary VIP, and 13, 14 and 17 are super VIP. refreshUser writes the
 * session and the preference that getUserInfo reads and logout removes. saveUserInfo calls
 * refreshUser first, so the session is set before any login event goes out.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import session.UserSession

object UserUtils {
    /**
     * 是否有广告，VIP等级（3,4,6 VIP，13,14,17 SVIP）无广告
     */
    fun isHasAd():Boolean{
       return UserSession.user?.isvip ?.let{
            // No user or no level returns true, so ads show.
            it !in setOf(3, 4, 6, 13, 14, 17)
        } ?: true
    }
    /**
     * 是否是vip
     */
    fun isVip():Boolean{
       return UserSession.user?.isvip ?.let{
            // Levels 0 (never) and 1 (expired) are not VIP; no user or no level returns false.
            it in setOf(3, 4, 6, 13, 14, 17)
        } ?: false
    }

    /**
     * 是否是普通vip（不含有svip）
     */
    fun isOrdinaryVip():Boolean{
       return UserSession.user?.isvip ?.let{
            // Same as isVip without 13, 14 and 17, the SVIP levels.
            it in setOf(3, 4, 6)
        } ?: false
    }

    /**
     * 是否是普通用户
     */
    fun getRegularUsers():Boolean{
       return UserSession.user?.isvip ?.let{
            // A level outside both sets, such as 2, makes this method and isVip both return false,
            // and no user also returns false.
            it in setOf(0, 1)
        } ?: false
    }


    /**
     * 是否是vip
     */
    fun UserInfo?.isVip():Boolean{
       // Works on any UserInfo, not just UserSession.user; a null receiver gives false.
       return this ?. isvip ?.let{
            it in setOf(3, 4, 6, 13, 14, 17)
        } ?: false
    }

    /**
     * 是否是普通vip（不含有svip）
     */
    fun UserInfo?.isOrdinaryVip():Boolean{
       return this ?. isvip ?.let{
            it in setOf(3, 4, 6)
        } ?: false
    }

    /**
     * 是否是超级vip
     */
    fun UserInfo?.isSuperVip():Boolean{
       return this ?. isvip ?.let{
            it in setOf(13, 14, 17)
        } ?: false
    }

    /**
     * 是否是SVIP
     */
    fun isSVip():Boolean{
       return UserSession.user ?.isvip ?.let{
            it in setOf(13, 14, 17)
        } ?: false
    }


    /**
     * 是否可以看漫画
     */
    fun isCanRead():Boolean{
       return UserSession.user?.isvip ?.let{
            // Tests the same set as isVip, so the two always agree.
            it in setOf(3, 4, 6, 13, 14, 17)
        } ?: false
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfo?{
        var data: UserInfo? = null
        val sharedPreferences: SharedPreferences? = SharedPreferencesUtils.sharedPreferences
        // A null preferences object, a missing key or JSON that Gson cannot parse (caught below)
        // all leave data null.
        val userInfoJson = sharedPreferences?.getString("userInfo",null)
        userInfoJson ?.let {
            try {
                val type = object : TypeToken<UserInfo>(){}.type
                data = Gson().fromJson(userInfoJson, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return data
    }

    /**
     * 退出登录
     */
    fun logout() {
        //清除本地存储的用户信息
        SharedPreferencesUtils.remove("userInfo")
        // Clears every session field that refreshUser sets, plus the coupon state, and sends
        // observers an empty Bean rather than null.
        UserSession.user = null
        UserSession.userLiveData.set(Bean())
        UserSession.userId = ""
        UserSession.token = ""
        UserSession.casualToken = ""
        UserSession.couponDetail = null
        UserSession.coupons.clear()

        UserSession.casualToken = ""
        // Posts event code 107 with no payload once the session is cleared.
        EventUtils.post(BaseEvent(107, null))
    }

    /**
     * 更新用户信息
     */
    fun refreshUser(bean: Bean<UserInfo>) {
        // With null data the session fields stay as they were, yet the bean is still posted and
        // null is passed to put for "userInfo".
        bean.data?.let {
            UserSession.userId = "${it.id}"
            UserSession.token = "${it.access_token}"
            UserSession.user = it
            UserSession.casualToken = it.access_token
        }
        UserSession.userLiveData.post(bean)
        SharedPreferencesUtils.put("userInfo", bean.data)
    }
    /**
     * 保存登录信息，loginMethod: GOOGLE,FACEBOOK
     */
    fun saveUserInfo(bean: Bean<UserInfo>,loginMethod: String?=null) {
        refreshUser(bean)
        // Only GOOGLE and FACEBOOK send a login event here; any other value, including null, goes
        // straight on to FacebookEventUtil.onLogin and the event post.
        when(loginMethod){
            "GOOGLE"->{
                VolcanoUtils.login("loginMethod", "GoogleLoginSuccess")
            }
            "FACEBOOK"->{
                VolcanoUtils.login("loginMethod", "FacebookLoginSuccess")
            }
        }
        // String templates turn a null id or loginMethod into the text "null" in this map.
        FacebookEventUtil.onLogin(mapOf("id" to "${bean.data?.id}","loginMethod" to "$loginMethod"))
        EventUtils.post(BaseEvent(103,loginMethod))
        // The login view models observe loginResult to move on once a login is saved.
        UserSession.loginResult.post(bean)
    }

    /**
     * 用户信息是否改变
     */
    fun userInfoIsChange(oldUser:UserInfo?,newUser:UserInfo?):Boolean{
        // Both null gives false, a null old user with a non-null new user gives true, and
        // otherwise the result follows isEqual.
        return if(oldUser!=null){
            !oldUser.isEqual(newUser)
        }else{
            newUser != null
        }
    }

}
