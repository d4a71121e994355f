/*
 * Builds a FragmentHomeRecommendBinding from a LayoutInflater by inflating the home recommend
 * layout and confirming that its recycler and refresh children exist. As a Function1 object, it
 * can be passed wherever an inflate function value is expected.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.FragmentHomeRecommendBinding
import androidx.viewbinding.ViewBindings

object HomeRecommendInflate : Function1<LayoutInflater, FragmentHomeRecommendBinding> {

    override fun invoke(p1: LayoutInflater): FragmentHomeRecommendBinding {
        // A null parent with attachToRoot false returns the layout's own root, detached and
        // without parent layout params.
        val root = p1.inflate(R.layout.fragment_home_recommend, null, false)
        // The views are only checked for presence; the binding keeps just the root
        ViewBindings.findChildViewById(root, R.id.recyclerview) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.recyclerview)))
        ViewBindings.findChildViewById(root, R.id.refreshLayout) as SpringLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.refreshLayout)))
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return FragmentHomeRecommendBinding.bind(root)
    }
}
