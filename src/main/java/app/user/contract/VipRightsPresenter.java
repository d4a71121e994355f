/*
 * Void request that loads VIP rights, taking no arguments.
 */
package app.user.contract;

public interface VipRightsPresenter {
    void vipRights();
}
