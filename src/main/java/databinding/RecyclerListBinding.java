/*
 * Binds a ConstraintLayout root to the RecyclerView with ID rv_list. bind throws a
 * NullPointerException naming rv_list when that child is absent, and getRoot returns the root.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetec.mhqq.quaverix.R;

public final class RecyclerListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public RecyclerListBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static RecyclerListBinding bind(View view) {
        // findChildViewById returns null rather than throwing when the ID is not found, so the
        // check below is what reports a missing list.
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv_list);
        if(recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_list)));
        }
        // The cast comes after the lookup, so a wrong root type throws ClassCastException only
        // once rv_list has been found.
        return new RecyclerListBinding(((ConstraintLayout)view), recyclerView);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
