/*
 * Feedback input screen built on BaseActivity with InputFormBinding: init pads the included header
 * below the status bar, sets its title and gives its icon a click listener, and setListeners then
 * wires text watchers to both inputs and a click listener to errorText.
 */
package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import app.user.contract.FaceBackView
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.MyFeedbackViewImpl
import databinding.InputFormBinding

class FaceBackActivity : BaseActivity<InputFormBinding>(), FaceBackView {

    override val inflate: (LayoutInflater) -> InputFormBinding = InputFormBinding::inflate

    /**
     * Exposed as a Lazy, so the view model is created only on first access of value and reused
     * afterwards.
     */
    @JvmField val lazyViewModel = lazy { ActivityViewModelProvider(this, 0)() as MyFeedbackViewImpl }

    override fun init() {
        val binding = binding
        ViewUtils.paddingTopByStatusBar(binding.includedBinding.root)
        (binding.includedBinding.titleText as TextView).text = getString(R.string.feedback)
        (binding.includedBinding.iconImage as View)
            .setOnClickListener(FeedbackClickListener(this, 1))
    }

    override fun setListeners() {
        val binding = binding
        binding.firstInput.addTextChangedListener(InputTextWatcher(this, 0))
        binding.secondInput
            .addTextChangedListener(InputTextWatcher(binding.secondInput, 1))
        binding.errorText
            .setOnClickListener(FeedbackClickListener(this, 0))
    }

    override fun onClick(v: View?) {

    }


}
