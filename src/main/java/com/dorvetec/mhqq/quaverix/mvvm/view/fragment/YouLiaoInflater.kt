/*
 * Supplies a view binding by inflating FragmentHomeYouLiaoBinding from a LayoutInflater, as a
 * reusable function object.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import com.dorvetec.mhqq.quaverix.databinding.FragmentHomeYouLiaoBinding

internal object YouLiaoInflater : (LayoutInflater) -> FragmentHomeYouLiaoBinding {
    override fun invoke(inflater: LayoutInflater) = FragmentHomeYouLiaoBinding
        .inflate(inflater)
}
