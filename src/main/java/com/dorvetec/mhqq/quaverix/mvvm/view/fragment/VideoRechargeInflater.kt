/*
 * Supplies the fragment's view binding by inflating FragmentVideoRechargeBinding from a
 * LayoutInflater, as a reusable function object.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import com.dorvetec.mhqq.quaverix.databinding.FragmentVideoRechargeBinding

internal object VideoRechargeInflater : (LayoutInflater) -> FragmentVideoRechargeBinding {
    override fun invoke(inflater: LayoutInflater) = FragmentVideoRechargeBinding
        .inflate(inflater)
}
