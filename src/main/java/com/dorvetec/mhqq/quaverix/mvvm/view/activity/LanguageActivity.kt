/*
 * Lets the user pick an app language from a fixed two-entry list and apply it. The list is built
 * from two parallel lists of names and codes and shown through LanguageAdapter. Tapping a row
 * makes it the only selected entry, redraws the list and enables the submit button. Submitting
 * writes the chosen bean's language value to preferences, calls j_2.t with LauncherActivity, wipes
 * every user session field in UserSession and posts event 107.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import appdata.AppPrefKeys
import session.UserSession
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

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    override val inflate: (LayoutInflater) -> ActivityLanguageBinding = ActivityLanguageBinding::inflate

    private val adapter by lazy {
        LanguageAdapter()
    }

    /**
     * Read once when the activity object is built, before init runs, so a later change to this
     * preference is not seen by this screen.
     */
    private val savedLanguage: String? = SharedPreferencesUtils.getString(AppPrefKeys.LANGUAGE)

    /**
     * Null until a row is tapped; afterwards it always holds the single bean whose selected flag
     * is true.
     */
    private var selectedLanguage: LanguageBean? = null

    private val languageNames: ArrayList<String> = arrayListOf("English", "Bahasa Indonesia")
    private val languageCodes: ArrayList<String> = arrayListOf("en", "in")

    /**
     * Pairs the two lists by index, so they must stay the same length: index 1 gives
     * LanguageBean("Bahasa Indonesia", "in"), and a shorter code list would throw
     * IndexOutOfBoundsException here.
     */
    private val languages: ArrayList<LanguageBean> = List(languageNames.size) { index ->
        LanguageBean(languageNames[index], languageCodes[index])
    }.toCollection(ArrayList())

    override fun init() {
        // Compares against display names, not codes. A saved "English" disables submit, while a
        // null or unlisted value leaves it enabled.
        val isSavedLanguageListed = savedLanguage in languageNames

        binding.rtvSubmit.run {
            if (isSavedLanguageListed) {
                // Disable and gray out the submit button
                isClickable = false
                isFocusable = false
                setBackgroundColor(BaseExtension.getColor(R.color.No_color))
                setTextColor(BaseExtension.getColor(R.color.Ffbcbcbc))
            } else {
                // Enable and highlight the submit button
                isClickable = true
                isFocusable = true
                setBackgroundColor(BaseExtension.getColor(R.color.yes_color))
                setTextColor(BaseExtension.getColor(R.color.Ffffff))
            }
        }

        binding.ivBack.setOnClickListener(this)
        binding.rtvSubmit.setOnClickListener(this)
        binding.rvLanguage.adapter = adapter
        binding.rvLanguage.addItemDecoration(SpaceItemDecoration(0))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.rtvSubmit -> {
                // Set the selected language
                SharedPreferencesUtils.put(AppPrefKeys.LANGUAGE, selectedLanguage?.language)

                // Navigate to LauncherActivity
                ActivityUtils.getCurrentActivity()?.let {
                    com.facebook.appevents.cloudbridge.j_2.t(it, LauncherActivity::class.java)
                }

                // Reset user state
                SharedPreferencesUtils.remove("userInfo")
                // This is the same session reset that LauncherActivity runs for event 401 when no
                // user is loaded, so the two places must stay in step.
                UserSession.user = null
                UserSession.userLiveData.set(Bean())
                UserSession.userId = ""
                UserSession.casualToken = ""
                UserSession.token = ""
                UserSession.cachedData = null
                UserSession.cachedList.clear()
                UserSession.token = ""

                // Event 107 is posted only after every field is cleared, so any handler already
                // sees an empty session.
                EventUtils.post(BaseEvent(107, null))
            }
        }
    }

    override fun setListeners() {
        // Disable and gray out the submit button
        binding.rtvSubmit.run {
            isClickable = false
            isFocusable = false
            setBackgroundColor(BaseExtension.getColor(R.color.No_color))
            setTextColor(BaseExtension.getColor(R.color.Ffbcbcbc))
        }

        adapter.set(languages)
        // Only taps on a row's llChecked view react. That view's tag must hold the row's
        // LanguageBean, or the cast below throws.
        adapter.setOnItemClick { _, view ->
            when (view.id) {
                R.id.llChecked -> {
                    val selectedItem = view.tag as LanguageBean
                    // Tapping the current selection again returns early, leaving the list and the
                    // button unchanged.
                    if (selectedItem == selectedLanguage) return@setOnItemClick

                    languages.forEach { it.selected = false }
                    selectedItem.selected = true
                    // A full refresh is used because two rows change at once: the old selection is
                    // cleared and the new one is marked.
                    adapter.notifyDataSetChanged()

                    binding.rtvSubmit.run {
                        isClickable = true
                        isFocusable = true
                        setBackgroundColor(BaseExtension.getColor(R.color.yes_color))
                        setTextColor(BaseExtension.getColor(R.color.Ffffff))
                    }
                    selectedLanguage = selectedItem
                }
            }
        }
    }
}
