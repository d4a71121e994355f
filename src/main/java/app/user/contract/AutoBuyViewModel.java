/*
 * Void request that sets auto-buy by a type string.
 */
package app.user.contract;

public interface AutoBuyViewModel {
    void autoBuy(String type);
}
