/*
 * Abstract holder for device and app details, with one getter and one setter per field. It
 * declares no abstract methods and no constructor logic, so a subclass needs no code of its own to
 * be created. All values are empty until set, and nothing here fills them in or checks them.
 */
package com.melvitix.tools.bean;

import org.jetbrains.annotations.Nullable;

public abstract class Header {

    /**
     * Every String field starts null until set, and each setter accepts null, so readers must
     * check each value before use.
     */
    @Nullable
    private String versionName;

    @Nullable
    private String model;

    @Nullable
    private String appName;

    /**
     * Unlike the strings, versionCode defaults to 0 when never set, which cannot be told apart
     * from a real 0.
     */
    private int versionCode;

    @Nullable
    private String release;

    @Nullable
    private String brand;

    @Nullable
    private String os;

    @Nullable
    private String md5;

    @Nullable
    private String channel;

    @Nullable
    private String deviceId;

    @Nullable
    private String applicationId;

    /**
     * All accessors are final, so subclasses can add fields but cannot change how these are stored
     * or read.
     */
    @Nullable
    public final String getVersionName() {
        return versionName;
    }

    public final void setVersionName(@Nullable String versionName) {
        this.versionName = versionName;
    }

    @Nullable
    public final String getModel() {
        return model;
    }

    public final void setModel(@Nullable String model) {
        this.model = model;
    }

    @Nullable
    public final String getAppName() {
        return appName;
    }

    public final void setAppName(@Nullable String appName) {
        this.appName = appName;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Nullable
    public final String getRelease() {
        return release;
    }

    public final void setRelease(@Nullable String release) {
        this.release = release;
    }

    @Nullable
    public final String getBrand() {
        return brand;
    }

    public final void setBrand(@Nullable String brand) {
        this.brand = brand;
    }

    @Nullable
    public final String getOs() {
        return os;
    }

    public final void setOs(@Nullable String os) {
        this.os = os;
    }

    @Nullable
    public final String getMd5() {
        return md5;
    }

    public final void setMd5(@Nullable String md5) {
        this.md5 = md5;
    }

    @Nullable
    public final String getChannel() {
        return channel;
    }

    public final void setChannel(@Nullable String channel) {
        this.channel = channel;
    }

    @Nullable
    public final String getDeviceId() {
        return deviceId;
    }

    public final void setDeviceId(@Nullable String deviceId) {
        this.deviceId = deviceId;
    }

    @Nullable
    public final String getApplicationId() {
        return applicationId;
    }

    public final void setApplicationId(@Nullable String applicationId) {
        this.applicationId = applicationId;
    }
}
