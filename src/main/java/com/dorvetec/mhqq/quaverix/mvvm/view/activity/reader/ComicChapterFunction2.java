/*
 * Adapts two chapter callbacks of ComicReaderActivity to Kotlin's two-argument function type,
 * holding the activity and its ComicViewNewHelper. The constructor's parameter order picks the
 * branch. (activity, helper) sets id 0, a chapter-list click that takes a ChapterList and an
 * Integer index and returns Unit. (helper, activity) sets id 1, which passes a ComicChapter and
 * its page list to onChapterPagesLoaded and returns that call's result.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader;

import com.melvitix.reader.lib.comic.bean.ComicChapter;
import com.melvitix.reader.lib.comic.model.ComicModel;
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComicChapterFunction2 implements Function2 {

    // Selects which activity callback this instance forwards to.
    public final int id;

    public final ComicReaderActivity comicReaderActivity;

    public final ComicViewNewHelper comicViewNewHelper;


    /**
     * Helper-first argument order fixes id 1, the chapter-pages branch.
     */
    public ComicChapterFunction2(ComicViewNewHelper comicViewNewHelper, ComicReaderActivity comicReaderActivity) {

        this.id = 1;

        this.comicViewNewHelper = comicViewNewHelper;

        this.comicReaderActivity = comicReaderActivity;

    }


    /**
     * Activity-first argument order fixes id 0, the chapter-list click branch.
     */
    public ComicChapterFunction2(ComicReaderActivity comicReaderActivity, ComicViewNewHelper comicViewNewHelper) {

        this.id = 0;

        this.comicReaderActivity = comicReaderActivity;

        this.comicViewNewHelper = comicViewNewHelper;

    }


    @Override // kotlin.jvm.functions.Function2

    public final Object invoke(Object obj, Object obj2) {

        int i = this.id;

        ComicViewNewHelper comicViewNewHelper = this.comicViewNewHelper;

        ComicReaderActivity comicReaderActivity = this.comicReaderActivity;

        switch (i) {

            case 0:

                ChapterList chapterList = (ChapterList) obj;

                // Unboxing throws NullPointerException if the caller passes a null index.
                int intValue = ((Integer) obj2).intValue();

                ComicReaderActivity.onChapterListenerClick(comicReaderActivity, comicViewNewHelper, chapterList, intValue);

                // The click handler's result is not used; Unit.INSTANCE fills Function2's Object
                // return.
                return Unit.INSTANCE;

            default:

                ComicChapter chapter = (ComicChapter) obj;

                // The pages ComicView made for the chapter (its onLoadChapter callback).
                List<ComicModel<?>> pageChapter = (List) obj2;

                return ComicReaderActivity.onChapterPagesLoaded(comicViewNewHelper, comicReaderActivity, chapter, pageChapter);

        }

    }

}
