/*
 * Routes a CompoundButton checked-state change to one of two owners picked by id. Id 0 casts the
 * owner to ReadBuyByCoinDialog and calls its static onAutoBuyChecked. Any other id casts the owner
 * to Chip and hands the same button and state to the listener held in its i field. The owner's
 * type must match the id or the cast throws ClassCastException.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which owner type receives the change.
    public final int id;

    public final Object owner;


    public CheckedChangeListener(Object owner, int id) {

        this.id = id;

        this.owner = owner;

    }


    @Override // android.widget.CompoundButton.OnCheckedChangeListener

    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {

        switch (this.id) {

            case 0:

                ReadBuyByCoinDialog.onAutoBuyChecked((ReadBuyByCoinDialog) this.owner, buttonView, z);

                break;

            default:

                Chip chip = (Chip) this.owner;

                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;

                // When the Chip's i field is null, the change is dropped without any call.
                if (onCheckedChangeListener != null) {

                    onCheckedChangeListener.onCheckedChanged(buttonView, z);

                }

                break;

        }

    }

}
