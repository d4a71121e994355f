package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundLayout;

/**
 * Holds the child views of one chapter item whose root is a ConstraintLayout. Every field is set
 * once in the constructor and never reassigned.
 */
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

   /**
    * Looks up each required child of view in a fixed order and stops at the first one missing,
    * treating a null lookup as missing. The root is cast before any lookup, so a root that is not
    * a ConstraintLayout fails with ClassCastException before a missing child is reported.
    */
   public static ChapterItemBinding2 bind(View view) {
      ConstraintLayout layout = (ConstraintLayout)view;
      // ID of the view checked last; named in the exception if it is missing
      int id = 2131296427;
      ConstraintLayout headerLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131296427);
      if(headerLayout != null) {
         id = 2131296597;
         // This TextView must exist for binding to succeed, but it is not kept in a field.
         if((TextView)ViewBindings.findChildViewById(view, 2131296597) != null) {
            id = 2131296718;
            ImageView avatarImage = (ImageView)ViewBindings.findChildViewById(view, 2131296718);
            if(avatarImage != null) {
               id = 2131296984;
               RoundLayout cardLayout = (RoundLayout)ViewBindings.findChildViewById(view, 2131296984);
               if(cardLayout != null) {
                  id = 2131297102;
                  TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131297102);
                  if(titleText != null) {
                     id = 2131297383;
                     TextView countText = (TextView)ViewBindings.findChildViewById(view, 2131297383);
                     if(countText != null) {
                        id = 2131297384;
                        TextView priceText = (TextView)ViewBindings.findChildViewById(view, 2131297384);
                        if(priceText != null) {
                           id = 2131297391;
                           TextView statusText = (TextView)ViewBindings.findChildViewById(view, 2131297391);
                           if(statusText != null) {
                              id = 2131297399;
                              TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, 2131297399);
                              if(subtitleText != null) {
                                 id = 2131297421;
                                 TextView timeText = (TextView)ViewBindings.findChildViewById(view, 2131297421);
                                 if(timeText != null) {
                                    id = 2131297541;
                                    // Like the TextView above, this RoundLayout is required but
                                    // not stored.
                                    if((RoundLayout)ViewBindings.findChildViewById(view, 2131297541) != null) {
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

      // Reached only when a lookup returned null. getResourceName throws
      // Resources.NotFoundException instead if the ID is not a known resource.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
