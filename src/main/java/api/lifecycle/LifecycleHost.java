package api.lifecycle;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Minimal contract for a host component (Activity or Fragment) that can have
 * lifecycle-aware callbacks attached to it.
 */
public interface LifecycleHost {
    /**
     * In the shown hosts, the callback is stored under key, and getCallback reads it back by that
     * same key.
     */
    void addCallback(String key, LogoutCallback callback);

    ComicDetailDialogBinder getCallback(Class callbackClass, String key);

    Activity getHostActivity();

    void startActivityForResult(@NonNull Intent intent, int requestCode);
}
