/*
 * Binds one of two dialog layouts for a FastDialogFragment and wires every button to a
 * DialogCloseClickListener on that fragment. Only the close code differs: 0 for confirm and 1 for
 * cancel on the notice, and 13 on the benefits dialog.
 */
package com.jalmezo.plugin.task

import com.melvitix.tools.base.FastDialogFragment
import com.dorvetec.mhqq.quaverix.databinding.DialogNewUserBenefitsBinding
import com.jalmezo.plugin.task.databinding.DialogTaskTwoButtonBinding

/**
 * Kind 0 binds the two-button auto-buy notice. Every other kind binds the new-user benefits dialog.
 */
internal class TaskDialogBinderFunction1(
    private val fragment: FastDialogFragment<*>, private val kind: Int
) : Function1<Any, Unit> {
    /**
     * p1 must be the binding class that matches kind, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            AUTO_BUY_CHAPTER_CLICK -> {
                (p1 as DialogTaskTwoButtonBinding).apply {
                    title.setText(fragment.getString(R.string.pertukaran_berhasil))
                    // Unlike the title, the message is a literal rather than a string resource, so
                    // it is shown as written whatever the device language.
                    message.setText("mengingatkan\nsaat membaca komik,jika anda mencentang untuk membuka bab secara otomatis,akan mengunakan koin emas terlebih dahulu untuk membukanya.jika anda ingin menggunakan kupon membaca untuk membuka kunci komik,silakan pergi \"milikku\"-mempersiapkan-mengubah peraturan beli bab berikut secara otomatis")
                    confirmButton.setOnClickListener(
                        DialogCloseClickListener(fragment, 0)
                    )
                    cancelButton.setOnClickListener(
                        DialogCloseClickListener(fragment, 1)
                    )
                }
            }

            else -> {
                (p1 as DialogNewUserBenefitsBinding).apply {
                    // Tapping confirm closes the dialog with code 13.
                    tvConfirm.setOnClickListener(
                        DialogCloseClickListener(fragment, 13)
                    )
                }
            }
        }
    }

    companion object {
        private const val AUTO_BUY_CHAPTER_CLICK: Int = 0;
    }
}
