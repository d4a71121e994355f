/*
 * Starts a login with a Google or Facebook id token string.
 */
package app.user.contract;

public interface LoginService {
    void loginByGoogle(String _google_id_token);
    void loginByFacebook(String _facebook_id_token);

}
