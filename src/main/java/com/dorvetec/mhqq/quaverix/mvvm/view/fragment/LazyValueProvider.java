/*
 * Factory action whose kind chooses the result: 5 gives a new ValueAnimator, 4 a new PayDialog, 3
 * whatever DialogHelper's showLoadingDialog returns, and 1 a new ComicUpdateAdapter. Kinds 0, 2
 * and any other value open the VIP page with the "updatePage" source and return Unit.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment;

import android.animation.ValueAnimator;

import androidx.room.s0_2;

import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.ComicUpdateAdapter;
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.DialogHelper;
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil;
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.PayDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind selects what is produced: an animator, dialogs, the update adapter. Kind 0 opens the VIP
 * page instead.
 */
public final class LazyValueProvider implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5: {
                return new ValueAnimator();
            }
            case 4: {
                return new PayDialog();
            }
            case 3: {
                return DialogHelper.INSTANCE.showLoadingDialog();
            }
            case 1: {
                // The adapter's formatter turns each update into text by applying String.valueOf
                // to the s0_2(20) result, so a null result becomes the string "null".
                return new ComicUpdateAdapter(update -> String.valueOf(new s0_2(20).invoke(update)));
            }
            case 0: 
            default: 
        }
        SkipUtil.openVip("updatePage");
        return Unit.INSTANCE;
    }

    public LazyValueProvider(int kind) {
        this.kind = kind;
    }
}
