/*
 * Binds a reader UI view tree, holding its ConstraintLayout root and nineteen required children.
 * These are four ConstraintLayouts, an ImmersiveLayout2, seven ImageViews, two AgileSeekBars, two
 * SwitchViews, a TextView and two plain Views. It offers no inflate method, so callers must
 * already have the inflated root and pass it to bind. bind resolves each child by id in field
 * order and throws NullPointerException for the first one absent, so no partly filled binding is
 * ever returned.
 */
package com.dorvetec.mhqq.quaverix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.AgileSeekBar;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.SwitchView;
import com.melvitix.tools.widget.ImmersiveLayout2;

public final class IncludeReaderUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout readerMenuRoot;

  @NonNull
  public final ConstraintLayout readerSettingsRoot;

  @NonNull
  public final ConstraintLayout readerToolbarRoot;

  @NonNull
  public final ImmersiveLayout2 ivAllTiming;

  @NonNull
  public final ImageView readerDownloadBack;

  @NonNull
  public final ImageView readerDownloadHelp;

  @NonNull
  public final ImageView readerDownloadManager;

  @NonNull
  public final ImageView readerMenuBack;

  @NonNull
  public final ImageView readerMenuComicCache;

  @NonNull
  public final ImageView readerMenuComicDetail;

  @NonNull
  public final ImageView readerMenuComicDownload;

  @NonNull
  public final AgileSeekBar readerMenuTitle;

  @NonNull
  public final AgileSeekBar readerSettingsPageDisplayProgressBar;

  @NonNull
  public final SwitchView readerSettingsBackground;

  @NonNull
  public final SwitchView readerSettingsPageDisplaySwitchView;

  @NonNull
  public final TextView readerToolbarTitle;

  @NonNull
  public final ConstraintLayout statusBarView;

  @NonNull
  public final View includeReaderUiDivider;

  @NonNull
  public final View readerUiMaskLayer;

  public IncludeReaderUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout readerMenuRoot, @NonNull ConstraintLayout readerSettingsRoot,
      @NonNull ConstraintLayout readerToolbarRoot, @NonNull ImmersiveLayout2 ivAllTiming,
      @NonNull ImageView readerDownloadBack, @NonNull ImageView readerDownloadHelp,
      @NonNull ImageView readerDownloadManager, @NonNull ImageView readerMenuBack,
      @NonNull ImageView readerMenuComicCache, @NonNull ImageView readerMenuComicDetail,
      @NonNull ImageView readerMenuComicDownload, @NonNull AgileSeekBar readerMenuTitle,
      @NonNull AgileSeekBar readerSettingsPageDisplayProgressBar,
      @NonNull SwitchView readerSettingsBackground,
      @NonNull SwitchView readerSettingsPageDisplaySwitchView, @NonNull TextView readerToolbarTitle,
      @NonNull ConstraintLayout statusBarView, @NonNull View includeReaderUiDivider,
      @NonNull View readerUiMaskLayer) {
    this.rootView = rootView;
    this.readerMenuRoot = readerMenuRoot;
    this.readerSettingsRoot = readerSettingsRoot;
    this.readerToolbarRoot = readerToolbarRoot;
    this.ivAllTiming = ivAllTiming;
    this.readerDownloadBack = readerDownloadBack;
    this.readerDownloadHelp = readerDownloadHelp;
    this.readerDownloadManager = readerDownloadManager;
    this.readerMenuBack = readerMenuBack;
    this.readerMenuComicCache = readerMenuComicCache;
    this.readerMenuComicDetail = readerMenuComicDetail;
    this.readerMenuComicDownload = readerMenuComicDownload;
    this.readerMenuTitle = readerMenuTitle;
    this.readerSettingsPageDisplayProgressBar = readerSettingsPageDisplayProgressBar;
    this.readerSettingsBackground = readerSettingsBackground;
    this.readerSettingsPageDisplaySwitchView = readerSettingsPageDisplaySwitchView;
    this.readerToolbarTitle = readerToolbarTitle;
    this.statusBarView = statusBarView;
    this.includeReaderUiDivider = includeReaderUiDivider;
    this.readerUiMaskLayer = readerUiMaskLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the root of an already inflated tree. The root is cast to ConstraintLayout only after
   * all nineteen children resolve, so a root of another type fails with ClassCastException only
   * when every child exists.
   */
  @NonNull
  public static IncludeReaderUiBinding bind(@NonNull View rootView) {
    int id;
    // The nineteen lookups run in the same order as the fields. Each sets id before searching, so
    // a break carries the id of the first missing child to the code after the block.
    missingId: {
      id = R.id.readerMenuRoot;
      ConstraintLayout readerMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (readerMenuRoot == null) {
        break missingId;
      }

      id = R.id.readerSettingsRoot;
      ConstraintLayout readerSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingsRoot == null) {
        break missingId;
      }

      id = R.id.readerToolbarRoot;
      ConstraintLayout readerToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (readerToolbarRoot == null) {
        break missingId;
      }

      // The field ivAllTiming holds an ImmersiveLayout2, not an ImageView, so a view with this id
      // must be of that class or the assignment fails with ClassCastException.
      id = R.id.ivAllTiming;
      ImmersiveLayout2 ivAllTiming = ViewBindings.findChildViewById(rootView, id);
      if (ivAllTiming == null) {
        break missingId;
      }

      id = R.id.readerDownloadBack;
      ImageView readerDownloadBack = ViewBindings.findChildViewById(rootView, id);
      if (readerDownloadBack == null) {
        break missingId;
      }

      id = R.id.readerDownloadHelp;
      ImageView readerDownloadHelp = ViewBindings.findChildViewById(rootView, id);
      if (readerDownloadHelp == null) {
        break missingId;
      }

      id = R.id.readerDownloadManager;
      ImageView readerDownloadManager = ViewBindings.findChildViewById(rootView, id);
      if (readerDownloadManager == null) {
        break missingId;
      }

      id = R.id.readerMenuBack;
      ImageView readerMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (readerMenuBack == null) {
        break missingId;
      }

      id = R.id.readerMenuComicCache;
      ImageView readerMenuComicCache = ViewBindings.findChildViewById(rootView, id);
      if (readerMenuComicCache == null) {
        break missingId;
      }

      id = R.id.readerMenuComicDetail;
      ImageView readerMenuComicDetail = ViewBindings.findChildViewById(rootView, id);
      if (readerMenuComicDetail == null) {
        break missingId;
      }

      id = R.id.readerMenuComicDownload;
      ImageView readerMenuComicDownload = ViewBindings.findChildViewById(rootView, id);
      if (readerMenuComicDownload == null) {
        break missingId;
      }

      // This lookup and the next one both expect an AgileSeekBar.
      id = R.id.readerMenuTitle;
      AgileSeekBar readerMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (readerMenuTitle == null) {
        break missingId;
      }

      id = R.id.readerSettingsPageDisplayProgressBar;
      AgileSeekBar readerSettingsPageDisplayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingsPageDisplayProgressBar == null) {
        break missingId;
      }

      id = R.id.readerSettingsBackground;
      SwitchView readerSettingsBackground = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingsBackground == null) {
        break missingId;
      }

      id = R.id.readerSettingsPageDisplaySwitchView;
      SwitchView readerSettingsPageDisplaySwitchView = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingsPageDisplaySwitchView == null) {
        break missingId;
      }

      // readerToolbarTitle is found under the id title, not under an id named after the field, so
      // a missing-view error for it names title.
      id = R.id.title;
      TextView readerToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (readerToolbarTitle == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      ConstraintLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.includeReaderUiDivider;
      View includeReaderUiDivider = ViewBindings.findChildViewById(rootView, id);
      if (includeReaderUiDivider == null) {
        break missingId;
      }

      id = R.id.readerUiMaskLayer;
      View readerUiMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (readerUiMaskLayer == null) {
        break missingId;
      }

      // All nineteen children are non-null here. The argument order must match the constructor's
      // parameter order, since several neighbours share a type and a swap would still compile.
      return new IncludeReaderUiBinding((ConstraintLayout) rootView, readerMenuRoot,
          readerSettingsRoot, readerToolbarRoot, ivAllTiming, readerDownloadBack,
          readerDownloadHelp, readerDownloadManager, readerMenuBack, readerMenuComicCache,
          readerMenuComicDetail, readerMenuComicDownload, readerMenuTitle,
          readerSettingsPageDisplayProgressBar, readerSettingsBackground,
          readerSettingsPageDisplaySwitchView, readerToolbarTitle, statusBarView,
          includeReaderUiDivider, readerUiMaskLayer);
    }
    // Example: if every view up to readerMenuComicDownload resolves but readerMenuTitle is absent,
    // id equals R.id.readerMenuTitle, the message ends with its resource name, and the seven later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
