/*
 * Binds a ConstraintLayout detail item made of a round photo, a mark icon and three text views.
 * bind looks them up in a fixed order and throws NullPointerException naming the first missing ID,
 * so no binding is built unless all five exist. The root is held in rootLayout, which getRoot
 * returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import androidx.viewbinding.ViewBindings;
import com.dorvetec.mhqq.quaverix.R;

public final class RoundImageDetailBinding implements ViewBinding {
   public final ImageView iconImage;
   public final RoundImageView photoImage;
   public final ConstraintLayout rootLayout;
   public final TextView textOne;
   public final TextView textThree;
   public final TextView textTwo;

   /**
    * The three TextView parameters share one type, so passing them in a different order compiles
    * and silently swaps the views.
    */
   public RoundImageDetailBinding(ConstraintLayout rootLayout, RoundImageView photoImage, ImageView iconImage, TextView textOne, TextView textTwo, TextView textThree) {
      this.rootLayout = rootLayout;
      this.photoImage = photoImage;
      this.iconImage = iconImage;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
   }

   public static RoundImageDetailBinding bind(View view) {
      RoundImageView photoImage = (RoundImageView)ViewBindings.findChildViewById(view, R.id.iv_cover);
      if(photoImage != null) {
         ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, R.id.icon_mark);
         if(iconImage != null) {
            // textOne is filled from detail_text, textTwo from tv_desc and textThree from
            // tv_title, matching the constructor's order.
            TextView textOne = (TextView)ViewBindings.findChildViewById(view, R.id.detail_text);
            if(textOne != null) {
               TextView textTwo = (TextView)ViewBindings.findChildViewById(view, R.id.tv_desc);
               if(textTwo != null) {
                  TextView textThree = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                  if(textThree != null) {
                     // The root is cast only after all five lookups, so a root that is not a
                     // ConstraintLayout throws ClassCastException here.
                     return new RoundImageDetailBinding((ConstraintLayout)view, photoImage, iconImage, textOne, textTwo, textThree);
                  }

                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
               } else {
                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_desc)));
               }
            } else {
               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.detail_text)));
            }
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.icon_mark)));
         }
      } else {
         // Reached when iv_cover is absent; no other ID is looked up then.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_cover)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
