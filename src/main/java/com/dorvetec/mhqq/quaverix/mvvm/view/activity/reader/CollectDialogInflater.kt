/*
 * Inflates the collect dialog layout with no parent and builds a CollectDialogBinding from its
 * child views. The required ids are checked in a fixed order. missingId always holds the id being
 * checked, so the thrown exception names the first view that is absent. The title, hint and two
 * line views are only checked for presence and are not passed into the binding.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import databinding.CollectDialogBinding
import androidx.viewbinding.ViewBindings
import com.dorvetec.mhqq.quaverix.R

object CollectDialogInflater : Function1<LayoutInflater, CollectDialogBinding> {
  public override fun invoke(p1: LayoutInflater): CollectDialogBinding {
    // The root is inflated detached (null parent, attachToRoot false), so no parent layout params
    // are applied here.
    val root = p1.inflate(R.layout.dialog_collect, null, false)
    // Starts at the first id checked, so a failure on the very first lookup still reports the
    // right name.
    var missingId = R.id.view_group
    // Each required child is looked up in turn; the first missing one aborts with its id
    run {
      val viewGroup = ViewBindings.findChildViewById<View>(root, R.id.view_group) as Group? ?: return@run
      missingId = R.id.db_list_cl
      val dbListCl = ViewBindings.findChildViewById<View>(root, R.id.db_list_cl) as ImageView? ?: return@run
      missingId = R.id.ext_board_label
      val extBoardLabel = ViewBindings.findChildViewById<View>(root, R.id.ext_board_label) as TextView? ?: return@run
      missingId = R.id.ext_board_name
      val extBoardName = ViewBindings.findChildViewById<View>(root, R.id.ext_board_name) as TextView? ?: return@run
      missingId = R.id.tv_title
      // The result is discarded; this lookup only enforces that the view exists.
      ViewBindings.findChildViewById<View>(root, R.id.tv_title) as TextView? ?: return@run
      missingId = R.id.search_input_label
      val searchInputLabel = ViewBindings.findChildViewById<View>(root, R.id.search_input_label) as TextView? ?: return@run
      missingId = R.id.collect_hint
      ViewBindings.findChildViewById<View>(root, R.id.collect_hint) as TextView? ?: return@run
      missingId = R.id.collect_line_start
      ViewBindings.findChildViewById<View>(root, R.id.collect_line_start) ?: return@run
      missingId = R.id.collect_line_end
      ViewBindings.findChildViewById<View>(root, R.id.collect_line_end) ?: return@run
      missingId = R.id.view_stub
      val viewStub = ViewBindings.findChildViewById<View>(root, R.id.view_stub) ?: return@run
      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return CollectDialogBinding(root as ConstraintLayout, viewGroup, dbListCl, extBoardLabel, extBoardName,
          searchInputLabel, viewStub)
    }
    // Reached only when a lookup returned null and left the run block early; getResourceName turns
    // the numeric id into its readable name.
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
  }
}
