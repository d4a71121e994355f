/*
 * Edits user info with a name, an int gender and an avatar.
 */
package app.user.contract;

public interface UserEditCallback {
    void editUserInfo(String name,int gender,String avatar);
}
