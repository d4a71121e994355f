/*
 * Fetches install attribution from two sources and hands the result to a caller's listener: the
 * Google Play Install Referrer service and MetaInstallReferrerManager.
 * connectGoogleInstallReferrerClient opens an InstallReferrerClient connection. When setup
 * finishes, it moves the work onto a common executor, copies the ReferrerDetails into a
 * GoogleReferrerInfo and closes the client through closeReferrerClient. It then reports success or
 * failure both to the listener and to LogReporter. connectMetaInstallReferrer maps the manager's
 * callbacks onto its listener in the same way, and every listener argument may be null, in which
 * case only logging and reports happen.
 */
package com.reyun.solar.engine.referrer;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.reyun.plugin.meta.MetaInstallReferrerManager;
import com.reyun.plugin.meta.OnGetMetaInstallReferrerListener;
import com.reyun.solar.engine.core.LogReporter;
import com.reyun.solar.engine.utils.ExecutorManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import org.json.JSONObject;

/**
 * 获取 GooglePlay 安装来源信息
 */
public class GetInstallReferrerClient {

    public static final String TAG = "InstallReferrer";

    /**
     * Ends the connection only when a client is given; a null client is ignored, so callers need
     * no check of their own.
     */
    public static void closeReferrerClient(InstallReferrerClient referrerClient) {
        SolarEngineLogger.debug(TAG, "start close referrer client!");
        if (Objects.isNotNull(referrerClient)) {
            referrerClient.endConnection();
            SolarEngineLogger.debug(TAG, "close referrer client end!");
        }
    }

    public static void connectGoogleInstallReferrerClient(
            Context context, OnGetGoogleReferrerListener listener) {
        try {
            // Taken before the client is built, so the logged duration covers client creation, the
            // connection handshake and any wait in the executor queue before the callback task
            // runs.
            long startTime = SystemClock.elapsedRealtime();
            SolarEngineLogger.debug(TAG, "connectGoogleInstallReferrerClient start get InstallReferrerClient!");
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
            SolarEngineLogger.debug(TAG, "connectGoogleInstallReferrerClient get InstallReferrerClient end!");
            // startConnection returns at once and the result arrives later through one of the two
            // listener methods, so exceptions thrown inside them are not caught by the surrounding
            // try.
            referrerClient.startConnection(new InstallReferrerStateListener() {

                /**
                 * When {@code responseCode} is OK, the referrer details are fetched using
                 * {@link InstallReferrerClient#getInstallReferrer()} and passed to the listener.
                 *
                 * @param responseCode response code of the connection attempt.
                 */
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // Handling moves onto the common executor, so the listener's onGetSuccess or
                    // onGetFailed runs there rather than on the thread that delivered the setup
                    // callback.
                    ExecutorManager.executorCommon(() -> {
                        long duration = SystemClock.elapsedRealtime() - startTime;
                        // Success is decided only by whether this stays null: it is set only when
                        // the OK branch gets non-null details, and every other path leaves it null
                        // and reports errMsg.
                        GoogleReferrerInfo googleReferrerInfo = null;
                        String errMsg = "";
                        // Response codes with no case of their own end the connection, leaving errMsg empty,
                        // so the listener gets onGetFailed with an empty string and report 20016
                        // is sent.
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                try {
                                    SolarEngineLogger.debug(TAG, "onInstallReferrerSetupFinished InstallReferrerResponse.OK!");
                                    ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                                    if (!Objects.isNull(referrerDetails)) {
                                        SolarEngineLogger.debug(TAG, "onInstallReferrerSetupFinished get referrerDetails success！");
                                        // Every ReferrerDetails getter is read here, before the
                                        // finally block ends the connection, and the values are
                                        // copied into the GoogleReferrerInfo the listener
                                        // receives.
                                        googleReferrerInfo = new GoogleReferrerInfo();
                                        googleReferrerInfo.installReferrer = referrerDetails.getInstallReferrer();
                                        googleReferrerInfo.referrerClickTimestampSeconds = referrerDetails.getReferrerClickTimestampSeconds();
                                        googleReferrerInfo.installBeginTimestampSeconds = referrerDetails.getInstallBeginTimestampSeconds();
                                        googleReferrerInfo.referrerClickTimestampServerSeconds = referrerDetails.getReferrerClickTimestampServerSeconds();
                                        googleReferrerInfo.installBeginTimestampServerSeconds = referrerDetails.getInstallBeginTimestampServerSeconds();
                                        googleReferrerInfo.installVersion = referrerDetails.getInstallVersion();
                                        googleReferrerInfo.googlePlayInstantParam = referrerDetails.getGooglePlayInstantParam();
                                    } else {
                                        errMsg = "referrerDetails is empty！";
                                        SolarEngineLogger.debug(TAG, "onInstallReferrerSetupFinished get referrerDetails failed，referrerDetails is empty！");
                                    }
                                } catch (RemoteException e) {
                                    errMsg = e.getMessage();
                                    SolarEngineLogger.debug(TAG, "onInstallReferrerSetupFinished get referrerDetails failed，err:" + e.getMessage());
                                } finally {
                                    // Runs whether the details were read, were null or threw
                                    // RemoteException, so the connection is ended on every outcome
                                    // of the OK branch.
                                    closeReferrerClient(referrerClient);
                                }
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                // API not available on the current Play Store app.
                                SolarEngineLogger.debug(TAG, "InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED!");
                                closeReferrerClient(referrerClient);
                                errMsg = "FEATURE_NOT_SUPPORTED!";
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                // Connection couldn't be established.
                                SolarEngineLogger.debug(TAG, "InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE!");
                                // The connection is ended before reporting; each call to
                                // connectGoogleInstallReferrerClient builds its own client, so
                                // none is reused.
                                closeReferrerClient(referrerClient);
                                errMsg = "SERVICE_UNAVAILABLE";
                                break;
                            default:
                                closeReferrerClient(referrerClient);
                                break;
                        }

                        if (googleReferrerInfo != null) {
                            if (listener != null) {
                                listener.onGetSuccess(googleReferrerInfo);
                            }
                            // Report 20015 is sent on the success path and 20016 on the failure
                            // path. Both carry the elapsed milliseconds, such as "duration:350",
                            // and a retry count of 0.
                            LogReporter.createLogReporter(20015)
                                    .with("class_name", "GetInstallReferrerClient")
                                    .with("function_name", "connectGoogleInstallReferrerClient.onInstallReferrerSetupFinished()")
                                    .with("record_msg", "duration:" + duration)
                                    .with("retry", 0)
                                    .track();
                        } else {
                            if (listener != null) {
                                listener.onGetFailed(errMsg);
                            }
                            LogReporter.createLogReporter(20016)
                                    .with("class_name", "GetInstallReferrerClient")
                                    .with("function_name", "connectGoogleInstallReferrerClient.onInstallReferrerSetupFinished()")
                                    .with("record_msg", "duration:" + duration)
                                    .with("retry", 0)
                                    .track();
                        }
                    });
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // Reports failure directly on the calling thread, without the executor hop or
                    // a LogReporter entry, and without closing the client.
                    if (listener != null) {
                        listener.onGetFailed("installReferrerServiceDisconnected");
                    }
                }
            });
        } catch (Exception e) {
            // Catches only failures while building the client or starting the connection. The
            // listener gets a prefixed message, and report 20017 records the exception's toString.
            if (listener != null) {
                listener.onGetFailed("connectGoogleInstallReferrerClient unknow err:" + e.getMessage());
            }
            LogReporter.createLogReporter(20017)
                    .with("class_name", "GetInstallReferrerClient")
                    .with("function_name", "connectInstallReferrerClient()")
                    .with("record_msg", "catch exception errMsg:" + e)
                    .with("retry", 0)
                    .track();
        }
    }

    /**
     * Asks MetaInstallReferrerManager for the referrer of appId, passing the logger's debug flag,
     * and turns its callbacks into listener calls.
     */
    public static void connectMetaInstallReferrer(Context context, String appId, OnGetMetaReferrerListener listener) {
        try {
            MetaInstallReferrerManager.getInstance().getMetaInstallReferrer(context, appId, SolarEngineLogger.isDebug(), new OnGetMetaInstallReferrerListener() {
                @Override
                public void onGetMetaInstallReferrerFailed(String errMsg) {
                    SolarEngineLogger.debug(TAG, "onGetMetaInstallReferrerFailed err:" + errMsg);
                    if (listener != null) {
                        listener.onGetFailed(errMsg);
                    }
                    LogReporter.createLogReporter(20026)
                            .with("class_name", "GetInstallReferrerClient")
                            .with("function_name", "connectMetaInstallReferrer.onGetMetaInstallReferrerFailed()")
                            .with("record_msg", errMsg)
                            .with("retry", 0).track();
                }

                @Override
                public void onGetMetaInstallReferrerSuccesses(JSONObject response) {
                    SolarEngineLogger.debug(TAG, "onGetMetaInstallReferrerSuccesses response.ok");
                    // A success callback with a null response counts as a failure: the listener
                    // gets onGetFailed and the same report 20026 as the failure callback is sent.
                    // A non-null response is passed on with no report.
                    if (Objects.isNotNull(response)) {
                        SolarEngineLogger.debug(TAG, "onGetMetaInstallReferrerSuccesses success");
                        if (listener != null) {
                            listener.onGetSuccess(response);
                        }
                    } else {
                        SolarEngineLogger.debug(TAG, "onGetMetaInstallReferrerSuccesses getMetaInstallReferrer failed,response is empty");
                        if (listener != null) {
                            listener.onGetFailed("meta_installReferrer is empty");
                        }
                        LogReporter.createLogReporter(20026)
                                .with("class_name", "GetInstallReferrerClient")
                                .with("function_name", "connectMetaInstallReferrer.onGetMetaInstallReferrerSuccesses()")
                                .with("record_msg", "meta install referrer is empty!")
                                .with("retry", 0).track();
                    }
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while starting the request; unlike the Google path,
            // no LogReporter entry is sent here.
            SolarEngineLogger.debug(TAG, "onGetMetaInstallReferrerFailed unknow err:" + e.getMessage());
            if (listener != null) {
                listener.onGetFailed("getMetaInstallReferrer unknown err:" + e.getMessage());
            }
        }
    }
}
