/*
 * Wraps a single CardView as a ViewBinding with no child fields; getRoot returns the CardView
 * given to the constructor.
 */
package databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardOnlyBinding implements ViewBinding {
    public final CardView rootView;

    public CardOnlyBinding(CardView rootView) {
        this.rootView = rootView;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
