package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundLayout;

import util.ViewFinder;

/**
 * Holds the child views of one chapter item whose root is a ConstraintLayout. Every field is set
 * once in the constructor and never reassigned.
 */
public final class ChapterItemBinding2 implements ViewBinding {
   public final ImageView avatarImage;
   public final RoundLayout cardLayout;
   public final ConstraintLayout containerLayout;
   public final TextView fifthText;
   public final TextView fourthText;
   public final ConstraintLayout innerLayout;
   public final ConstraintLayout rootView;
   public final TextView secondText;
   public final TextView sixthText;
   public final TextView thirdText;
   public final TextView titleText;

   public ChapterItemBinding2(ConstraintLayout rootView, ConstraintLayout containerLayout, ConstraintLayout innerLayout, ImageView avatarImage, RoundLayout cardLayout, TextView titleText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
      this.rootView = rootView;
      this.containerLayout = containerLayout;
      this.innerLayout = innerLayout;
      this.avatarImage = avatarImage;
      this.cardLayout = cardLayout;
      this.titleText = titleText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
      this.fifthText = fifthText;
      this.sixthText = sixthText;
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
      ConstraintLayout innerLayout = (ConstraintLayout)ViewFinder.findChildView(view, 2131296427);
      if(innerLayout != null) {
         id = 2131296597;
         // This TextView must exist for binding to succeed, but it is not kept in a field.
         if((TextView)ViewFinder.findChildView(view, 2131296597) != null) {
            id = 2131296718;
            ImageView avatarImage = (ImageView)ViewFinder.findChildView(view, 2131296718);
            if(avatarImage != null) {
               id = 2131296984;
               RoundLayout cardLayout = (RoundLayout)ViewFinder.findChildView(view, 2131296984);
               if(cardLayout != null) {
                  id = 2131297102;
                  TextView titleText = (TextView)ViewFinder.findChildView(view, 2131297102);
                  if(titleText != null) {
                     id = 2131297383;
                     TextView secondText = (TextView)ViewFinder.findChildView(view, 2131297383);
                     if(secondText != null) {
                        id = 2131297384;
                        TextView thirdText = (TextView)ViewFinder.findChildView(view, 2131297384);
                        if(thirdText != null) {
                           id = 2131297391;
                           TextView fourthText = (TextView)ViewFinder.findChildView(view, 2131297391);
                           if(fourthText != null) {
                              id = 2131297399;
                              TextView fifthText = (TextView)ViewFinder.findChildView(view, 2131297399);
                              if(fifthText != null) {
                                 id = 2131297421;
                                 TextView sixthText = (TextView)ViewFinder.findChildView(view, 2131297421);
                                 if(sixthText != null) {
                                    id = 2131297541;
                                    // Like the TextView above, this RoundLayout is required but
                                    // not stored.
                                    if((RoundLayout)ViewFinder.findChildView(view, 2131297541) != null) {
                                       // The root is passed twice, so rootView and containerLayout
                                       // always refer to the same object.
                                       return new ChapterItemBinding2(layout, layout, innerLayout, avatarImage, cardLayout, titleText, secondText, thirdText, fourthText, fifthText, sixthText);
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
