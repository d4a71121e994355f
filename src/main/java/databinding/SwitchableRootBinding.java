/*
 * Binds a layout whose root may be either of two ViewGroup types, recorded as an int tag. bind
 * handles the ConstraintLayout case: it checks image_icon, right and tv_title, throws
 * NullPointerException naming the first one missing, and stores tag 0. getRoot reads the tag to
 * choose its cast.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvetec.mhqq.quaverix.R;

import androidx.viewbinding.ViewBindings;

public final class SwitchableRootBinding implements ViewBinding {
   /**
    * contentLayout, iconImage and titleText are typed as Object, so callers must cast them before
    * using them as views.
    */
   public final Object contentLayout;
   public final Object iconImage;
   public final int layoutType;
   public final Object titleText;
   public final ViewGroup rootGroup;

   public SwitchableRootBinding(ViewGroup rootGroup, Object contentLayout, Object iconImage, Object titleText, int layoutType) {
      this.layoutType = layoutType;
      this.rootGroup = rootGroup;
      this.contentLayout = contentLayout;
      this.iconImage = iconImage;
      this.titleText = titleText;
   }

   public static SwitchableRootBinding bind(View view) {
      ConstraintLayout layout = (ConstraintLayout)view;
      ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, R.id.image_icon);
      if(iconImage != null) {
         // right must be present but is not stored.
         TextView rightText = (TextView)ViewBindings.findChildViewById(view, R.id.right);
         if(rightText != null) {
            TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
            if(titleText != null) {
               // Passes the root as both rootGroup and contentLayout, with layoutType 0.
               return new SwitchableRootBinding(layout, layout, iconImage, titleText, 0);
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.right)));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_icon)));
      }
   }

   @Override
   public View getRoot() {
      View root;
      // Tag 0 casts rootGroup to ConstraintLayout; any other value casts it to LinearLayout, which
      // throws ClassCastException if it is not one. For example, a binding built by bind holds 0
      // and takes the ConstraintLayout branch.
      switch(this.layoutType) {
      default:
         root = (LinearLayout)this.rootGroup;
         break;
      // As the last label, case 0 needs no break to leave the switch.
      case 0:
         root = (ConstraintLayout)this.rootGroup;
      }

      return root;
   }
}
