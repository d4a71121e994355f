/*
 * Inflater for the two-button title dialog layout, which the chapter fragment calls on each click.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.view.LayoutInflater
import com.dorvetec.mhqq.quaverix.databinding.DialogTitleTwoButtonBinding

val chapterDialogInflate: (LayoutInflater) -> DialogTitleTwoButtonBinding = DialogTitleTwoButtonBinding::inflate
