/*
 * Binds a card item with a RoundLayout card, three text views and a RoundTextView action button.
 * bind checks seven children in order and throws NullPointerException naming the first missing
 * resource. Two image children are required but not kept. Every ID here comes from the tools
 * library's R class imported in this file, while the other bindings here that look up children use
 * the application's R.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.R;
import com.melvitix.tools.widget.round.RoundLayout;
import com.melvitix.tools.widget.round.RoundTextView;

import androidx.viewbinding.ViewBindings;

public final class RoundTextActionBinding implements ViewBinding {
   public final RoundLayout cardLayout;
   public final RoundTextView actionButton;
   public final TextView firstText;
   public final TextView secondText;
   public final ConstraintLayout rootView;
   public final TextView thirdText;

   /**
    * The three TextView parameters are matched by position; reordering them compiles but swaps the
    * views.
    */
   public RoundTextActionBinding(ConstraintLayout rootView, RoundLayout cardLayout, TextView firstText, TextView secondText, TextView thirdText, RoundTextView actionButton) {
      this.rootView = rootView;
      this.cardLayout = cardLayout;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.actionButton = actionButton;
   }

   public static RoundTextActionBinding bind(View view) {
      // cardLayout is filled from cl.
      RoundLayout cardLayout = (RoundLayout)ViewBindings.findChildViewById(view, R.id.cl);
      if(cardLayout != null) {
         // first_image and second_image are checked only for presence.
         ImageView firstImage = (ImageView)ViewBindings.findChildViewById(view, R.id.first_image);
         if(firstImage != null) {
            ImageView secondImage = (ImageView)ViewBindings.findChildViewById(view, R.id.second_image);
            if(secondImage != null) {
               TextView firstText = (TextView)ViewBindings.findChildViewById(view, R.id.first_text);
               if(firstText != null) {
                  TextView secondText = (TextView)ViewBindings.findChildViewById(view, R.id.second_text);
                  if(secondText != null) {
                     TextView thirdText = (TextView)ViewBindings.findChildViewById(view, R.id.third_text);
                     if(thirdText != null) {
                        // actionButton is filled from tv_rating.
                        RoundTextView actionButton = (RoundTextView)ViewBindings.findChildViewById(view, R.id.tv_rating);
                        if(actionButton != null) {
                           // The root cast happens last, so a root that is not a ConstraintLayout
                           // fails with ClassCastException only after all seven lookups pass.
                           return new RoundTextActionBinding((ConstraintLayout)view, cardLayout, firstText, secondText, thirdText, actionButton);
                        }

                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_rating)));
                     }

                     throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.third_text)));
                  }

                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.second_text)));
               }

               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.first_text)));
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.second_image)));
         }

         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.first_image)));
      } else {
         // Reached when cl is absent; the six later lookups never run.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cl)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
