/*
 * Holds typed references to the 33 child views of the buy-chapter dialog layout plus its
 * ConstraintLayout root, so callers reach each view as a public final field rather than by
 * searching the tree. Both inflate overloads end in bind. bind looks up every id in one fixed
 * order and builds the binding only when all are present; otherwise it throws, naming the first
 * absent id. Nothing here sets text, listeners or visibility. The constructor fills the fields
 * once and they are never reassigned, so one instance stays tied to one inflated view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.round.RoundLayout;

/**
 * Binding for R.layout.dialog_read_buy_chapter_v2, the reader's buy dialog: title and info, the pay
 * items with price and countdown, the VIP entry (groupVip), coin unlock with the ad unlock next to
 * it, buying the whole comic, auto-buy and the help tip.
 */
public final class DialogReadBuyChapterV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, narrowed
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCenterInfo;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvQuestionTip;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final RecyclerView rv;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to each view the layout XML references in it.
   */
  @NonNull
  public final Group groupCountDown;

  /**
   * Hours, minutes and seconds sit in three separate TextViews, so a countdown has to write each
   * one; nothing in this class formats or updates them.
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * Another Group, so one visibility call on it covers all views the layout lists under it.
   */
  @NonNull
  public final Group groupVip;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final TextView tvSkuTitle;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final ImageView ivLookMore;

  /**
   * clUnlockOptions and clCoinUnlock are nested ConstraintLayouts, not the root. Their declared
   * type is checked when bind assigns the generic lookup result, so a layout that gives these ids
   * another view type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clUnlockOptions;

  @NonNull
  public final ConstraintLayout clCoinUnlock;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvAdUnlock;

  @NonNull
  public final TextView tvAdUnlockCount;

  /**
   * RoundLayout is a custom view class; this binding only keeps the reference and calls nothing on
   * it.
   */
  @NonNull
  public final RoundLayout rlBuyWhole;

  @NonNull
  public final TextView tvBuyWhole;

  /**
   * clWholeOnly and the three Only-suffixed text views form a second symbol, price and buy-whole
   * set, apart from tvSymbol, tvPrice and tvBuyWhole, so updating one set leaves the other
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout clWholeOnly;

  @NonNull
  public final TextView tvSymbolOnly;

  @NonNull
  public final TextView tvPriceOnly;

  @NonNull
  public final TextView tvBuyWholeOnly;

  @NonNull
  public final ImageView ivBuyAuto;

  @NonNull
  public final TextView tvAutomaticPurchase;

  /**
   * Stores each argument as given, with no null check despite the annotations; bind is the path
   * that guarantees none is null. Many parameters share the TextView type, so swapping two in a
   * call still compiles but binds the wrong views.
   */
  public DialogReadBuyChapterV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView title, @NonNull TextView tvCenterInfo,
      @NonNull ImageView ivQuestion, @NonNull TextView tvQuestionTip, @NonNull TextView tvNotice,
      @NonNull RecyclerView rv, @NonNull Group groupCountDown, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvSecond, @NonNull Group groupVip,
      @NonNull ImageView ivSvip, @NonNull TextView tvSkuTitle, @NonNull TextView tvSymbol,
      @NonNull TextView tvPrice, @NonNull TextView tvOriginalPrice, @NonNull TextView tvOpen,
      @NonNull TextView tvLookMore, @NonNull ImageView ivLookMore,
      @NonNull ConstraintLayout clUnlockOptions, @NonNull ConstraintLayout clCoinUnlock,
      @NonNull TextView tvUnlock, @NonNull TextView tvAdUnlock, @NonNull TextView tvAdUnlockCount,
      @NonNull RoundLayout rlBuyWhole, @NonNull TextView tvBuyWhole,
      @NonNull ConstraintLayout clWholeOnly, @NonNull TextView tvSymbolOnly,
      @NonNull TextView tvPriceOnly, @NonNull TextView tvBuyWholeOnly,
      @NonNull ImageView ivBuyAuto, @NonNull TextView tvAutomaticPurchase) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.title = title;
    this.tvCenterInfo = tvCenterInfo;
    this.ivQuestion = ivQuestion;
    this.tvQuestionTip = tvQuestionTip;
    this.tvNotice = tvNotice;
    this.rv = rv;
    this.groupCountDown = groupCountDown;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.groupVip = groupVip;
    this.ivSvip = ivSvip;
    this.tvSkuTitle = tvSkuTitle;
    this.tvSymbol = tvSymbol;
    this.tvPrice = tvPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOpen = tvOpen;
    this.tvLookMore = tvLookMore;
    this.ivLookMore = ivLookMore;
    this.clUnlockOptions = clUnlockOptions;
    this.clCoinUnlock = clCoinUnlock;
    this.tvUnlock = tvUnlock;
    this.tvAdUnlock = tvAdUnlock;
    this.tvAdUnlockCount = tvAdUnlockCount;
    this.rlBuyWhole = rlBuyWhole;
    this.tvBuyWhole = tvBuyWhole;
    this.clWholeOnly = clWholeOnly;
    this.tvSymbolOnly = tvSymbolOnly;
    this.tvPriceOnly = tvPriceOnly;
    this.tvBuyWholeOnly = tvBuyWholeOnly;
    this.ivBuyAuto = ivBuyAuto;
    this.tvAutomaticPurchase = tvAutomaticPurchase;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can pass it wherever that
   * type is needed without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the XML root are not turned into
   * LayoutParams; whatever later hosts the view supplies its own.
   */
  @NonNull
  public static DialogReadBuyChapterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build the root's LayoutParams. When attachToParent is true the view is
   * added by hand after inflation, so parent must then be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogReadBuyChapterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater.inflate returns the parent, not the
    // inflated view, when it attaches; bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_read_buy_chapter_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one inflated by this class; lookups
   * search the descendants of rootView by id.
   */
  @NonNull
  public static DialogReadBuyChapterV2Binding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // id is assigned before each search, which is what lets the code after the block report the
    // failing id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: with iv_close and title present but tv_center_info absent, the break here is the
      // one taken. id then equals R.id.tv_center_info, and the thirty remaining ids are never
      // searched.
      id = R.id.tv_center_info;
      TextView tvCenterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterInfo == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_tip;
      TextView tvQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTip == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // rv is bound as found; no adapter or layout manager is set here.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Group extends View, so it is found by id like any other child even though it draws
      // nothing.
      id = R.id.group_count_down;
      Group groupCountDown = ViewBindings.findChildViewById(rootView, id);
      if (groupCountDown == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.group_vip;
      Group groupVip = ViewBindings.findChildViewById(rootView, id);
      if (groupVip == null) {
        break missingId;
      }

      id = R.id.iv_svip;
      ImageView ivSvip = ViewBindings.findChildViewById(rootView, id);
      if (ivSvip == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.iv_look_more;
      ImageView ivLookMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLookMore == null) {
        break missingId;
      }

      id = R.id.cl_unlock_options;
      ConstraintLayout clUnlockOptions = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockOptions == null) {
        break missingId;
      }

      id = R.id.cl_coin_unlock;
      ConstraintLayout clCoinUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clCoinUnlock == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_ad_unlock;
      TextView tvAdUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvAdUnlock == null) {
        break missingId;
      }

      id = R.id.tv_ad_unlock_count;
      TextView tvAdUnlockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdUnlockCount == null) {
        break missingId;
      }

      id = R.id.rl_buy_whole;
      RoundLayout rlBuyWhole = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyWhole == null) {
        break missingId;
      }

      id = R.id.tv_buy_whole;
      TextView tvBuyWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyWhole == null) {
        break missingId;
      }

      id = R.id.cl_whole_only;
      ConstraintLayout clWholeOnly = ViewBindings.findChildViewById(rootView, id);
      if (clWholeOnly == null) {
        break missingId;
      }

      id = R.id.tv_symbol_only;
      TextView tvSymbolOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolOnly == null) {
        break missingId;
      }

      id = R.id.tv_price_only;
      TextView tvPriceOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOnly == null) {
        break missingId;
      }

      id = R.id.tv_buy_whole_only;
      TextView tvBuyWholeOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyWholeOnly == null) {
        break missingId;
      }

      id = R.id.iv_buy_auto;
      ImageView ivBuyAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyAuto == null) {
        break missingId;
      }

      id = R.id.tv_automatic_purchase;
      TextView tvAutomaticPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticPurchase == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed. So a root of another type
      // that still contains all ids fails with ClassCastException rather than the missing-view
      // error.
      return new DialogReadBuyChapterV2Binding((ConstraintLayout) rootView, ivClose, title,
          tvCenterInfo, ivQuestion, tvQuestionTip, tvNotice, rv, groupCountDown, tvHour, tvMinute,
          tvSecond, groupVip, ivSvip, tvSkuTitle, tvSymbol, tvPrice, tvOriginalPrice, tvOpen,
          tvLookMore, ivLookMore, clUnlockOptions, clCoinUnlock, tvUnlock, tvAdUnlock,
          tvAdUnlockCount, rlBuyWhole, tvBuyWhole, clWholeOnly, tvSymbolOnly, tvPriceOnly,
          tvBuyWholeOnly, ivBuyAuto, tvAutomaticPurchase);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
