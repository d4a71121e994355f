package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import util.ViewFinder;

/**
 * Binding for an item with a round photo, a name and a signature line. rootView and
 * containerLayout are the same ConstraintLayout.
 */
public final class RoundImageItemBinding implements ViewBinding {
   public final ConstraintLayout containerLayout;
   public final TextView nameText;
   public final RoundImageView photoImage;
   public final ConstraintLayout rootView;
   public final TextView signatureText;

   public RoundImageItemBinding(ConstraintLayout rootView, ConstraintLayout containerLayout, RoundImageView photoImage, TextView nameText, TextView signatureText) {
      this.rootView = rootView;
      this.containerLayout = containerLayout;
      this.photoImage = photoImage;
      this.nameText = nameText;
      this.signatureText = signatureText;
   }

   /**
    * Checks the photo, then the name, then the signature, and the exception names the first one
    * missing. A root that is not a ConstraintLayout throws ClassCastException before any child is
    * looked up.
    */
   public static RoundImageItemBinding bind(View view) {
      ConstraintLayout layout = (ConstraintLayout)view;
      RoundImageView photoImage = (RoundImageView)ViewFinder.findChildView(view, 2131296703);
      if(photoImage != null) {
         TextView nameText = (TextView)ViewFinder.findChildView(view, 2131297481);
         if(nameText != null) {
            TextView signatureText = (TextView)ViewFinder.findChildView(view, 2131297506);
            if(signatureText != null) {
               return new RoundImageItemBinding(layout, layout, photoImage, nameText, signatureText);
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297506)));
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297481)));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296703)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
