/*
 * Void trigger to load the configuration, returning nothing directly.
 */
package app.user.contract;

public interface ConfigView {
    void getConfig();

}
