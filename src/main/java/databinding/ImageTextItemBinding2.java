/*
 * Binds a ConstraintLayout item holding an icon and a title; bind checks iv_icon then tv_title and
 * reports the last-checked ID when a lookup fails.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetec.mhqq.quaverix.R;

public final class ImageTextItemBinding2 implements ViewBinding {
   public final ImageView iconImage;
   public final ConstraintLayout rootView;
   public final TextView titleText;

   public ImageTextItemBinding2(ConstraintLayout rootView, ImageView iconImage, TextView titleText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.titleText = titleText;
   }

   public static ImageTextItemBinding2 bind(View view) {
      // ID of the view checked last; named in the exception if it is missing
      int id = R.id.iv_icon;
      ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_icon);
      if(iconImage != null) {
         id = R.id.tv_title;
         TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
         if(titleText != null) {
            // The root is cast only after both lookups succeed, so a root of another type throws
            // ClassCastException here instead of a missing-view error.
            return new ImageTextItemBinding2((ConstraintLayout)view, iconImage, titleText);
         }
      }

      // Example: if iv_icon is found but tv_title is null, id was reassigned to R.id.tv_title, so
      // the message names tv_title.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
