/*
 * Zero-argument Kotlin function bound to a NewReadBuyDialog. Id 0 builds the commodity adapter
 * through createCommodityAdapter, and any other id runs onCountDownFinish. Each call goes to the
 * dialog's static method with the captured dialog and returns its result unchanged.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import kotlin.jvm.functions.Function0;

public final class NewReadBuyDialogSupplier implements Function0 {

    // Selects which dialog callback this instance forwards to.
    public final int id;

    public final NewReadBuyDialog newReadBuyDialog;


    public NewReadBuyDialogSupplier(NewReadBuyDialog newReadBuyDialog, int id) {

        this.id = id;

        this.newReadBuyDialog = newReadBuyDialog;

    }


    @Override // kotlin.jvm.functions.Function0

    public final Object invoke() {

        int i = this.id;

        NewReadBuyDialog newReadBuyDialog = this.newReadBuyDialog;

        switch (i) {

            case 0:

                return NewReadBuyDialog.createCommodityAdapter(newReadBuyDialog);

            default:

                return NewReadBuyDialog.onCountDownFinish(newReadBuyDialog);

        }

    }

}
