/*
 * Wraps two integer page callbacks of ComicReaderActivity as a Kotlin one-argument function. The
 * caller-supplied id picks the target: 0 goes to onReadProgressChanged and any other value goes to
 * onReadPageSelected. Both receive the activity, its ComicViewNewHelper and the unboxed integer,
 * and their result is returned as is.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import kotlin.jvm.functions.Function1;

public final class ComicPageFunction1 implements Function1 {

    // Selects which activity callback this instance forwards to.
    public final int id;

    public final ComicReaderActivity comicReaderActivity;

    public final ComicViewNewHelper comicViewNewHelper;


    public ComicPageFunction1(ComicReaderActivity comicReaderActivity, ComicViewNewHelper comicViewNewHelper, int id) {

        this.id = id;

        this.comicReaderActivity = comicReaderActivity;

        this.comicViewNewHelper = comicViewNewHelper;

    }


    @Override // kotlin.jvm.functions.Function1

    public final Object invoke(Object obj) {

        int i = this.id;

        ComicViewNewHelper comicViewNewHelper = this.comicViewNewHelper;

        ComicReaderActivity comicReaderActivity = this.comicReaderActivity;

        // Unboxing happens before the switch, so a null or non-Integer argument fails whichever
        // branch the id selects.
        int intValue = ((Integer) obj).intValue();

        switch (i) {

            case 0:

                return ComicReaderActivity.onReadProgressChanged(comicReaderActivity, comicViewNewHelper, intValue);

            default:

                return ComicReaderActivity.onReadPageSelected(comicReaderActivity, comicViewNewHelper, intValue);

        }

    }

}
