package com.melvitix.tools

import com.melvitix.tools.base.BaseActivity

/** The library's Application as an app subclasses it; the reboot page is the test activity. */
class TestApplication : BaseApplication() {
    var initialized = false
    override val rebootAfterRecycling: Class<*> = RebootActivity::class.java
    override fun init() {
        initialized = true
    }
}

class RebootActivity : androidx.fragment.app.FragmentActivity()

/** A screen built on BaseActivity with the library's own toast layout as its binding. */
class ToastActivity : BaseActivity<com.melvitix.tools.databinding.ToastPopBinding>() {
    override val inflate: (android.view.LayoutInflater) -> com.melvitix.tools.databinding.ToastPopBinding =
        com.melvitix.tools.databinding.ToastPopBinding::inflate
    val calls = mutableListOf<String>()
    override fun init() {
        calls += "init"
    }

    override fun setListeners() {
        calls += "setListeners"
        binding.tvContent.setOnClickListener(this)
    }

    override fun onClick(v: android.view.View?) {
        calls += "click"
    }
}
