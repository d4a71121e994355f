/*
 * Upgrade states keyed by an int; value() returns the constant itself, not its int.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog

object UpdateDialogOptions {
    enum class Upgrade(val value: Int) {
        FORCE_UPDATE(0),
        PROMPT_UPDATE(1),
        UPDATING(2),
        DOWNLOADED(3);

        fun value(): Upgrade = this
    }
}
