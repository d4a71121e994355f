/*
 * Platform fragment acting as a LifecycleHost: callbacks are stored under string keys in the map
 * held by its AdFlowHandler. Each lifecycle event first runs the framework's own handling, then
 * records a state number in the handler, then notifies every stored callback. The numbers are 2
 * for started, 3 resumed, 4 stopped and 5 destroyed. Saved-state bundles and activity results go
 * to the handler, not to the callbacks.
 */
package api.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Fragment that forwards the lifecycle of its host to the callbacks
 * registered with its {@link AdFlowHandler}.
 */
public final class LifecycleFragment extends Fragment implements LifecycleHost {
    public static final WeakHashMap fragmentsByKey = new WeakHashMap();
    public final AdFlowHandler helper = new AdFlowHandler();

    @Override
    public final void addCallback(String str, LogoutCallback callback) {
        helper.registerCallback(str, callback);
    }

    @Override
    public final ComicDetailDialogBinder getCallback(Class callbackClass, String key) {
        // A missing key yields null, which Class.cast lets through; a stored callback of another
        // class throws ClassCastException.
        return (ComicDetailDialogBinder) callbackClass.cast((Object)((Map)helper.target).get(key));
    }

    @Override
    public final void dump(String str, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(str, fd, writer, args);
        for (ComicDetailDialogBinder callback : (Collection<ComicDetailDialogBinder>) ((Map)helper.target).values()) {
            callback.getClass();
        }
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        helper.onActivityResult(requestCode, resultCode, resultIntent);
    }

    @Override
    public final void onCreate(Bundle savedParcelableInstanceState) {
        super.onCreate(savedParcelableInstanceState);
        // On first creation the bundle is null and is passed on unchanged.
        helper.restoreState(savedParcelableInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The state is written before the loop, so the handler already shows the new stage while
        // callbacks are notified.
        helper.state = 5;
        for (ComicDetailDialogBinder callback : (Collection<ComicDetailDialogBinder>) ((Map)helper.target).values()) {
            callback.onHostDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        helper.state = 3;
        for (ComicDetailDialogBinder callback : (Collection<ComicDetailDialogBinder>) ((Map)helper.target).values()) {
            callback.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The handler's state goes into the same bundle after the framework has written its own.
        helper.saveState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        helper.state = 2;
        for (ComicDetailDialogBinder callback : (Collection<ComicDetailDialogBinder>) ((Map)helper.target).values()) {
            callback.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        helper.state = 4;
        for (ComicDetailDialogBinder callback : (Collection<ComicDetailDialogBinder>) ((Map)helper.target).values()) {
            callback.onStop();
        }
    }
}
