/*
 * Creates typed references for an item holding two Group helpers, a round photo and two text
 * views. inflate builds the item_grouped_round_image layout, optionally adds it to the parent,
 * then passes it to bind. bind checks seven children in order and throws NullPointerException
 * naming the first one missing. corner_image and label_text must exist but are not stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dorvetec.mhqq.quaverix.R;
import com.melvitix.tools.widget.round.RoundImageView;

import androidx.viewbinding.ViewBindings;

public final class GroupedRoundImageBinding implements ViewBinding {
   /**
    * ConstraintLayout Groups; changing a Group's visibility applies it to the views it references.
    */
   public final Group firstGroup;
   public final RoundImageView photoImage;
   public final ConstraintLayout rootView;
   public final Group secondGroup;
   public final TextView subtitleText;
   public final TextView titleText;

   public GroupedRoundImageBinding(ConstraintLayout rootView, Group firstGroup, Group secondGroup, RoundImageView photoImage, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.firstGroup = firstGroup;
      this.secondGroup = secondGroup;
      this.photoImage = photoImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   public static GroupedRoundImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent lets the inflater build layout parameters for the root, while false defers
      // attachment to the step below.
      View root = inflater.inflate(R.layout.item_grouped_round_image, parent, false);
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after attachment, so a missing child throws only once the root is already inside
      // parent.
      return bind(root);
   }

   public static GroupedRoundImageBinding bind(View view) {
      Group firstGroup = (Group)ViewBindings.findChildViewById(view, R.id.first_group);
      if(firstGroup != null) {
         Group secondGroup = (Group)ViewBindings.findChildViewById(view, R.id.second_group);
         if(secondGroup != null) {
            RoundImageView photoImage = (RoundImageView)ViewBindings.findChildViewById(view, R.id.iv_cover);
            if(photoImage != null) {
               ImageView markImage = (ImageView)ViewBindings.findChildViewById(view, R.id.corner_image);
               if(markImage != null) {
                  TextView labelText = (TextView)ViewBindings.findChildViewById(view, R.id.label_text);
                  if(labelText != null) {
                     // titleText is read from tv_desc, and subtitleText below from tv_title.
                     TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_desc);
                     if(titleText != null) {
                        TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                        if(subtitleText != null) {
                           // The root is cast only here, after all seven lookups, so a root that
                           // is not a ConstraintLayout passes every check and then throws
                           // ClassCastException.
                           return new GroupedRoundImageBinding((ConstraintLayout)view, firstGroup, secondGroup, photoImage, titleText, subtitleText);
                        }

                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
                     } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_desc)));
                     }
                  } else {
                     throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.label_text)));
                  }
               } else {
                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.corner_image)));
               }
            } else {
               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_cover)));
            }
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.second_group)));
         }
      } else {
         // Reached when first_group is absent; no other ID is looked up then.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.first_group)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
