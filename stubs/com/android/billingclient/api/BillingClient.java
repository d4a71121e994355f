/*
 * Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library 7,
 * com.android.billingclient:billing-ktx), which only Google's repository serves. There is no Play
 * Store behind it: it connects, finds any product that is asked for, and a launched purchase flow
 * ends without a purchase (USER_CANCELED), as when the user closes the purchase sheet. Only tests
 * may set testPaid: a flow then ends in a purchase, owned until it is consumed.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    /** Set by tests only: a launched flow then ends in a purchase instead of USER_CANCELED. */
    public static volatile boolean testPaid = false;

    /** The purchases owned and not consumed yet, shared by every client as by one Play account. */
    static final List<Purchase> owned = new CopyOnWriteArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
    }

    /** The outcome reaches the listener later, on the main thread, as the library does. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.USER_CANCELED);
        List<Purchase> purchases = null;
        if (testPaid) {
            ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
            Purchase purchase = new Purchase("GPA.test-" + UUID.randomUUID(), context.getPackageName(),
                    details.getProductId(), details.getProductType(), UUID.randomUUID().toString(),
                    params.obfuscatedAccountId, params.obfuscatedProfileId);
            owned.add(purchase);
            result = new BillingResult(BillingResponseCode.OK);
            purchases = Collections.singletonList(purchase);
        }
        BillingResult finalResult = result;
        List<Purchase> finalPurchases = purchases;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(finalResult, finalPurchases));
        return new BillingResult(BillingResponseCode.OK);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public interface BillingResponseCode {
        int NETWORK_ERROR = 12;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
