package app.user.contract;

import kotlin.coroutines.Continuation;

/**
 * All methods are suspend-style: the Continuation comes last, and the Object return holds either
 * the result or a suspension marker.
 */
public interface UserRepository {
    // toursLogin  游客登录
    Object toursLogin(Continuation t);

    //loginByGoogle
    Object loginByGoogle(String access_token,Continuation t);

    //loginByFacebook
    Object loginByFacebook( String access_token,Continuation t);

    //refreshToken
    Object refreshToken(String refresh_token, Continuation t);

    //refreshUser
    Object refreshUser(Continuation t);

    Object editUserInfo(String nick_name,int sex,String url,Continuation t);

    Object setPrivacyMode(int official,String new_password,Continuation t);

    Object vipRights(Continuation t);

    Object getSafeInfo(Continuation t);

    Object cancel(String verification_code, Continuation t);
}
