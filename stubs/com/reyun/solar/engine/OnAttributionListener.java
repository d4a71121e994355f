/*
 * Stand-in for SolarEngine's OnAttributionListener (Reyun's SolarEngine SDK, no public registry).
 */
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int code);
}
