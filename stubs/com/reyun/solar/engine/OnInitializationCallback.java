/*
 * Stand-in for SolarEngine's OnInitializationCallback (Reyun's SolarEngine SDK, no public
 * registry).
 */
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    /** code 0 is success. */
    void onInitializationCompleted(int code);
}
