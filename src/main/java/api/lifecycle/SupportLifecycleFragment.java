/*
 * AndroidX counterpart of the platform host fragment: it implements LifecycleHost by storing
 * callbacks in the map held by its AdFlowHandler. For start, resume, stop and destroy it calls the
 * superclass first and sets the handler's state to 2, 3, 4 or 5. It then notifies every stored
 * callback in the map's iteration order. Instance state and activity results are handed to the
 * handler.
 */
package api.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Support-library fragment that forwards the lifecycle of its host to the
 * callbacks registered with its {@link AdFlowHandler}.
 */
public final class SupportLifecycleFragment extends Fragment implements LifecycleHost {
    public static final WeakHashMap fragmentsByKey = new WeakHashMap();
    public final AdFlowHandler helper = new AdFlowHandler();

    @Override
    public final void addCallback(String str, LogoutCallback callback) {
        helper.registerCallback(str, callback);
    }

    @Override
    public final ComicDetailDialogBinder getCallback(Class clazz, String str) {
        // Returns null when no callback is stored under the key, since Class.cast accepts null; a
        // callback of the wrong class throws ClassCastException.
        return (ComicDetailDialogBinder) clazz.cast(((Map) helper.target).get(str));
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        for (ComicDetailDialogBinder next : (Collection<ComicDetailDialogBinder>) ((Map) helper.target).values()) {
            next.getClass();
        }
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        helper.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate with a bundle that may be null, and before onStart, so saved
        // state is back in the handler before callbacks hear of the start.
        helper.restoreState(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Destruction reaches callbacks through onHostDestroy, after the state is set to 5.
        helper.state = 5;
        for (ComicDetailDialogBinder next : (Collection<ComicDetailDialogBinder>) ((Map) helper.target).values()) {
            next.onHostDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        helper.state = 3;
        for (ComicDetailDialogBinder next : (Collection<ComicDetailDialogBinder>) ((Map) helper.target).values()) {
            next.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        helper.saveState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each event writes the state before notifying, which keeps the number in step with the
        // last event delivered.
        helper.state = 2;
        for (ComicDetailDialogBinder next : (Collection<ComicDetailDialogBinder>) ((Map) helper.target).values()) {
            next.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        helper.state = 4;
        for (ComicDetailDialogBinder next : (Collection<ComicDetailDialogBinder>) ((Map) helper.target).values()) {
            next.onStop();
        }
    }
}
