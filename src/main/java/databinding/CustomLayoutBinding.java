/*
 * Binds a MyConstraintLayout root that must contain an image child and a single_text child; bind
 * checks both in turn and throws NullPointerException naming whichever is missing first.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetec.mhqq.quaverix.mvvm.view.widget.MyConstraintLayout;
import com.dorvetec.mhqq.quaverix.R;

public final class CustomLayoutBinding implements ViewBinding {
   public final MyConstraintLayout containerLayout;
   public final MyConstraintLayout rootView;

   public CustomLayoutBinding(MyConstraintLayout rootView, MyConstraintLayout containerLayout) {
      this.rootView = rootView;
      this.containerLayout = containerLayout;
   }

   public static CustomLayoutBinding bind(View view) {
      MyConstraintLayout layout = (MyConstraintLayout)view;
      // The image child is looked up by a raw numeric ID and only checked for presence; no field
      // keeps it.
      if((ImageView)ViewBindings.findChildViewById(view, 2131296762) != null) {
         if((TextView)ViewBindings.findChildViewById(view, R.id.single_text) != null) {
            // The root fills both rootView and containerLayout, so the two fields refer to one
            // object.
            return new CustomLayoutBinding(layout, layout);
         }

         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.single_text)));
      } else {
         // Reached when the image is absent; single_text is not looked up in that case.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296762)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
