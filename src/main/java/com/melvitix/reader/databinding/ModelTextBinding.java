/*
 * View binding for the model_text layout. bind finds the NovelTextView with id tv under a
 * ConstraintLayout root and keeps both. inflate builds the view tree and then passes it to bind.
 */
package com.melvitix.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.reader.R;
import com.melvitix.reader.lib.novel.view.NovelTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NovelTextView tv;

    private ModelTextBinding(@NonNull ConstraintLayout rootView, @NonNull NovelTextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModelTextBinding bind(@NonNull View rootView) {
        NovelTextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
        // A missing tv child fails at once, with the resource name in the message, so no binding
        // is ever built with a null field.
        if (tv == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ModelTextBinding((ConstraintLayout) rootView, tv);
    }

    @NonNull
    public static ModelTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModelTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // The view is never attached during inflation. The later addView attaches it, and the
        // inflated root, not parent, is what gets bound. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.model_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
