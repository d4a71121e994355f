package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetec.mhqq.quaverix.R;

public final class SingleTextBinding implements ViewBinding {
    public final ConstraintLayout cl;

    public final ConstraintLayout root;

    public final TextView textView;

    public SingleTextBinding(ConstraintLayout root, ConstraintLayout cl, TextView textView) {
        this.root = root;
        this.cl = cl;
        this.textView = textView;
    }

    /**
     * There is one required textView child. If its lookup returns null, the message names that ID
     * directly.
     */
    public static SingleTextBinding bind(View view) {
        // The root must be a ConstraintLayout. It is used as both root and cl.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.single_text);
        if(textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.single_text)));
        }
        return new SingleTextBinding(constraintLayout, constraintLayout, textView);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
