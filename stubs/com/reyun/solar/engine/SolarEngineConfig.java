/* Stand-in for SolarEngine's SolarEngineConfig (Reyun's SolarEngine SDK, no public registry). */
package com.reyun.solar.engine;

/**
 * Holds the attribution listener that SolarEngineManager.initialize calls; the builder's id is
 * kept but never read.
 */
public class SolarEngineConfig {
    private final String fbAppId;
    private OnAttributionListener onAttributionListener;

    private SolarEngineConfig(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void setOnAttributionListener(OnAttributionListener listener) {
        onAttributionListener = listener;
    }

    OnAttributionListener getOnAttributionListener() {
        return onAttributionListener;
    }

    public static class Builder {
        private String fbAppId;

        public Builder setFbAppID(String fbAppId) {
            this.fbAppId = fbAppId;
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig(fbAppId);
        }
    }
}
