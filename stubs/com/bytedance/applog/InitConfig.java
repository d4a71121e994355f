/*
 * Stand-in for ByteDance AppLog's InitConfig (com.bytedance.applog, no public registry): settings
 * that the stand-in AppLog ignores.
 */
package com.bytedance.applog;

/**
 * Every setter drops its argument, and appId and channel are never read.
 */
public class InitConfig {
    private final String appId;
    private final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setAutoTrackEnabled(boolean enabled) {
    }

    public void setLogEnable(boolean enabled) {
    }

    public void setMacEnable(boolean enabled) {
    }

    public void setImeiEnable(boolean enabled) {
    }

    public void setOaidEnabled(boolean enabled) {
    }

    public void setTrackCrashType(int type) {
    }
}
