package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import util.ViewFinder;

/**
 * Binding for a round photo with four text views. rootView and containerLayout are the same
 * ConstraintLayout.
 */
public final class RoundImageFourTextBinding implements ViewBinding {
   public final ConstraintLayout containerLayout;
   public final RoundImageView photoImage;
   public final ConstraintLayout rootView;
   public final TextView textFour;
   public final TextView textOne;
   public final TextView textThree;
   public final TextView textTwo;

   public RoundImageFourTextBinding(ConstraintLayout rootView, ConstraintLayout containerLayout, RoundImageView photoImage, TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
      this.rootView = rootView;
      this.containerLayout = containerLayout;
      this.photoImage = photoImage;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
      this.textFour = textFour;
   }

   /**
    * Checks the photo, then a mark image, then textOne to textFour. It stops at the first null
    * lookup and names that resource in the exception. The root cast runs before any lookup, so a
    * root of another type fails with ClassCastException first.
    */
   public static RoundImageFourTextBinding bind(View view) {
      ConstraintLayout layout = (ConstraintLayout)view;
      RoundImageView photoImage = (RoundImageView)ViewFinder.findChildView(view, 2131296699);
      if(photoImage != null) {
         // The mark image must exist for binding to succeed but has no field.
         ImageView markImage = (ImageView)ViewFinder.findChildView(view, 2131296700);
         if(markImage != null) {
            TextView textOne = (TextView)ViewFinder.findChildView(view, 2131297358);
            if(textOne != null) {
               TextView textTwo = (TextView)ViewFinder.findChildView(view, 2131297359);
               if(textTwo != null) {
                  TextView textThree = (TextView)ViewFinder.findChildView(view, 2131297360);
                  if(textThree != null) {
                     TextView textFour = (TextView)ViewFinder.findChildView(view, 2131297459);
                     if(textFour != null) {
                        return new RoundImageFourTextBinding(layout, layout, photoImage, textOne, textTwo, textThree, textFour);
                     }

                     throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297459)));
                  }

                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297360)));
               }

               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297359)));
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297358)));
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296700)));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296699)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
