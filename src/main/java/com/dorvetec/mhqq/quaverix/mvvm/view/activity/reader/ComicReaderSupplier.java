/*
 * Zero-argument Kotlin function that yields a view model from ComicReaderActivity. Id 0 returns
 * the result of getLogoutRetainViewModel2, and any other id returns the result of
 * lazyLoginViewModel. The activity is fixed at construction, so every call reads from that same
 * activity.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import kotlin.jvm.functions.Function0;

public final class ComicReaderSupplier implements Function0 {

    // Selects which activity callback this instance forwards to.
    public final int id;

    public final ComicReaderActivity comicReaderActivity;


    public ComicReaderSupplier(ComicReaderActivity comicReaderActivity, int id) {

        this.id = id;

        this.comicReaderActivity = comicReaderActivity;

    }


    @Override // kotlin.jvm.functions.Function0

    public final Object invoke() {

        int i = this.id;

        ComicReaderActivity comicReaderActivity = this.comicReaderActivity;

        switch (i) {

            case 0:

                return ComicReaderActivity.getLogoutRetainViewModel2(comicReaderActivity);

            default:

                return ComicReaderActivity.lazyLoginViewModel(comicReaderActivity);

        }

    }

}
