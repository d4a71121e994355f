/*
 * Builds typed references for a ranked item made of a round photo and four text views under one
 * ConstraintLayout. bind requires six children and keeps five of them. It throws
 * NullPointerException naming the first missing resource. The constructor stores its arguments
 * unchecked, and getRoot returns rootView.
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

/**
 * Binding for a round photo with four text views. rootView and itemReadHotRankRoot are the same
 * ConstraintLayout.
 */
public final class RoundImageFourTextBinding implements ViewBinding {
   public final ConstraintLayout itemReadHotRankRoot;
   /**
    * Filled from photo_image; it is the only RoundImageView in the binding.
    */
   public final RoundImageView ivComicImage;
   public final ConstraintLayout rootView;
   public final TextView tvTopRight;
   public final TextView tvBottom;
   public final TextView tvRight;
   public final TextView tvLeft;

   /**
    * The four TextView parameters share one type and are matched by position, so reordering
    * arguments compiles and silently swaps which view each field holds.
    */
   public RoundImageFourTextBinding(ConstraintLayout rootView, ConstraintLayout itemReadHotRankRoot, RoundImageView ivComicImage, TextView tvBottom, TextView tvLeft, TextView tvRight, TextView tvTopRight) {
      this.rootView = rootView;
      this.itemReadHotRankRoot = itemReadHotRankRoot;
      this.ivComicImage = ivComicImage;
      this.tvBottom = tvBottom;
      this.tvLeft = tvLeft;
      this.tvRight = tvRight;
      this.tvTopRight = tvTopRight;
   }

   /**
    * Checks the photo, then a mark image, then tvBottom to tvTopRight. It stops at the first null
    * lookup and names that resource in the exception. The root cast runs before any lookup, so a
    * root of another type fails with ClassCastException first.
    */
   public static RoundImageFourTextBinding bind(View view) {
      ConstraintLayout layout = (ConstraintLayout)view;
      RoundImageView ivComicImage = (RoundImageView)ViewBindings.findChildViewById(view, R.id.photo_image);
      if(ivComicImage != null) {
         // mark_image must be present, but no field keeps it.
         ImageView markImage = (ImageView)ViewBindings.findChildViewById(view, R.id.mark_image);
         if(markImage != null) {
            // The rank texts map by position: rank_text_one fills tvBottom, rank_text_two tvLeft,
            // rank_text_three tvRight and rank_text_four tvTopRight.
            TextView tvBottom = (TextView)ViewBindings.findChildViewById(view, R.id.rank_text_one);
            if(tvBottom != null) {
               TextView tvLeft = (TextView)ViewBindings.findChildViewById(view, R.id.rank_text_two);
               if(tvLeft != null) {
                  TextView tvRight = (TextView)ViewBindings.findChildViewById(view, R.id.rank_text_three);
                  if(tvRight != null) {
                     TextView tvTopRight = (TextView)ViewBindings.findChildViewById(view, R.id.rank_text_four);
                     if(tvTopRight != null) {
                        return new RoundImageFourTextBinding(layout, layout, ivComicImage, tvBottom, tvLeft, tvRight, tvTopRight);
                     }

                     // Reached only after the photo, the mark and the first three texts were
                     // found, when rank_text_four alone is missing.
                     throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rank_text_four)));
                  }

                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rank_text_three)));
               }

               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rank_text_two)));
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rank_text_one)));
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mark_image)));
         }
      } else {
         // Reached when photo_image is absent, before the mark or any text is looked up.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.photo_image)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
