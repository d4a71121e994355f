/*
 * Void trigger for the ad configuration; its result must arrive some other way.
 */
package app.user.contract;

public interface AdConfigService {
    void getAdConfig();
}
