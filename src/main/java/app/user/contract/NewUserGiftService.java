/*
 * Void request that loads the new-user gift.
 */
package app.user.contract;

public interface NewUserGiftService {
    void getNewUserGift();
}
