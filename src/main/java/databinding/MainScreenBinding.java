package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.ImmersiveLayout;

/**
 * Holds the main screen views as passed in. There is no bind method, so the caller must supply all
 * eleven, including both ImmersiveLayouts and both RecyclerViews.
 */
public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImmersiveLayout topImmersive;

  @NonNull
  public final ImmersiveLayout bottomImmersive;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * listView and gridView share a type, as do topImmersive and bottomImmersive, so swapped
   * arguments still compile.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImmersiveLayout topImmersive, @NonNull ImmersiveLayout bottomImmersive,
      @NonNull ImageView backImage, @NonNull ImageView shareImage, @NonNull ImageView moreImage,
      @NonNull RecyclerView listView, @NonNull RecyclerView gridView, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.topImmersive = topImmersive;
    this.bottomImmersive = bottomImmersive;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.listView = listView;
    this.gridView = gridView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
