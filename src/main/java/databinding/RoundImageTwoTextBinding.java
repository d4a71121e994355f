package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import util.ViewFinder;

/**
 * Binding for a round photo with a title and a subtitle. rootView and containerLayout always hold
 * the same ConstraintLayout.
 */
public final class RoundImageTwoTextBinding implements ViewBinding {
   public final ConstraintLayout containerLayout;
   public final RoundImageView photoImage;
   public final ConstraintLayout rootView;
   public final TextView subtitleText;
   public final TextView titleText;

   public RoundImageTwoTextBinding(ConstraintLayout rootView, ConstraintLayout containerLayout, RoundImageView photoImage, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.containerLayout = containerLayout;
      this.photoImage = photoImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   /**
    * Children are checked in the order photo, title, subtitle. The first null lookup ends binding
    * with a NullPointerException naming that resource. The root cast runs first, so a wrong root
    * type fails before any lookup.
    */
   public static RoundImageTwoTextBinding bind(View view) {
      ConstraintLayout layout = (ConstraintLayout)view;
      RoundImageView photoImage = (RoundImageView)ViewFinder.findChildView(view, 2131296749);
      if(photoImage != null) {
         TextView titleText = (TextView)ViewFinder.findChildView(view, 2131297461);
         if(titleText != null) {
            TextView subtitleText = (TextView)ViewFinder.findChildView(view, 2131297462);
            if(subtitleText != null) {
               return new RoundImageTwoTextBinding(layout, layout, photoImage, titleText, subtitleText);
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297462)));
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297461)));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296749)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
