/*
 * Supplies a view binding by inflating FragmentVipCommentBinding from a LayoutInflater, as a
 * reusable function object.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import databinding.FragmentVipCommentBinding

internal object VipCommentInflater : (LayoutInflater) -> FragmentVipCommentBinding {
    override fun invoke(inflater: LayoutInflater) = FragmentVipCommentBinding
        .inflate(inflater)
}
