/*
 * Turns an inflated list item into typed references for its seven child views. bind looks the
 * children up in a fixed order, from iv_left through tv_upper_right, and builds the binding only
 * when every lookup succeeds. Each missing child has its own NullPointerException naming that
 * resource, so only the first absence in that order is reported.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.round.RoundTextView;
import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for a ConstraintLayout item with five text views and two RoundTextView
 * buttons. rootView and cl always refer to the same object.
 */
public final class CustomTextListBinding implements ViewBinding {
   public final RoundTextView tvRightUp;
   public final RoundTextView tvUpperRight;
   public final TextView tvSubtitle;
   public final ConstraintLayout cl;
   public final ConstraintLayout rootView;
   public final TextView tvSymbol;
   public final TextView ivLeft;
   public final TextView tvTitle;
   public final TextView originalPrice;

   /**
    * Stores each argument as given with no null checks. ivLeft, originalPrice, tvTitle, tvSubtitle
    * and tvSymbol share the TextView type, so swapped arguments compile and silently exchange
    * views.
    */
   public CustomTextListBinding(ConstraintLayout rootView, ConstraintLayout cl, TextView ivLeft, TextView originalPrice, RoundTextView tvRightUp, TextView tvTitle, TextView tvSubtitle, TextView tvSymbol, RoundTextView tvUpperRight) {
      this.rootView = rootView;
      this.cl = cl;
      this.ivLeft = ivLeft;
      this.originalPrice = originalPrice;
      this.tvRightUp = tvRightUp;
      this.tvTitle = tvTitle;
      this.tvSubtitle = tvSubtitle;
      this.tvSymbol = tvSymbol;
      this.tvUpperRight = tvUpperRight;
   }

   public static CustomTextListBinding bind(View view) {
      // The root cast precedes every lookup, so a root of the wrong type throws ClassCastException
      // before any missing child is reported.
      ConstraintLayout layout = (ConstraintLayout)view;
      // ivLeft is declared and cast as a TextView, so the iv_left child must be a TextView or this
      // cast throws ClassCastException.
      TextView ivLeft = (TextView)ViewBindings.findChildViewById(view, R.id.iv_left);
      if(ivLeft != null) {
         TextView originalPrice = (TextView)ViewBindings.findChildViewById(view, R.id.original_price);
         if(originalPrice != null) {
            RoundTextView tvRightUp = (RoundTextView)ViewBindings.findChildViewById(view, R.id.tv_right_up);
            if(tvRightUp != null) {
               // tvTitle is filled from tv_item_title.
               TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tv_item_title);
               if(tvTitle != null) {
                  TextView tvSubtitle = (TextView)ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                  if(tvSubtitle != null) {
                     // tvSymbol is filled from third_text.
                     TextView tvSymbol = (TextView)ViewBindings.findChildViewById(view, R.id.third_text);
                     if(tvSymbol != null) {
                        // tvUpperRight and tvRightUp are separate RoundTextView children, read
                        // from tv_upper_right and tv_right_up.
                        RoundTextView tvUpperRight = (RoundTextView)ViewBindings.findChildViewById(view, R.id.tv_upper_right);
                        if(tvUpperRight != null) {
                           return new CustomTextListBinding(layout, layout, ivLeft, originalPrice, tvRightUp, tvTitle, tvSubtitle, tvSymbol, tvUpperRight);
                        }

                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_upper_right)));
                     }

                     throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.third_text)));
                  }

                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_subtitle)));
               }

               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_item_title)));
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_right_up)));
         }

         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.original_price)));
      } else {
         // Reached when iv_left is absent; none of the six later IDs are looked up then.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_left)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
