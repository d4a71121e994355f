/*
 * Holds app-wide settings in static fields behind a single INSTANCE: a debug flag, a screenshot
 * flag, the base request URL, the app and request-header languages and a channel switch. The
 * instance getters and setters read and write those statics, so every caller shares one value for
 * each setting.
 */
package com.melvitix.tools;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Const {
    public static final @NotNull Const INSTANCE = new Const();
    public static boolean isDebug = false; //app是否在debug模式
    public static boolean screenshot = false;
    public static boolean firebaseAbConfig = false;
    public final boolean isDebug() {
        return isDebug;
    }

    public final void setDebug(boolean debug) {
        isDebug = debug;
    }

    public final boolean getScreenshot() {
        return screenshot;
    }

    public final void setScreenshot(boolean allowed) {
        screenshot = allowed;
    }

    /**
     * The one setting for every base URL of the app, its task plugin and its pay SDK: the system
     * property app.baseUrl points them at another server (the replacement server in stubs/server).
     */
    public static @NotNull String baseUrl = System.getProperty("app.baseUrl", "https://api.app.example/");

    /**
     * Both languages start as "in" and may be set to null, so readers must handle null.
     */
    public static @Nullable
    String appLanguage = "in";// 系统语言

    public final @Nullable
    String getAppLanguage() {
        return appLanguage;
    }

    public final void setAppLanguage(@Nullable String language) {
        appLanguage = language;
    }

    public static @Nullable
    String headerLanguage = "in";// 请求参数语言

    public final @Nullable
    String getHeaderLanguage() {
        return headerLanguage;
    }

    public final void setHeaderLanguage(@Nullable String language) {
        headerLanguage = language;
    }

    /**
     * Starts at 1; the setter stores any int without a range check.
     */
    public static int AFChannelSwitch = 1; //默认开启

    public final int getAFChannelSwitch() {
        return AFChannelSwitch;
    }

    public final void setAFChannelSwitch(int channelSwitch) {
        AFChannelSwitch = channelSwitch;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private Const() {}
}
