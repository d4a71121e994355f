/*
 * Turns an inflated ConstraintLayout item into final fields for its child views. bind looks up
 * eleven IDs one after another, keeps nine of the views and only checks the other two for
 * presence. The first lookup that returns null ends the chain, and the ID recorded last becomes
 * the message of a NullPointerException. The constructor stores whatever it is given, and getRoot
 * returns the stored root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundLayout;
import com.dorvetec.mhqq.quaverix.R;

public final class ChapterItemBinding2 implements ViewBinding {
   public final ImageView avatarImage;
   public final RoundLayout cardLayout;
   public final ConstraintLayout contentLayout;
   public final TextView subtitleText;
   public final TextView statusText;
   public final ConstraintLayout headerLayout;
   public final ConstraintLayout rootView;
   public final TextView countText;
   public final TextView timeText;
   public final TextView priceText;
   public final TextView titleText;

   /**
    * Assigns each argument to its field without null checks, so a binding built here rather than
    * through bind can hold null views.
    */
   public ChapterItemBinding2(ConstraintLayout rootView, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ImageView avatarImage, RoundLayout cardLayout, TextView titleText, TextView countText, TextView priceText, TextView statusText, TextView subtitleText, TextView timeText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.headerLayout = headerLayout;
      this.avatarImage = avatarImage;
      this.cardLayout = cardLayout;
      this.titleText = titleText;
      this.countText = countText;
      this.priceText = priceText;
      this.statusText = statusText;
      this.subtitleText = subtitleText;
      this.timeText = timeText;
   }

   public static ChapterItemBinding2 bind(View view) {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing view is reported.
      ConstraintLayout layout = (ConstraintLayout)view;
      // ID of the view checked last; named in the exception if it is missing
      int id = R.id.pay_header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.pay_header_layout);
      if(headerLayout != null) {
         id = R.id.pay_header_text;
         // pay_header_text only has to exist; no field keeps it.
         if((TextView)ViewBindings.findChildViewById(view, R.id.pay_header_text) != null) {
            id = R.id.iv_icon;
            ImageView avatarImage = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_icon);
            if(avatarImage != null) {
               id = R.id.pay_card_layout;
               RoundLayout cardLayout = (RoundLayout)ViewBindings.findChildViewById(view, R.id.pay_card_layout);
               if(cardLayout != null) {
                  id = R.id.pay_symbol_text;
                  // titleText is filled from pay_symbol_text.
                  TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.pay_symbol_text);
                  if(titleText != null) {
                     id = R.id.pay_count_text;
                     TextView countText = (TextView)ViewBindings.findChildViewById(view, R.id.pay_count_text);
                     if(countText != null) {
                        id = R.id.pay_price_text;
                        TextView priceText = (TextView)ViewBindings.findChildViewById(view, R.id.pay_price_text);
                        if(priceText != null) {
                           id = R.id.pay_status_text;
                           TextView statusText = (TextView)ViewBindings.findChildViewById(view, R.id.pay_status_text);
                           if(statusText != null) {
                              id = R.id.pay_subtitle_text;
                              TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, R.id.pay_subtitle_text);
                              if(subtitleText != null) {
                                 id = R.id.pay_time_text;
                                 TextView timeText = (TextView)ViewBindings.findChildViewById(view, R.id.pay_time_text);
                                 if(timeText != null) {
                                    id = R.id.top_advertise_container;
                                    // top_advertise_container is the last required child and, like
                                    // pay_header_text, is not stored.
                                    if((RoundLayout)ViewBindings.findChildViewById(view, R.id.top_advertise_container) != null) {
                                       // The root is passed twice, so rootView and contentLayout
                                       // always refer to the same object.
                                       return new ChapterItemBinding2(layout, layout, headerLayout, avatarImage, cardLayout, titleText, countText, priceText, statusText, subtitleText, timeText);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Every failed check falls through to here with id set just before its lookup. For example,
      // if iv_icon is missing, id was reassigned to R.id.iv_icon after pay_header_text passed, so
      // the message names iv_icon and no later ID is looked up.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public View getRoot() {
      // Returns the view passed as the first constructor argument.
      return this.rootView;
   }
}
