/*
 * Packs the arguments of one of two deferred jobs into shared Object fields so that a single
 * Runnable can carry either job. The constructor used fixes mode, and mode decides how run casts
 * the fields back. Mode 0 forwards a model list, an index, a ComicView and a ComicChapter to
 * ComicView.loadChapterModels. Mode 1 takes a loader, an ad callback, a context and a retry
 * handler from a CouponQueryCallback. It loads the page directly when a network is connected and
 * otherwise queues a ChapterReadyCallback on the loader.
 */
package com.melvitix.reader.lib.comic.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import runner.AdObserver;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.melvitix.reader.lib.comic.bean.ComicChapter;

import coupon.CouponQueryCallback;

import java.util.List;
import java.util.Objects;

import fragment.FragmentClickListener;

import ready.ChapterReadyCallback;

import retry.ChapterRetryHandler;

import store.AdCallback;
import store.ChapterLoader;

/**
 * Runnable with two modes: mode 0 hands a loaded chapter to {@link ComicView},
 * mode 1 runs the load of a page and retries it when the guarded section fails.
 */
public final class ComicChapterLoadTask implements Runnable {

    /**
     * What these fields hold depends on mode: session is the model list or the
     * CouponQueryCallback, view is the ComicView or the FragmentClickListener, and chapter is the
     * ComicChapter or a Runnable that runs when the job ends.
     */
    final public Object session;
    final public Object view;
    final public int position;
    final public Object chapter;

    final public int mode;

    public ComicChapterLoadTask(List models, final int index, ComicView comicView, ComicChapter chapter) {
        mode = 0;
        this.session = models;
        this.position = index;
        this.view = comicView;
        this.chapter = chapter;
    }

    public ComicChapterLoadTask(CouponQueryCallback callback, FragmentClickListener view, final int position, Runnable runnable) {
        mode = 1;
        this.session = callback;
        this.view = view;
        this.position = position;
        this.chapter = runnable;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                List cachedModels = (List) this.session;
                ComicView comicView = (ComicView) this.view;
                ComicChapter chapter = (ComicChapter) this.chapter;
                ComicView.loadChapterModels(cachedModels, position, comicView, chapter);
                break;
            default:
                CouponQueryCallback callback = (CouponQueryCallback) session;
                FragmentClickListener view1 = (FragmentClickListener) view;
                int page = position;
                Runnable runnable = (Runnable) this.chapter;

                final ChapterLoader mLoader = (ChapterLoader) callback.loader;
                try {
                    AdCallback callback1 = (AdCallback) callback.adCallback;
                    // If the callback holds no ad callback, requireNonNull throws
                    // NullPointerException before any loader work. That exception is not caught
                    // here, but the finally block still runs the runnable.
                    Objects.requireNonNull(callback1);
                    final AdObserver observer = new AdObserver(callback1, 29);
                    mLoader.execute(observer);
                    ConnectivityManager manager = (ConnectivityManager) ((Context) callback.context).getSystemService(Context.CONNECTIVITY_SERVICE);
                    final NetworkInfo info = manager.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when no network is active, so both a null
                    // result and a not-connected one take the queued path.
                    if (info != null && info.isConnected()) {
                        callback.load(view1, page);
                    } else {
                        ChapterReadyCallback readyCallback = new ChapterReadyCallback(callback, view1, page);
                        mLoader.execute(readyCallback);
                    }
                } catch (SynchronizationException ex) {
                    ChapterRetryHandler errorHandler = (ChapterRetryHandler) callback.retryHandler;
                    // On failure the retry targets the next page: a failed page 3 is retried with
                    // 4.
                    errorHandler.retry(view1, page + 1, false);
                } finally {
                    // Runs on every exit path, after a normal load, a caught failure or an
                    // uncaught exception.
                    runnable.run();
                }
                break;
        }
    }
}
