/*
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which only
 * Google's repository serves: the interface that every generated or hand-written binding implements.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
