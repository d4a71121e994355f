package com.melvitix.tools.base;

import result.ResultCallback;
import result.ResultData;

import java.util.Map;

/**
 * Result callback for {@link BaseActivity}; the mode selects which result handler runs.
 */
public final class BaseActivityResultCallback implements ResultCallback {

    public final int mode;
    public final BaseActivity activity;

    public BaseActivityResultCallback(BaseActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object object) {
        // The result object must match mode: Boolean for 0, Map for 1, ResultData otherwise. A
        // mismatch throws ClassCastException.
        switch (mode) {
            case 0:
                BaseActivity.onPermissionResult(activity, (Boolean) object);
                break;
            case 1:
                BaseActivity.onPermissionsResult(activity, (Map) object);
                break;
            default:
                BaseActivity.onActivityResultReceived(activity, (ResultData) object);
                break;
        }
    }
}
