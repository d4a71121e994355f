/*
 * Adapts five two-argument callbacks of ComicReaderActivity to Kotlin's Function2, picked by the
 * id passed in. Ids 0 and 1 pass object pairs: a dialog with an Integer, and a view with a list
 * model. Id 2 unboxes an integer and a boolean. Id 3 and any other id pair an unboxed Boolean with
 * a TaskChildBean and differ only in the callback they reach.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import android.view.View;

import com.jalmezo.plugin.task.bean.TaskChildBean;
import com.melvitix.reader.tools.base.BaseMultipleModel;
import com.melvitix.tools.base.FastDialogFragment;

import kotlin.jvm.functions.Function2;

public final class ComicReaderFunction2 implements Function2 {

    // Selects which activity callback this instance forwards to.
    public final int id;

    public final ComicReaderActivity comicReaderActivity;


    public ComicReaderFunction2(ComicReaderActivity comicReaderActivity, int id) {

        this.id = id;

        this.comicReaderActivity = comicReaderActivity;

    }


    @Override // kotlin.jvm.functions.Function2

    public final Object invoke(Object obj, Object obj2) {

        int i = this.id;

        switch (i) {

            case 0:

                // The Integer is passed boxed, so a null second argument reaches
                // onCouponDetailClick without being unboxed here.
                return ComicReaderActivity.onCouponDetailClick(this.comicReaderActivity, (FastDialogFragment) obj, (Integer) obj2);

            case 1:

                return ComicReaderActivity.onListItemClick(this.comicReaderActivity, (View) obj, (BaseMultipleModel) obj2);

            case 2:

                return ComicReaderActivity.onPageStateChanged(this.comicReaderActivity, ((Integer) obj).intValue(), ((Boolean) obj2).booleanValue());

            case 3:

                return ComicReaderActivity.onComicDetailsLoaded(this.comicReaderActivity, ((Boolean) obj).booleanValue(), (TaskChildBean) obj2);

            default:

                return ComicReaderActivity.onFollowTask(this.comicReaderActivity, ((Boolean) obj).booleanValue(), (TaskChildBean) obj2);

        }

    }

}
