package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import com.android.billingclient.api.a_2
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivityLanguageBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LanguageBean
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.LanguageAdapter
import common.Keys
import common.UserSession

class LanguageActivity: BaseActivity<ActivityLanguageBinding>() {
  override val inflate: (LayoutInflater) -> ActivityLanguageBinding = ActivityLanguageBinding::inflate

  private val adapter by lazy { LanguageAdapter() }

  /**
   * Read once when the activity is constructed, so it is not refreshed on later init calls.
   */
  private val savedLanguage = SharedPreferencesUtils.getString(Keys.LANGUAGE)

  private val languageNames = arrayListOf("English", "Bahasa Indonesia")
  private val languageCodes = arrayListOf("en", "in")

  private val languageBeans = ArrayList<LanguageBean>()
  var selectedLanguage:LanguageBean? = null

  /**
   * Names and codes are paired by index, so both lists must keep the same length and order.
   */
  init {
    for (i in 0 until languageNames.size) {
      languageBeans.add(LanguageBean(languageNames[i], languageCodes[i]))
    }
  }

  override fun init() {

    binding.apply {
      if(languageNames.contains(savedLanguage)){
        tvConfirm.isClickable = false
        tvConfirm.isFocusable = false
        tvConfirm.setBackgroundColor(BaseExtension.getColor(R.color.gray_ccc))
        tvConfirm.setTextColor(BaseExtension.getColor(R.color.gray))
      }else{
        tvConfirm.isClickable = true
        tvConfirm.isFocusable = true
        tvConfirm.setBackgroundColor(BaseExtension.getColor(R.color.theme_color))
        tvConfirm.setTextColor(BaseExtension.getColor(R.color._ffffff))
      }
    }

    binding.ivBack.setOnClickListener(this)
    binding.tvConfirm.setOnClickListener(this)

    binding.rvLanguage.adapter = adapter
    binding.rvLanguage.addItemDecoration(SpacingItemDecoration())
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.iv_back -> finish()
      R.id.tv_confirm -> {
        // 保存语言后重新启动，并清空用户信息
        SharedPreferencesUtils.put(Keys.LANGUAGE, selectedLanguage?.language)
        ActivityUtils.getCurrentActivity()?.let { a_2.u(it, LauncherActivity::class.java) }

        // Clears every cached piece of the signed-in user so the relaunched app starts signed out.
        // Event 107 then notifies subscribers.
        SharedPreferencesUtils.remove("userInfo")
        UserSession.user = null
        UserSession.state.set(Bean())
        UserSession.token = ""
        UserSession.nickname = ""
        UserSession.avatar = ""
        UserSession.vipInfo = null
        UserSession.bookmarks.clear()
        UserSession.avatar = ""
        EventUtils.post(BaseEvent(107, null))
      }
      else -> return
    }

  }

  companion object{
    const val defaultIndex = 0
  }

  /**
   * Confirm starts disabled here and is only re-enabled by the item click handler below.
   */
  override fun setListeners() {
    binding.apply {
      tvConfirm.isClickable = false
      tvConfirm.isFocusable = false
      tvConfirm.setBackgroundColor(BaseExtension.getColor(R.color.gray_ccc))
      tvConfirm.setTextColor(BaseExtension.getColor(R.color.gray))
    }
    adapter.set(languageBeans)
    adapter.setOnItemClick { _, position ->
      binding.tvConfirm.isClickable = true
      binding.tvConfirm.isFocusable = true
      binding.tvConfirm.setBackgroundColor(BaseExtension.getColor(R.color.theme_color))
      binding.tvConfirm.setTextColor(BaseExtension.getColor(R.color._ffffff))

      // Single selection: only the tapped row is marked, and all others are cleared.
      for (index in languageBeans.indices){
        languageBeans[index].isSelected = index == position
      }

      selectedLanguage = languageBeans[position]

      // Resubmits the adapter's current list so rows redraw with the new isSelected flags. Nothing
      // happens if that list is null.
      adapter.currentList?.let { adapter.set(it) }
    }
  }
}
