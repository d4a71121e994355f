/*
 * Click listener that forwards the clicked view to one of two collect-dialog handlers on
 * ComicReaderActivity. Id 0 calls onShowCollectDialogClick and any other id calls
 * onCollectDialogClick. Both are static and receive the activity captured at construction along
 * with the view.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import android.view.View;

public final class ComicReaderToggleClickListener implements View.OnClickListener {

    // Selects which click action this instance performs.
    public final int id;

    public final ComicReaderActivity comicReaderActivity;


    public ComicReaderToggleClickListener(ComicReaderActivity comicReaderActivity, int id) {

        this.id = id;

        this.comicReaderActivity = comicReaderActivity;

    }


    @Override

    public final void onClick(View view) {

        int i = this.id;

        ComicReaderActivity comicReaderActivity = this.comicReaderActivity;

        switch (i) {

            case 0:

                ComicReaderActivity.onShowCollectDialogClick(comicReaderActivity, view);

                return;

            default:

                ComicReaderActivity.onCollectDialogClick(comicReaderActivity, view);

                return;

        }

    }

}
