/*
 * Stand-in for com.android.billingclient.api.Purchase (Google Play Billing). Only the stand-in
 * BillingClient makes one, and only when a test has set BillingClient.testPaid.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Every purchase here is one item, PURCHASED and never PENDING, and is timed when this object is
 * built.
 */
public final class Purchase {
    private final String orderId;
    private final String packageName;
    private final String productId;
    final String productType;
    private final String purchaseToken;
    private final long purchaseTime = System.currentTimeMillis();
    private final AccountIdentifiers accountIdentifiers;
    volatile boolean acknowledged = false;

    Purchase(String orderId, String packageName, String productId, String productType, String purchaseToken,
             String obfuscatedAccountId, String obfuscatedProfileId) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.accountIdentifiers = new AccountIdentifiers(obfuscatedAccountId, obfuscatedProfileId);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getQuantity() {
        return 1;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * Never null in this stub, unlike the library, which gives null when neither id was set.
     */
    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
