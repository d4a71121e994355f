package com.dorvetec.mhqq.quaverix.app.helper;

import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineManager;
import com.melvitix.tools.utils.LogUtilsKt;

public final class SolarEngineInitCallback implements OnInitializationCallback {
    public final SolarEngineManager solarEngineManager;
    public final String appKey;
    public SolarEngineInitCallback(SolarEngineManager mgr,String key){
        solarEngineManager = mgr;
        appKey = key;
    }
    @Override
    public final void onInitializationCompleted(int i) {
        // The code i is only logged. The follow-up work below runs for every value with the stored
        // manager.
        LogUtilsKt.log("InitHelper distinct " + i + " ");
        SyncSolarEngineUserKt.syncSolarEngineUser(solarEngineManager);
    }
}
