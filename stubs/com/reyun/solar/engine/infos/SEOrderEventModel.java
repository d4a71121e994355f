/* Stand-in for SolarEngine's SEOrderEventModel (Reyun's SolarEngine SDK, no public registry). */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

/**
 * Only carries its fields: SolarEngineManager.trackOrder logs the call and reads none of them.
 */
public class SEOrderEventModel {
    private final String orderId;
    private final double payAmount;
    private final String currencyType;
    private final String payType;
    private final String status;
    private final JSONObject customProperties;

    public SEOrderEventModel(String orderId, double payAmount, String currencyType, String payType,
                             String status, JSONObject customProperties) {
        this.orderId = orderId;
        this.payAmount = payAmount;
        this.currencyType = currencyType;
        this.payType = payType;
        this.status = status;
        this.customProperties = customProperties;
    }
}
