/*
 * Updates SettingEditActivity while its text field is edited. Mode 0 edits the username, and any
 * other mode edits the sign and also keeps a character counter. In both modes the right button
 * shows only while the text differs from the stored value.
 */
package com.quaverix.mvvm.view.activity

import android.text.Editable
import android.text.TextWatcher
import databinding.ActivitySettingEditBinding

class SettingEditWatcher(private val activity: SettingEditActivity, val mode: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                // When userInfo is null the comparison is against null, so the button is always
                // shown.
                activity.setRightButtonVisible(s.toString() != activity.userInfo?.username)
            }
            else -> {
                // Shows the current length against 50, for example "12/50" for twelve characters.
                if (s != null) {
                    (activity.binding as ActivitySettingEditBinding).tvCount.text =
                        s.toString().length.toString() + "/50"
                }
                // A null sign becomes the text "null" through toString, so only that exact input
                // would hide the button.
                activity.setRightButtonVisible(s.toString() != activity.userInfo?.sign.toString())
            }
        }
    }


    private fun onTextStarted(start: Int, before: Int, count: Int, charSequence: CharSequence) {
    }

    private fun onTextEnded(start: Int, before: Int, count: Int, charSequence: CharSequence) {
    }


    private fun onTextSwapped(start: Int, before: Int, count: Int, charSequence: CharSequence) {
    }

    private fun onTextCleared(start: Int, before: Int, count: Int, charSequence: CharSequence) {
    }
}
