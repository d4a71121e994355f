/*
 * Inflates the dialog_image_title layout and binds its icon, title and content views. inflate
 * checks the three children in order and throws NullPointerException naming the first missing one.
 * Only after all three are found is the root cast to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorvetec.mhqq.quaverix.R;

import androidx.viewbinding.ViewBindings;

public final class FrameImageTitleBinding implements ViewBinding {
   public final ImageView iconImage;
   public final FrameLayout rootView;
   public final TextView subtitleText;
   public final TextView titleText;

   public FrameImageTitleBinding(FrameLayout rootView, ImageView iconImage, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   public static FrameImageTitleBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the inflated root comes back detached, and
      // layout parameters declared on it are dropped because no parent exists to generate them.
      View view = inflater.inflate(R.layout.dialog_image_title, (ViewGroup)null, false);
      ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, R.id.icon_image);
      if(iconImage != null) {
         TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.title);
         if(titleText != null) {
            // subtitleText is filled from tv_content.
            TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_content);
            if(subtitleText != null) {
               // A root that is not a FrameLayout passes every lookup and then throws
               // ClassCastException here.
               return new FrameImageTitleBinding((FrameLayout)view, iconImage, titleText, subtitleText);
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_content)));
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.icon_image)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
