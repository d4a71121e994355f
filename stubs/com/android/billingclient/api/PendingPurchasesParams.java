/*
 * Stand-in for com.android.billingclient.api.PendingPurchasesParams (Google Play Billing 7).
 */
package com.android.billingclient.api;

/**
 * enableOneTimeProducts records nothing here; the built params hold no settings.
 */
public final class PendingPurchasesParams {
    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
