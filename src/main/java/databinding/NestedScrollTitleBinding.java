/*
 * Inflates the dialog_scroll_title layout and exposes its title, content and tip text views.
 * inflate requires a scroll_view child and three text children, checked in that order, and throws
 * NullPointerException naming the first one missing. The scroll view is verified but not kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dorvetec.mhqq.quaverix.R;

import androidx.viewbinding.ViewBindings;

public final class NestedScrollTitleBinding implements ViewBinding {
   public final TextView contentText;
   public final FrameLayout rootView;
   public final TextView titleText;
   public final TextView tvViewTip;

   public NestedScrollTitleBinding(FrameLayout rootView, TextView titleText, TextView contentText, TextView tvViewTip) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.contentText = contentText;
      this.tvViewTip = tvViewTip;
   }

   public static NestedScrollTitleBinding inflate(LayoutInflater inflater) {
      // No parent is given, so the root is returned unattached and layout parameters set on it in
      // the layout file are not applied.
      View view = inflater.inflate(R.layout.dialog_scroll_title, (ViewGroup)null, false);
      NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(view, R.id.scroll_view);
      if(scrollView != null) {
         TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.title);
         if(titleText != null) {
            TextView contentText = (TextView)ViewBindings.findChildViewById(view, R.id.content_text);
            if(contentText != null) {
               // tvViewTip is filled from tv_desc.
               TextView tvViewTip = (TextView)ViewBindings.findChildViewById(view, R.id.tv_desc);
               if(tvViewTip != null) {
                  // The FrameLayout cast comes last, so a root of another type passes all four
                  // lookups and then fails with ClassCastException.
                  return new NestedScrollTitleBinding((FrameLayout)view, titleText, contentText, tvViewTip);
               }

               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_desc)));
            } else {
               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content_text)));
            }
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
         }
      } else {
         // Reached when scroll_view is absent; no text child is looked up then.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.scroll_view)));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
