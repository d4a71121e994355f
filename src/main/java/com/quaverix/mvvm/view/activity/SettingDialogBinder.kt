package com.quaverix.mvvm.view.activity

import com.melvitix.tools.base.FastDialogFragment
import com.dorvetec.mhqq.quaverix.R
import databinding.ActivitySettingBinding
import databinding.TitleRowBinding

/**
 * Binds the title row for one of two setting dialogs. Mode 0 is the clear-cache dialog, which
 * shows the cache size, and any other value is the sign-out dialog (its title string, named
 * setting_auto_buy, asks whether to sign out).
 */
class SettingDialogBinder(val activity: SettingActivity,
                          val fragment: FastDialogFragment<*>,
                          val mode: Int) : (Any?) -> Unit {
    override fun invoke(UnReflexBinding: Any?) {
        when (mode) {
            0 -> (UnReflexBinding as TitleRowBinding).apply {
                // The title embeds the size text the settings screen shows at bind time.
                titleText.text = String.format(activity.getString(R.string.set_chapter_size),
                    (activity.binding as ActivitySettingBinding).cacheSizeText.text.toString())
                // Both listeners get this dialog's own indices (0/8 here, 1/9 below), so each
                // mode's pair stays together.
                subtitleText.setOnClickListener(SettingClickListener(activity, fragment, 0))
                countText.setOnClickListener(FragmentClickListener(fragment, 8))
            }
            else -> (UnReflexBinding as TitleRowBinding).apply {

                titleText.text = activity.getString(R.string.setting_auto_buy)
                subtitleText.setOnClickListener(SettingClickListener(activity, fragment, 1))
                countText.setOnClickListener(FragmentClickListener(fragment, 9))

            }
        }
    }

}
