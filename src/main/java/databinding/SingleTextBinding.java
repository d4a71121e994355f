package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import i2.f_2;

public final class SingleTextBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final ConstraintLayout root;

    public final TextView text;

    public SingleTextBinding(ConstraintLayout root, ConstraintLayout container, TextView text) {
        this.root = root;
        this.container = container;
        this.text = text;
    }

    /**
     * There is one required text child. If its lookup returns null, the message names that ID
     * directly.
     */
    public static SingleTextBinding bind(View view) {
        // The root must be a ConstraintLayout. It is used as both root and container.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        TextView text = (TextView)f_2.h(view, 2131297309);
        if(text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297309)));
        }
        return new SingleTextBinding(constraintLayout, constraintLayout, text);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
