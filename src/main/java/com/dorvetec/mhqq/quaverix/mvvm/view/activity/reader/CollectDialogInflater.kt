package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import databinding.CollectDialogBinding
import androidx.viewbinding.ViewBindings

/**
 * Builds CollectDialogBinding from the inflated layout. It throws NullPointerException naming the
 * resource of the first required child that is not found.
 */
object CollectDialogInflater : Function1<LayoutInflater, CollectDialogBinding> {
  public override fun invoke(p1: LayoutInflater): CollectDialogBinding {
    // Inflated with no parent and not attached, so the caller decides where the root goes.
    val root = p1.inflate(2131492963, null, false)
    // Always set to the id about to be looked up, so on failure it names the lookup that returned
    // null.
    var missingId = 2131296619
    // Each required child is looked up in turn; the first missing one aborts with its id
    run {
      val viewGroup = ViewBindings.findChildViewById<View>(root, 2131296619) as Group? ?: return@run
      missingId = 2131296777
      val dbListCl = ViewBindings.findChildViewById<View>(root, 2131296777) as ImageView? ?: return@run
      missingId = 2131297362
      val extBoardLabel = ViewBindings.findChildViewById<View>(root, 2131297362) as TextView? ?: return@run
      missingId = 2131297388
      val extBoardName = ViewBindings.findChildViewById<View>(root, 2131297388) as TextView? ?: return@run
      missingId = 2131297506
      // Some lookups only check that the view exists. Their results are not passed to the binding.
      ViewBindings.findChildViewById<View>(root, 2131297506) as TextView? ?: return@run
      missingId = 2131297520
      val searchInputLabel = ViewBindings.findChildViewById<View>(root, 2131297520) as TextView? ?: return@run
      missingId = 2131297522
      ViewBindings.findChildViewById<View>(root, 2131297522) as TextView? ?: return@run
      missingId = 2131297569
      ViewBindings.findChildViewById<View>(root, 2131297569) ?: return@run
      missingId = 2131297570
      ViewBindings.findChildViewById<View>(root, 2131297570) ?: return@run
      missingId = 2131297577
      val viewStub = ViewBindings.findChildViewById<View>(root, 2131297577) ?: return@run
      // Reached only when every lookup succeeded. The root must be a ConstraintLayout or this cast
      // throws.
      return CollectDialogBinding(root as ConstraintLayout, viewGroup, dbListCl, extBoardLabel, extBoardName,
          searchInputLabel, viewStub)
    }
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
  }
}
