/*
 * Gives the coin purchase dialog typed fields for eight required views: the close icon, three text
 * views for score, wallet and discount, the coin list, the auto-buy check box, and two text views
 * used as buttons. Inflating yields a view tree whose root bind checks for each id in turn. A
 * binding is built only when all eight are found; otherwise a NullPointerException names the first
 * id that was not.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for R.layout.dialog_read_buy_by_coin: coin balance and discount, the coin packages,
 * auto-buy, and the wallet, buy-all, buy and close buttons.
 */
public final class DialogReadBuyByCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView walletText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final RecyclerView rvCoin;

  /**
   * A CheckBox, so its checked state can be read from this field. bind fails with
   * ClassCastException if the view under auto_buy_check_box is some other class.
   */
  @NonNull
  public final CheckBox autoBuyCheckBox;

  /**
   * Both button fields are typed as TextView, so the layout may place a TextView or any subclass,
   * such as Button, under these ids.
   */
  @NonNull
  public final TextView wholeBuyButton;

  @NonNull
  public final TextView actionButton;

  /**
   * All eight views are required and must be non-null. bind ensures this before it calls the
   * constructor.
   */
  public DialogReadBuyByCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView scoreText, @NonNull TextView walletText,
      @NonNull TextView discountText, @NonNull RecyclerView rvCoin,
      @NonNull CheckBox autoBuyCheckBox, @NonNull TextView wholeBuyButton,
      @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.scoreText = scoreText;
    this.walletText = walletText;
    this.discountText = discountText;
    this.rvCoin = rvCoin;
    this.autoBuyCheckBox = autoBuyCheckBox;
    this.wholeBuyButton = wholeBuyButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadBuyByCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBuyByCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. addView below does so only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_read_buy_by_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadBuyByCoinBinding bind(@NonNull View rootView) {
    // The first required view that is not found ends the block and is named in the error below.
    int id;
    // For example, if only wallet_text is missing, close_button and score_text are found and the
    // third check breaks out. id then still holds R.id.wallet_text when the message is built.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.wallet_text;
      TextView walletText = ViewBindings.findChildViewById(rootView, id);
      if (walletText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.auto_buy_check_box;
      CheckBox autoBuyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (autoBuyCheckBox == null) {
        break missingId;
      }

      id = R.id.whole_buy_button;
      TextView wholeBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (wholeBuyButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout, so a root of another type fails after
      // every lookup has succeeded.
      return new DialogReadBuyByCoinBinding((ConstraintLayout) rootView, closeButton, scoreText,
          walletText, discountText, rvCoin, autoBuyCheckBox, wholeBuyButton, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
