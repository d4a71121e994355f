package com.dorvetec.mhqq.quaverix.app.helper;

import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineManager;
import com.melvitix.tools.utils.LogUtilsKt;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.n0_2;

public final class SolarEngineInitCallback implements OnInitializationCallback {
    public final SolarEngineManager solarEngineManager;
    public final String appKey;
    public SolarEngineInitCallback(SolarEngineManager mgr,String key){
        solarEngineManager = mgr;
        appKey = key;
    }
    @Override
    public final void onInitializationCompleted(int i) {
        // The code i is only logged. The follow-up work below runs for every value and carries the
        // stored manager and app key.
        LogUtilsKt.log("InitHelper distinct " + i + " ");
        e0_2.u(e0_2.b(n0_2.b), null, null, new InitHelper$initSolarEngine$1$2$1(solarEngineManager,appKey,null), 3);
    }
}
