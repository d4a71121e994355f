/*
 * Binds a ConstraintLayout item holding a round cover image and two text views. bind checks
 * iv_cover, tv_desc and tv_title in that order and throws NullPointerException naming the first
 * missing one. It passes the root twice, so rootView and containerLayout are one object.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.round.RoundImageView;

import androidx.viewbinding.ViewBindings;
import com.dorvetec.mhqq.quaverix.R;

public final class RoundImageItemBinding implements ViewBinding {
   public final ConstraintLayout containerLayout;
   public final TextView nameText;
   public final RoundImageView ivCover;
   public final ConstraintLayout rootView;
   public final TextView descText;

   public RoundImageItemBinding(ConstraintLayout rootView, ConstraintLayout containerLayout, RoundImageView ivCover, TextView nameText, TextView descText) {
      this.rootView = rootView;
      this.containerLayout = containerLayout;
      this.ivCover = ivCover;
      this.nameText = nameText;
      this.descText = descText;
   }

   public static RoundImageItemBinding bind(View view) {
      // The cast precedes the lookups, so a root of the wrong type throws ClassCastException
      // before any missing child is reported.
      ConstraintLayout layout = (ConstraintLayout)view;
      RoundImageView ivCover = (RoundImageView)ViewBindings.findChildViewById(view, R.id.iv_cover);
      if(ivCover != null) {
         // nameText is read from tv_desc, and descText below from tv_title.
         TextView nameText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_desc);
         if(nameText != null) {
            TextView descText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
            if(descText != null) {
               return new RoundImageItemBinding(layout, layout, ivCover, nameText, descText);
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_desc)));
         }
      } else {
         // Reached when iv_cover is absent; neither text is looked up then.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_cover)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
