/*
 * Adapts one ActivityResultCallback type to three BaseActivity result handlers, with mode choosing
 * how the untyped result is cast: a Boolean for a single permission, a Map for several, or an
 * ActivityResult otherwise.
 */
package com.melvitix.tools.base;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Result callback for {@link BaseActivity}; the mode selects which result handler runs.
 */
public final class BaseActivityResultCallback<O> implements ActivityResultCallback<O> {

    public final int mode;
    public final BaseActivity activity;

    public BaseActivityResultCallback(BaseActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(O object) {
        // A mode that does not match the output type of its registered contract throws
        // ClassCastException at the cast.
        switch (mode) {
            case 0:
                BaseActivity.onPermissionResult(activity, (Boolean) object);
                break;
            case 1:
                BaseActivity.onPermissionsResult(activity, (Map) object);
                break;
            default:
                BaseActivity.onActivityResultReceived(activity, (ActivityResult) object);
                break;
        }
    }
}
