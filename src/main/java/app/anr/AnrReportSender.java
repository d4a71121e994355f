/*
 * Gathers report files from a directory, parses each one into an AnrParameters, keeps those that
 * have content and sorts them with ReportComparator. It then copies the first few into a JSONArray
 * and passes that array, keyed "anr_reports", to an upload call together with a
 * ReportUploadCallback that holds the full sorted list. Everything after the shield and
 * restriction check runs inside a catch-all, so a failure is recorded and never escapes.
 */
package app.anr;

import app.report.AnrParameters;
import app.sdk.UriBuilder;
import app.fensatix.FensaTix;
import app.util.FragmentClickListener;
import app.util.RangeUtils;

import com.facebook.appevents.internal.f_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.firebase.crashlytics.internal.common.g;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.j0_2;

import org.json.JSONArray;

/**
 * Sends pending ANR reports, at most {@link #MAX_REPORTS_PER_BATCH} per batch.
 */
public abstract class AnrReportSender {

    /**
     * Caps the JSON batch: with 8 qualifying reports, indices 0 to 4 are sent, and with 3 reports
     * all three are sent.
     */
    private static final int MAX_REPORTS_PER_BATCH = 5;

    public static final AtomicBoolean sendingFlag = new AtomicBoolean(false);

    public static final void sendAnrReports() {
        boolean shielded = FensaTix.isShielded(AnrReportSender.class);
        try {
            // If the class is shielded or building is restricted, the method returns before it
            // reads any file, so nothing is uploaded.
            if (shielded || UriBuilder.isRestricted()) {
                return;
            }
            File directory = y3_2.c();
            File[] reportFiles;
            // A null directory and a null listFiles result both become an empty array. The loops
            // then run zero times and an empty JSONArray is still passed on.
            if (directory == null) {
                reportFiles = new File[0];
            } else {
                reportFiles = directory.listFiles(new g(9));
                if (reportFiles == null) {
                    reportFiles = new File[0];
                }
            }

            // Holds one parsed entry per file, in listing order. The cast below assumes each entry
            // is an AnrParameters.
            ArrayList allReports = new ArrayList<>(reportFiles.length);
            int length = reportFiles.length;
            for (int i = 0; i < length; i++) {
                allReports.add(f_2.p(reportFiles[i]));
            }

            ArrayList haveContent = new ArrayList<>();
            int size = allReports.size();
            int i = 0;
            while (i < size) {
                Object report = allReports.get(i);
                i++;
                // Drops reports without content before sorting, so the cap of five counts only
                // reports that have content.
                if (((AnrParameters) report).hasContent()) {
                    haveContent.add(report);
                }
            }
            // The sort order decides which reports go out, because the batch takes the head of
            // this list.
            List sortedReports = CollectionsKt.H(haveContent, new ReportComparator(0));

            JSONArray reportsToSend = new JSONArray();
            // The range is half-open, from 0 until min(size, 5). For 7 reports it gives 0 to 4,
            // and for 0 reports the loop body never runs.
            Iterator iterator = RangeUtils.until(0, Math.min(sortedReports.size(), MAX_REPORTS_PER_BATCH)).iterator();
            while (((FragmentClickListener) iterator).hasNext) {
                reportsToSend.put(sortedReports.get(((j0_2) iterator).nextInt()));
            }

            // The callback gets the whole sorted list, not only the reports put in the batch.
            y3_2.h("anr_reports", reportsToSend, new ReportUploadCallback(sortedReports, 0));
            return;
        } catch (Throwable t) {
            FensaTix.recordCrash(AnrReportSender.class, t);
            return;
        }
    }
}
