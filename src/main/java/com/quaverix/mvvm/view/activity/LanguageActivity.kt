/*
 * Shows a language picker built from two parallel lists of display names and locale codes. The
 * init block turns these lists into LanguageBean items. init() sets the confirm button's look from
 * the saved language and wires the click listeners and the adapter. setListeners() greys out
 * confirm and gives the beans to the adapter. Confirming saves selectedLanguage's code, starts
 * LauncherActivity from the current activity, clears the stored user and session fields, and posts
 * a BaseEvent with code 107.
 */
package com.quaverix.mvvm.view.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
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
import session.Keys
import session.UserSession

class LanguageActivity: BaseActivity<ActivityLanguageBinding>() {
  override val inflate: (LayoutInflater) -> ActivityLanguageBinding = ActivityLanguageBinding::inflate

  /**
   * Being lazy, the adapter is created on the first .value access, in init() or setListeners().
   */
  val adapter = lazy { ActivityViewModelProvider(this, 1)() as LanguageAdapter }

  /**
   * Read once, when the activity instance is created.
   */
  val savedLanguage = SharedPreferencesUtils.getString(Keys.LANGUAGE)

  /**
   * The lists pair by index; for example, index 1 gives "Bahasa Indonesia" with "in".
   */
  private val languageNames = arrayListOf("English", "Bahasa Indonesia")
  private val languageCodes = arrayListOf("en", "in")

  private val languageBeans = ArrayList<LanguageBean>()
  var selectedLanguage:LanguageBean? = null

  /**
   * The loop is bounded by languageNames.size, so languageCodes must be at least as long.
   */
  init {
    for (i in 0 until languageNames.size) {
      languageBeans.add(LanguageBean(languageNames[i], languageCodes[i]))
    }
  }

  override fun init() {

    binding.apply {
      // For example, a saved "en" greys out confirm and makes it unclickable, while a null or
      // unknown saved code makes it clickable with the theme colour.
      if(languageCodes.contains(savedLanguage)){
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

    binding.rvLanguage.adapter = adapter.value
    binding.rvLanguage.addItemDecoration(SpacingItemDecoration(0))
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.iv_back -> finish()
      R.id.tv_confirm -> {
        // 保存语言后重新启动，并清空用户信息
        SharedPreferencesUtils.put(Keys.LANGUAGE, selectedLanguage?.language)
        ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it, LauncherActivity::class.java)) }

        // Stored user info and every session field are reset, so the relaunched app starts logged
        // out.
        SharedPreferencesUtils.remove("userInfo")
        UserSession.user = null
        UserSession.userLiveData.set(Bean())
        UserSession.token = ""
        UserSession.casualToken = ""
        UserSession.userId = ""
        UserSession.couponDetail = null
        UserSession.coupons.clear()
        UserSession.casualToken = ""
        EventUtils.post(BaseEvent(107, null))
      }
      else -> return
    }

  }

  companion object{
    const val defaultIndex = 0
  }

  /**
   * Confirm starts out disabled each time listeners are set, whatever state init() gave it.
   */
  override fun setListeners() {
    binding.apply {
      tvConfirm.isClickable = false
      tvConfirm.isFocusable = false
      tvConfirm.setBackgroundColor(BaseExtension.getColor(R.color.gray_ccc))
      tvConfirm.setTextColor(BaseExtension.getColor(R.color.gray))
    }
    adapter.value.set(languageBeans)
    adapter.value.onItemClick = ItemClickHandler(this, 0)
  }
}
