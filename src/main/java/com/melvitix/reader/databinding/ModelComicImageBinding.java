/*
 * View binding for the model_comic_image layout, whose root is itself a ComicScaleView and has no
 * child views to look up. inflate always inflates the view detached, adds the root to parent only
 * when asked, and then hands it to bind, which checks for null and wraps it.
 */
package com.melvitix.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melvitix.reader.R;
import com.melvitix.reader.lib.comic.view.ComicScaleView;

import androidx.viewbinding.ViewBinding;

public final class ModelComicImageBinding implements ViewBinding {
  @NonNull
  private final ComicScaleView rootView;

  private ModelComicImageBinding(@NonNull ComicScaleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComicScaleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelComicImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ComicScaleView, so bind only suits
    // views inflated from this layout.
    return new ModelComicImageBinding((ComicScaleView) rootView);
  }

  @NonNull
  public static ModelComicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelComicImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_comic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
