/*
 * Binds an item of a round photo, a title and a subtitle under a ConstraintLayout root. bind looks
 * up round_photo, photo_title and photo_subtitle in turn and stops at the first null with a
 * NullPointerException naming that resource. getRoot returns the root given to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import androidx.viewbinding.ViewBindings;
import com.dorvetec.mhqq.quaverix.R;

/**
 * Binding for a round photo with a title and a subtitle. rootView and clPayRecommend always hold
 * the same ConstraintLayout.
 */
public final class RoundImageTwoTextBinding implements ViewBinding {
   public final ConstraintLayout clPayRecommend;
   public final RoundImageView ivRecommend;
   public final ConstraintLayout rootView;
   public final TextView tvCategories;
   public final TextView tvTitle;

   /**
    * Stores each argument as given; no argument is checked for null.
    */
   public RoundImageTwoTextBinding(ConstraintLayout rootView, ConstraintLayout clPayRecommend, RoundImageView ivRecommend, TextView tvTitle, TextView tvCategories) {
      this.rootView = rootView;
      this.clPayRecommend = clPayRecommend;
      this.ivRecommend = ivRecommend;
      this.tvTitle = tvTitle;
      this.tvCategories = tvCategories;
   }

   public static RoundImageTwoTextBinding bind(View view) {
      // Casting first means a root of the wrong type throws ClassCastException before any child is
      // looked up.
      ConstraintLayout layout = (ConstraintLayout)view;
      RoundImageView ivRecommend = (RoundImageView)ViewBindings.findChildViewById(view, R.id.round_photo);
      if(ivRecommend != null) {
         TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.photo_title);
         if(tvTitle != null) {
            // tvCategories is filled from photo_subtitle.
            TextView tvCategories = (TextView)ViewBindings.findChildViewById(view, R.id.photo_subtitle);
            if(tvCategories != null) {
               return new RoundImageTwoTextBinding(layout, layout, ivRecommend, tvTitle, tvCategories);
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.photo_subtitle)));
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.photo_title)));
         }
      } else {
         // Reached when round_photo is absent; neither text is looked up then.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.round_photo)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
