/*
 * Turns clicks on a FastDialogFragment's views into calls on ComicReaderActivity's static dialog
 * handlers, passing the dialog, the activity and the clicked view. Id 0 goes to
 * onDialogConfirmClick, 1 goes to onDialogCloseClick, and any other id goes to
 * onDialogCancelClick. The three-argument constructor takes the id from the caller, while the
 * two-argument one fixes it at 1.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import android.view.View;

import com.melvitix.tools.base.FastDialogFragment;

public final class ComicReaderClickListener implements View.OnClickListener {

    // Selects which dialog click action this instance performs.
    public final int id;

    public final FastDialogFragment fastDialogFragment;

    public final ComicReaderActivity comicReaderActivity;


    public ComicReaderClickListener(FastDialogFragment fastDialogFragment, ComicReaderActivity comicReaderActivity, int id) {

        this.id = id;

        this.fastDialogFragment = fastDialogFragment;

        this.comicReaderActivity = comicReaderActivity;

    }


    @Override

    public final void onClick(View view) {

        int i = this.id;

        FastDialogFragment fastDialogFragment = this.fastDialogFragment;

        ComicReaderActivity comicReaderActivity = this.comicReaderActivity;

        switch (i) {

            case 0:

                ComicReaderActivity.onDialogConfirmClick(fastDialogFragment, comicReaderActivity, view);

                return;

            case 1:

                // The local copy changes nothing; it is the same activity reference the other
                // branches pass.
                ComicReaderActivity comicReaderActivity2 = comicReaderActivity;

                ComicReaderActivity.onDialogCloseClick(fastDialogFragment, comicReaderActivity2, view);

                return;

            default:

                ComicReaderActivity.onDialogCancelClick(fastDialogFragment, comicReaderActivity, view);

                return;

        }

    }


    /**
     * Activity-first constructor without an id; it builds the close-click listener (id 1) every
     * time.
     */
    public ComicReaderClickListener(ComicReaderActivity comicReaderActivity, FastDialogFragment fastDialogFragment) {

        this.id = 1;

        this.comicReaderActivity = comicReaderActivity;

        this.fastDialogFragment = fastDialogFragment;

    }

}
