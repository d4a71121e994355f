package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;

import api.lifecycle.ConnectionHandler;
import api.lifecycle.CouponQueryCallback;
import api.lifecycle.TabIntentHolder;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.applog.store.kv.IKVStore;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.x;
import com.google.firebase.messaging.u_2;
import com.jalmezo.plugin.task.TickTask;
import com.tp.adx.sdk.InnerBannerMgr;
import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.common.InnerImageLoader;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.ui.views.InnerConductView;
import com.tp.adx.sdk.ui.views.InnerSecondEndCardView;
import com.tradplus.ads.base.event.TPPushCenter;
import com.tradplus.ads.pushcenter.event.EventBaseRequest;
import com.tradplus.ads.pushcenter.event.request.EventLoadEndRequest;
import com.tradplus.ads.pushcenter.utils.RequestUtils;
import com.tradplus.crosspro.manager.resource.CPLoader;
import com.tradplus.crosspro.network.base.CPErrorCode;
import com.tradplus.crosspro.ui.PlayerView;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;

import app.config.ComicDetailCallback;
import app.config.ComicDetailLazyFactory;
import app.core.TaskHost;
import app.drag.AdCallback;
import app.event.AppLogConfigHolder;
import app.event.EventSender;
import app.event.ExposureChecker;
import app.event.PendingTask;
import app.event.SdkContext;
import app.graphics.StepDrawable;
import app.job.HostJob;
import app.job.QueuedJob;
import app.loader.LoadTask;
import app.login.LoginUtils;
import app.nativead.AdConfigCallback;
import app.queue.TaskQueue;
import app.menu.NotificationParams;
import app.support.ViewModelObserver;
import app.tasks.ComicDetailTabSelectListener;
import app.tasks.SettingsHolder;
import app.tasks.TaskUtils;
import app.text.PayJsonUtils;
import app.widget.MenuPopupController;
import app.widget.RefreshingView;

/**
 * One Runnable serving many posted actions; target must have the type its kind's case casts to, or
 * run() throws ClassCastException.
 */
public final class DelayedTask implements Runnable {

    /**
     * run() 中要执行的动作类型
     */
    public final int kind;

    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    /**
     * Always kind 6, so run() destroys g, which must be a WebView.
     */
    public DelayedTask(com.iab.omid.library.tradplus.publisher.d_2 publisher) {
        kind = 6;
        target = publisher.g;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                IOException iOException = new IOException("TIMEOUT");
                // The timeout only takes effect if no response set a result first, and the warning
                // is logged only then.
                if (((SettingsHolder) target).trySetError(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 1:
                ((CouponQueryCallback) target).shutdown();
                return;
            case 2:
                com.google.android.gms.common.api.c_2 apiClient = ((CouponQueryCallback) ((ViewModelObserver) target).target).client;
                apiClient.c(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;

            case 3:
                ConnectionHandler connectionHandler = (ConnectionHandler) target;
                // Hands the listener a result built with code 4 and no other data.
                connectionHandler.listener.onResult(new com.google.android.gms.common.b_2(4, null, null));
                return;

            case 4:
                com.google.android.gms.internal.appset.e_2 appSetStore = (com.google.android.gms.internal.appset.e_2) target;
                Context context = (Context) appSetStore.a;
                // -1 means no time was recorded, so nothing expires.
                long lastUsedTime = com.google.android.gms.internal.appset.e_2.a(context).getLong("app_set_id_last_used_time", -1L);
                // 33696000000 ms is 390 days; once past that, the ID and its timestamp are
                // removed.
                long millis = lastUsedTime != -1L ? lastUsedTime + 33696000000L : -1L;
                if (millis != -1L && System.currentTimeMillis() > millis) {
                    // commit() writes synchronously and returns false on failure, which is only
                    // logged; the next removal runs regardless.
                    if (!com.google.android.gms.internal.appset.e_2.a(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
                    }
                    return;
                }
                return;
            case 5:
                try {
                    ((Closeable) target).close();
                    return;
                } catch (IOException | RuntimeException e) {
                    x.a.log(Level.WARNING, "thrown by close()", e);
                    return;
                }
            case  6:
                ((WebView) target).destroy();
                return;
            case 7:
                TickTask tickTask = (TickTask) target;
                // The count starts at 1 on the first run; the callback receives the key and the
                // new count, e.g. 1, 2, 3.
                tickTask.ticks++;
                tickTask.callback.invoke(tickTask.key, Integer.valueOf(tickTask.ticks));
                Handler handler = tickTask.handler;
                if (handler != null) {
                    // Reposts itself every second until handler is cleared.
                    handler.postDelayed(this, 1000L);
                    return;
                }
                return;
            case 8:
                //Tp广告相关代码
                InnerActivity innerActivity = ((com.tp.adx.sdk.ui.c_2) target).a;
                // 8 is View.GONE; the view is shown only if X is set, Z is non-empty and the view
                // is still hidden.
                if (innerActivity.X && !TextUtils.isEmpty(innerActivity.Z) && innerActivity.j0.getVisibility() == 8) {
                    innerActivity.j0.setVisibility(0);
                    InnerConductView conductView = innerActivity.j0;
                    String str = innerActivity.Z;
                    // The listener is attached before the image load starts.
                    conductView.b = new ViewModelObserver(this);
                    InnerImageLoader.getInstance().loadImage(conductView.a, str);
                    return;
                }
                return;
            case 9: {
                com.tp.adx.sdk.ui.n_2 countdown = ((com.tp.adx.sdk.ui.m_2) target).b;
                countdown.g.setText(countdown.u + "s");
                // Reposts v every second while u is above zero; otherwise a() runs.
                if (countdown.u > 0) {
                    InnerTaskManager.getInstance().runOnMainThread(new com.tp.adx.sdk.ui.m_2(countdown, 1));
                    InnerTaskManager.getInstance().getThreadHandler().postDelayed(countdown.v, 1000L);
                    return;
                }
                countdown.a();
                return;
            }
            case 10:
                ((com.tradplus.crosspro.ui.s_2) target).a.hideLoading();
                return;
            case 11:
                PlayerView playerView = (PlayerView) target;
                // The loop ends only when mFlag becomes false, so this blocks the calling thread.
                while (playerView.mFlag) {
                    if (!playerView.mIsVideoPlayCompletion && playerView.mMediaPlayer != null && playerView.mMediaPlayer.isPlaying() && playerView.mMainHandler != null) {
                        // The current position is sent as the message code, about every 200 ms
                        // while playing.
                        playerView.mMainHandler.sendEmptyMessage(playerView.mMediaPlayer.getCurrentPosition());
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                return;
            case 12:
                TabIntentHolder tabIntentHolder = (TabIntentHolder) target;
                // pending is cleared whichever branch runs below.
                tabIntentHolder.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tabIntentHolder.behavior;
                AdCallback dragHelper = bottomSheetBehavior.M;
                // While the drag helper is active, the offset is reported; otherwise the state is
                // applied only when L is 2.
                if (dragHelper != null && dragHelper.isActive()) {
                    tabIntentHolder.onOffset(tabIntentHolder.state);
                    return;
                }
                if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.D(tabIntentHolder.state);
                    return;
                }
                return;
            case 13:
                StepDrawable stepDrawable = (StepDrawable) target;
                stepDrawable.step(true);
                stepDrawable.invalidateSelf();
                return;
            case 14:
                //Tp广告相关代码
                InnerBannerMgr bannerMgr = (InnerBannerMgr) target;
                // Bail out unless both views exist, i has the expected type, n is false and
                // resources are available.
                if (bannerMgr.i == null || bannerMgr.h == null || !(bannerMgr.i instanceof com.tp.adx.sdk.ui.i_2) || bannerMgr.n || bannerMgr.h.getResources() == null) {
                    return;
                }
                try {
                    u_2 positionInfo = new u_2(6, false);
                    DisplayMetrics displayMetrics = bannerMgr.h.getResources().getDisplayMetrics();
                    // The screen entry is "width,height"; the others are "x,y,width,height", e.g.
                    // "0,120,1080,300".
                    positionInfo.b = displayMetrics.widthPixels + "," + displayMetrics.heightPixels;
                    int[] location = new int[2];
                    View rootView = bannerMgr.h.getRootView();
                    if (rootView == null) {
                        return;
                    }
                    rootView.getLocationOnScreen(location);
                    positionInfo.c = location[0] + "," + location[1] + "," + rootView.getWidth() + "," + rootView.getHeight();
                    // location is reused, and each getLocationOnScreen overwrites it before its
                    // string is built.
                    bannerMgr.h.getLocationOnScreen(location);
                    positionInfo.e = location[0] + "," + location[1] + "," + bannerMgr.h.getWidth() + "," + bannerMgr.h.getHeight();
                    bannerMgr.i.getLocationOnScreen(location);
                    positionInfo.d = location[0] + "," + location[1] + "," + bannerMgr.i.getWidth() + "," + bannerMgr.i.getHeight();
                    ((com.tp.adx.sdk.ui.i_2) bannerMgr.i).b(positionInfo);
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
            case 15:
                try {
                    AdConfigCallback adConfigCallback = ((InnerNativeMgr) target).j;
                    if (adConfigCallback != null) {
                        adConfigCallback.dispatch();
                    }
                } catch (Exception unused2) {
                }
                return;
            case 16:
                RefreshingView refreshingView = (RefreshingView) target;
                refreshingView.pendingRunnable = null;
                refreshingView.drawableStateChanged();
                return;
            case 17:
                SearchView$SearchAutoComplete autoComplete = (SearchView$SearchAutoComplete) target;
                // f marks a pending request and is cleared after showing, so the keyboard is asked
                // for only once.
                if (autoComplete.f) {
                    Object systemService = autoComplete.getContext().getSystemService("input_method");
                    ((InputMethodManager) systemService).showSoftInput(autoComplete, 0);
                    autoComplete.f = false;
                    return;
                }
                return;
            case 18:
                ActionMenuView actionMenuView = ((Toolbar) target).a_4;
                if (actionMenuView != null) {

                    MenuPopupController menuPopupController = actionMenuView.t;
                    if (menuPopupController != null) {
                        menuPopupController.dismiss();
                    }
                    return;
                }
                return;
            case 19:
                //Tp广告相关代码
                ImageView imageView = ((InnerSecondEndCardView) target).b;
                if (imageView != null) {
                    imageView.setVisibility(0);
                    return;
                }
                return;
            case 20:
                LoadTask loadTask = (LoadTask) target;
                TaskHost taskHost = loadTask.host;
                TaskQueue taskQueue = (TaskQueue) taskHost.queue;
                QueuedJob queuedJob = new HostJob(taskHost);
                queuedJob.queue = taskQueue;
                ((ArrayDeque) taskQueue.pending).add(queuedJob);
                if ((QueuedJob) taskQueue.current == null) {
                    taskQueue.next();
                    return;
                }
                return;
            case 21:
                CPLoader cpLoader = (CPLoader) target;
                // Acts only if no callback has fired: every load-end event gets error code 3 and
                // its elapsed time, then the load fails as a timeout.
                if (!cpLoader.mHasCallback.get()) {
                    for (int index = 0; index < cpLoader.loadEndRequestList.size(); index++) {
                        ((EventLoadEndRequest) cpLoader.loadEndRequestList.get(index)).setError_code("3");
                        long countRuntime = RequestUtils.getInstance().countRuntime(((EventLoadEndRequest) cpLoader.loadEndRequestList.get(index)).getCreateTime());
                        ((EventLoadEndRequest) cpLoader.loadEndRequestList.get(index)).setLoad_time(countRuntime + "");
                        TPPushCenter.getInstance().saveCrossEvent((EventBaseRequest) cpLoader.loadEndRequestList.get(index));
                    }
                    cpLoader.notifyFailed(CPErrorCode.get("201", "Load timeout!"));
                    return;
                }
                return;
            case 22: {
                ComicDetailLazyFactory configClient = (ComicDetailLazyFactory) target;
                boolean canConnect;
                // The check and the flag are set under one lock, so only one run starts
                // connecting.
                synchronized (configClient) {
                    canConnect = configClient.canConnect();
                    if (canConnect) {
                        configClient.setConnecting(true);
                    }
                }
                if (canConnect) {
                    ComicDetailCallback metadata = configClient.metadata.current();
                    configClient.clock.getClass();
                    // Still inside the backoff window, so the fetch is rescheduled instead.
                    if (new Date(System.currentTimeMillis()).before(metadata.backoffUntil)) {

                        configClient.retryLater();
                    } else {
                        com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) configClient.installations;
                        ComicDetailTabSelectListener task1 = installations.f();
                        ComicDetailTabSelectListener task2 = installations.d();
                        // Both installation tasks must finish before the fetch continues on the
                        // executor.
                        Task task = TaskUtils.whenAll(task1, task2).g(configClient.executor, new com.google.firebase.crashlytics.internal.concurrency.a_2(configClient, 5, task1, task2));
                        TaskUtils.whenAll(task).f(configClient.executor, new com.facebook.login.o_2(10, configClient, task));
                    }
                }
                return;
            }
            case 23:
                View endIconView = ((TextInputLayout) target).c.g;
                endIconView.performClick();
                // Skips the drawable transition so the view shows its current state at once.
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 24:
                NotificationParams cleaner = (NotificationParams) target;
                try {
                    // Each directory is paired with all six names, e.g. "<dir>/udid.dat" is
                    // deleted if present.
                    for (int dirIndex = 0; dirIndex < ((ArrayList) cleaner.directories).size(); dirIndex++) {
                        String[] ids = {"openudid", "clientudid", "serial_number", "sim_serial_number", "udid", "device_id"};
                        for (int idIndex = 0; idIndex < ids.length; idIndex++) {

                            String id = ids[idIndex];

                            try {
                                String dir = (String) ((ArrayList) cleaner.directories).get(dirIndex);
                                cleaner.getClass();
                                // Empty directory entries are skipped; a failure on one file is
                                // logged and the rest continue.
                                if (!TextUtils.isEmpty(dir)) {
                                    StringBuilder pathBuilder = PayJsonUtils.builderOf(dir);
                                    pathBuilder.append(File.separator);
                                    pathBuilder.append(id);
                                    pathBuilder.append(".dat");
                                    File file = new File(pathBuilder.toString());
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            } catch (Exception e) {
                                LoggerImpl.global().error("DeprecatedFileCleaner execute failed", e, new Object[0]);
                            }
                        }

                    }
                } catch (Exception unused) {
                }
                return;
            case 25:
                AppLogConfigHolder appLogConfigHolder = (AppLogConfigHolder) target;
                // A blocked getConfig is treated like missing config, and nothing is sent.
                SdkContext sdkContext = appLogConfigHolder.isBlocked("getConfig") ? null : appLogConfigHolder.engine.config;

                if (sdkContext != null && !sdkContext.disabled) {
                    // Flush and send only when enter_background_not_send is false, which is also
                    // the default.
                    if (!sdkContext.prefs.getBoolean("enter_background_not_send", false)) {
                        ((AppLogConfigHolder) this.target).flush();
                        ((AppLogConfigHolder) this.target).getSender().send();
                        return;
                    }
                }
                return;
            case 26:
                ((PendingTask) target).action.run();
                ((PendingTask) target).done = true;
                return;
            case 27:
                ExposureChecker exposureChecker = (ExposureChecker) target;
                Activity currActivity = exposureChecker.tracker.getCurrActivity();
                // Nothing is checked when no activity is current.
                if (currActivity != null) {
                    exposureChecker.tracker.checkViewExposureFromActivity$agent_liteChinaRelease(currActivity);
                    return;
                }
                return;
            case 28:
                ((EventSender) target).send();
                return;
            default:
                // Any kind not listed above treats target as a Context and records that install
                // started.
                IKVStore kvStore = (IKVStore) LoginUtils.kvProvider.get((Context) target);
                kvStore.putBoolean("_install_started_v2", true);
                return;
        }
    }
}
