/*
 * Suspend-form account calls for logins, token and user refresh, profile edits, privacy mode, VIP
 * rights, safety info and cancellation, each delivering a Flow of Bean through the trailing
 * Continuation.
 */
package app.user.contract;

import kotlin.coroutines.Continuation;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SafeInfo;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRights;
import com.melvitix.tools.bean.Bean;
import kotlinx.coroutines.flow.Flow;

public interface UserRepository {
    // toursLogin  游客登录
    Object toursLogin(Continuation<? super Flow<Bean<UserInfo>>> t);

    //loginByGoogle
    Object loginByGoogle(String access_token,Continuation<? super Flow<Bean<UserInfo>>> t);

    //loginByFacebook
    Object loginByFacebook( String access_token,Continuation<? super Flow<Bean<UserInfo>>> t);

    //refreshToken
    Object refreshToken(String refresh_token, Continuation<? super Flow<Bean<String>>> t);

    //refreshUser
    Object refreshUser(Continuation<? super Flow<Bean<UserInfo>>> t);

    /**
     * A profile edit takes a nickname, an int sex and a url; the payload is untyped.
     */
    Object editUserInfo(String nick_name,int sex,String url,Continuation<? super Flow<Bean<Object>>> t);

    /**
     * Privacy mode takes an int and a new password, returning an Integer.
     */
    Object setPrivacyMode(int official,String new_password,Continuation<? super Flow<Bean<Integer>>> t);

    Object vipRights(Continuation<? super Flow<Bean<VipRights>>> t);

    Object getSafeInfo(Continuation<? super Flow<Bean<SafeInfo>>> t);

    /**
     * Cancellation keyed by a verification code; the payload is untyped.
     */
    Object cancel(String verification_code, Continuation<? super Flow<Bean<Object>>> t);
}
