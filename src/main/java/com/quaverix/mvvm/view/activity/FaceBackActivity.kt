package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import app.user.contract.FaceBackView
import databinding.ActivityFaceBackBinding

class FaceBackActivity : BaseActivity<ActivityFaceBackBinding>(), FaceBackView {

    override val inflate: (LayoutInflater) -> ActivityFaceBackBinding = ActivityFaceBackBinding::inflate

    val presenter by lazy(FeedbackPresenterFactory(this, 0))

    override fun init() {
        val binding = binding
        // Pads the title bar by the status bar height so it isn't drawn under it.
        ViewUtils.paddingTopByStatusBar(binding.includedBinding.cl)
        binding.includedBinding.titleText.text = getString(R.string.feedback)
        // The title icon uses listener code 1, and the error text uses code 0.
        binding.includedBinding.iconImage
            .setOnClickListener(FeedbackClickListener(this, 1))
    }

    override fun setListeners() {
        val binding = binding
        binding.et.addTextChangedListener(InputTextWatcher(this, 0))
        // This watcher gets the field itself, not the activity.
        binding.secondInput
            .addTextChangedListener(InputTextWatcher(binding.secondInput, 1))
        binding.errorText
            .setOnClickListener(FeedbackClickListener(this, 0))
    }

    override fun onClick(v: View?) {

    }


}
