package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundTextView;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.CustomTextView;

import util.ViewFinder;

/**
 * Binding for a ConstraintLayout item with four text views, a CustomTextView and two RoundTextView
 * buttons. rootView and containerLayout always refer to the same object.
 */
public final class CustomTextListBinding implements ViewBinding {
   public final RoundTextView actionButton;
   public final RoundTextView badgeButton;
   public final CustomTextView customText;
   public final ConstraintLayout containerLayout;
   public final ConstraintLayout rootView;
   public final TextView textFour;
   public final TextView textOne;
   public final TextView textThree;
   public final TextView textTwo;

   /**
    * The parameter order differs from the field declaration order. Callers must pass the views in
    * the order listed here, as bind does.
    */
   public CustomTextListBinding(ConstraintLayout rootView, ConstraintLayout containerLayout, TextView textOne, TextView textTwo, RoundTextView actionButton, TextView textThree, CustomTextView customText, TextView textFour, RoundTextView badgeButton) {
      this.rootView = rootView;
      this.containerLayout = containerLayout;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.actionButton = actionButton;
      this.textThree = textThree;
      this.customText = customText;
      this.textFour = textFour;
      this.badgeButton = badgeButton;
   }

   /**
    * Looks up seven children in a fixed order and throws a NullPointerException naming the first
    * whose lookup is null. The root cast runs before any lookup, so a wrong root type fails with
    * ClassCastException first.
    */
   public static CustomTextListBinding bind(View view) {
      ConstraintLayout layout = (ConstraintLayout)view;
      TextView textOne = (TextView)ViewFinder.findChildView(view, 2131296930);
      if(textOne != null) {
         TextView textTwo = (TextView)ViewFinder.findChildView(view, 2131296953);
         if(textTwo != null) {
            RoundTextView actionButton = (RoundTextView)ViewFinder.findChildView(view, 2131296959);
            if(actionButton != null) {
               TextView textThree = (TextView)ViewFinder.findChildView(view, 2131297099);
               if(textThree != null) {
                  CustomTextView customText = (CustomTextView)ViewFinder.findChildView(view, 2131297443);
                  if(customText != null) {
                     TextView textFour = (TextView)ViewFinder.findChildView(view, 2131297455);
                     if(textFour != null) {
                        RoundTextView badgeButton = (RoundTextView)ViewFinder.findChildView(view, 2131297490);
                        if(badgeButton != null) {
                           return new CustomTextListBinding(layout, layout, textOne, textTwo, actionButton, textThree, customText, textFour, badgeButton);
                        }

                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297490)));
                     }

                     throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297455)));
                  }

                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297443)));
               }

               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297099)));
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296959)));
         }

         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296953)));
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296930)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
