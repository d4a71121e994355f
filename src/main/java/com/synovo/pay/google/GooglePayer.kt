/*
 * Wraps the Play Billing client behind suspend calls that return an ApiResponse carrying a
 * response code, a payload and a name for that code. Every public operation first awaits
 * isConnected, which starts the connection once and records its result in connected and
 * disconnectedCode; while connected, disconnectedCode holds OK and serves as the success code. The
 * billing client is built lazily on the first getBillingClient call, and purchase updates from the
 * billing flow reach callers only through the callback field. Product lookups may try the in-app
 * type first and then the subscription type when no type is given.
 */
package com.synovo.pay.google

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.synovo.pay.PurchasesUpdatedListener2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import network.ApiResponse

class GooglePayer(context: Context) {
    @JvmField
    val handler = lazy {
        PurchasesUpdatedListener { billingResult, purchases ->
            callback?.invoke(billingResult, purchases)
        }
    }
    private val purchasesUpdatedListener by handler
    /**
     * Built on first access, so the context is only held until the first getBillingClient call.
     * Pending purchases are enabled, which is why consumePurchase has to handle the PENDING state.
     */
    private val billingClientLazy = lazy {
        BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }
    /**
     * Receives the outcome of pay; launchBillingFlow itself only reports whether the flow could
     * start.
     */
    var callback: PurchasesUpdatedListener2? = null
    /**
     * Set only by the connection listener and the catch block in isConnected; a later service
     * disconnect resets it so the next call reconnects.
     */
    var connected = false

    // Response code of the last connection attempt
    var disconnectedCode = 0

    /**
     * With a null productType, the code is PRODUCT_NOT_FOUND when both type lookups fail,
     * otherwise disconnectedCode, which is OK here. With a type, the library code is used unless
     * it is OK with an empty list. For example, OK with no details gives 8001, while
     * SERVICE_UNAVAILABLE gives that code even though the details are null.
     */
    suspend fun queryProductDetails(productId: String, productType: String?): ApiResponse {
        return if (isConnected()) {
            if (productType == null) {
                val productDetails = queryProductDetails(productId)
                val responseCode = if (productDetails == null) {
                    PRODUCT_NOT_FOUND
                } else {
                    disconnectedCode
                }
                // A code missing from ERROR_CODE_NAMES yields a null message rather than failing.
                ApiResponse(responseCode, productDetails, ERROR_CODE_NAMES[responseCode])
            } else {
                val productDetailsResult = queryProductDetailsResult(productId, productType)
                val responseCode = productDetailsResult.billingResult.responseCode
                val productDetails = productDetailsResult.productDetailsList?.firstOrNull()
                val code = if (productDetails != null || responseCode != BillingClient.BillingResponseCode.OK) {
                    responseCode
                } else {
                    PRODUCT_NOT_FOUND
                }
                ApiResponse(code, productDetails, ERROR_CODE_NAMES[code])
            }
        } else {
            ApiResponse(disconnectedCode, null, ERROR_CODE_NAMES[disconnectedCode])
        }
    }

    /**
     * Tries the in-app type first and falls back to subscriptions, so a subscription costs two
     * round trips. Both response codes are discarded and null means neither query found the
     * product. It does not check the connection, so callers must have awaited isConnected.
     */
    suspend fun queryProductDetails(productId: String): ProductDetails? {
        var productDetailsResult = queryProductDetailsResult(productId, INAPP)
        var productDetails = productDetailsResult.productDetailsList?.firstOrNull()
        if (productDetails != null) {
            return productDetails
        }
        productDetailsResult = queryProductDetailsResult(productId, SUBS)
        productDetails = productDetailsResult.productDetailsList?.firstOrNull()
        return productDetails
    }

    /**
     * Queries a single product of one type and logs the first result and its one-time price. Like
     * the untyped lookup above, it does not connect first.
     */
    suspend fun queryProductDetailsResult(productId: String, productType: String): ProductDetailsResult {
        Log.d("BillingSdk", "GooglePayer_queryProductDetails productId = $productId productType = $productType")
        val productList = ArrayList<QueryProductDetailsParams.Product>().apply {
            add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            )
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList)
        val billingClient = getBillingClient()
        val queryParams = queryProductDetailsParams.build()
        // The suspending extension from the billing library, which returns the result object
        // instead of using a listener.
        val productDetailsResult = billingClient.queryProductDetails(queryParams)
        Log.d("BillingSdk", "GooglePayer_queryProductDetails responseCode = ${productDetailsResult.billingResult.responseCode} size = ${productDetailsResult.productDetailsList?.size}")
        val productDetails = productDetailsResult.productDetailsList?.firstOrNull()
        if (productDetails != null) {
            Log.d("BillingSdk", "GooglePayer_productDetails name = ${productDetails.name} title = ${productDetails.title} description = ${productDetails.description}")
            val oneTimePurchaseOfferDetails = productDetails.oneTimePurchaseOfferDetails
            if (oneTimePurchaseOfferDetails != null) {
                Log.d("BillingSdk", "GooglePayer_oneTimePurchaseOfferDetails formattedPrice = ${oneTimePurchaseOfferDetails.formattedPrice} priceCurrencyCode = ${oneTimePurchaseOfferDetails.priceCurrencyCode} priceAmountMicros = ${oneTimePurchaseOfferDetails.priceAmountMicros}")
            }
        }
        return productDetailsResult
    }

    /**
     * The returned code only says whether the purchase screen launched. The purchase itself is
     * delivered later through purchasesUpdatedListener to callback.
     */
    suspend fun pay(
        activity: Activity,
        productDetails: ProductDetails,
        developerPayload: String,
        userIdentifier: String
    ): ApiResponse {
        return if (isConnected()) {
            val billingClient = getBillingClient()
            val productDetailsParamsList = mutableListOf<BillingFlowParams.ProductDetailsParams>()
            val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
            if (productDetails.productType == SUBS) {
                // Subscriptions need an offer token. The first offer is used, and an empty token
                // is passed when the product has no subscription offers.
                val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken.orEmpty()
                productDetailsParamsBuilder.setOfferToken(offerToken)
            }
            productDetailsParamsList.add(productDetailsParamsBuilder.build())
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(developerPayload)
                .setObfuscatedProfileId(userIdentifier)
                .build()
            val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
            Log.d("BillingSdk", "GooglePayer_pay responseCode = ${billingResult.responseCode}")
            ApiResponse(billingResult.responseCode, null, ERROR_CODE_NAMES[billingResult.responseCode])
        } else {
            ApiResponse(disconnectedCode, null, ERROR_CODE_NAMES[disconnectedCode])
        }
    }

    /**
     * Returns in-app purchases followed by subscription purchases in one list. The per-type
     * response codes are ignored, so the code is always disconnectedCode, which is OK once
     * connected.
     */
    suspend fun queryPurchases(): ApiResponse {
        return if (isConnected()) {
            val responseCode = disconnectedCode
            val debugMessage = ERROR_CODE_NAMES[responseCode]
            val purchasesListInApp = queryPurchasesResult(INAPP).purchasesList
            val purchasesListSubs = queryPurchasesResult(SUBS).purchasesList
            val purchasesList = purchasesListInApp + purchasesListSubs
            ApiResponse(responseCode, purchasesList, debugMessage)
        } else {
            ApiResponse(disconnectedCode, null, ERROR_CODE_NAMES[disconnectedCode])
        }
    }

    suspend fun queryPurchasesResult(productType: String): PurchasesResult {
        Log.d("BillingSdk", "GooglePayer_queryPurchases productType = $productType")
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()
        val billingClient = getBillingClient()
        val purchasesResult = billingClient.queryPurchasesAsync(queryPurchasesParams)
        Log.d("BillingSdk", "GooglePayer_queryPurchases responseCode = ${purchasesResult.billingResult.responseCode} size = ${purchasesResult.purchasesList.size}")
        return purchasesResult
    }

    /**
     * Finishes a purchase depending on its state and product type, and returns the product id as
     * the payload on every path. PENDING gives 9002 without contacting the service. PURCHASED
     * in-app items are consumed, and unacknowledged subscriptions are acknowledged. Any other
     * state gives 9003.
     */
    suspend fun consumePurchase(purchase: Purchase): ApiResponse {
        // A purchase with no products gives an empty id, which then fails the type lookup and ends
        // in PRODUCT_NOT_FOUND.
        val productId = purchase.products.firstOrNull().orEmpty()
        return if (isConnected()) {
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PENDING -> {
                    ApiResponse(PURCHASE_PENDING, productId, ERROR_CODE_NAMES[PURCHASE_PENDING])
                }
                Purchase.PurchaseState.PURCHASED -> {
                    // The product type is not read from the purchase, so it is resolved by lookup,
                    // and this can take two queries.
                    val productDetails = queryProductDetails(productId)
                    when (productDetails?.productType) {
                        INAPP -> {
                            // Consuming removes ownership, so the same in-app item can be bought
                            // again.
                            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                            val billingClient = getBillingClient()
                            val consumeResult = billingClient.consumePurchase(consumeParams)
                            Log.d("BillingSdk", "GooglePayer_consumePurchase consumeResult = $consumeResult")
                            ApiResponse(consumeResult.billingResult.responseCode, productId, ERROR_CODE_NAMES[consumeResult.billingResult.responseCode])
                        }
                        SUBS -> {
                            // A subscription that is already acknowledged is reported with 9001
                            // instead of being acknowledged again.
                            if (purchase.isAcknowledged) {
                                ApiResponse(PURCHASE_ACKNOWLEDGED,
                                    productId,
                                    ERROR_CODE_NAMES[PURCHASE_ACKNOWLEDGED]
                                )
                            } else {
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                                val billingClient = getBillingClient()
                                val billingResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                                Log.d("BillingSdk", "GooglePayer_acknowledgePurchase billingResult = $billingResult")
                                ApiResponse(billingResult.responseCode, productId, ERROR_CODE_NAMES[billingResult.responseCode])
                            }
                        }
                        else -> {
                            // Reached when neither product type query returns details, for example
                            // when the product is no longer listed.
                            ApiResponse(PRODUCT_NOT_FOUND, productId, ERROR_CODE_NAMES[PRODUCT_NOT_FOUND])
                        }
                    }
                }
                else -> {
                    ApiResponse(PURCHASE_UNSPECIFIED, productId, ERROR_CODE_NAMES[PURCHASE_UNSPECIFIED])
                }
            }
        } else {
            ApiResponse(disconnectedCode, productId, ERROR_CODE_NAMES[disconnectedCode])
        }
    }

    /**
     * Connects only when not already connected and suspends until the first connection callback or
     * exception. It then reports the connected flag, so a failed setup returns false with its code
     * left in disconnectedCode.
     */
    suspend fun isConnected(): Boolean {
        if (!connected) {
            suspendCoroutine<Unit> { continuation ->
                // Guards against resuming the continuation more than once
                var resumed = false
                try {
                    val startBillingListener = object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            disconnectedCode = billingResult.responseCode
                            // Only OK counts as connected. disconnectedCode keeps the failing
                            // code, for example BILLING_UNAVAILABLE, for the ApiResponse returned
                            // by the caller.
                            connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                            if (!resumed) {
                                resumed = true
                                continuation.resume(Unit)
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                            connected = false
                            disconnectedCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                            if (!resumed) {
                                resumed = true
                                continuation.resume(Unit)
                            }
                        }
                    }
                    getBillingClient().startConnection(startBillingListener)
                } catch (e: Exception) {
                    connected = false
                    disconnectedCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                    if (!resumed) {
                        resumed = true
                        continuation.resume(Unit)
                    }
                }
            }
        }
        return connected
    }

    /**
     * Creates the client on its first call through the lazy, which synchronizes that first
     * creation.
     */
    fun getBillingClient(): BillingClient {
        return billingClientLazy.value
    }

    companion object {
        // Codes defined on top of BillingClient.BillingResponseCode
        private const val PRODUCT_NOT_FOUND = 8001
        private const val PURCHASE_ACKNOWLEDGED = 9001
        private const val PURCHASE_PENDING = 9002
        private const val PURCHASE_UNSPECIFIED = 9003

        /**
         * Maps each code to the name returned as the ApiResponse message. Any code not listed maps
         * to null.
         */
        val ERROR_CODE_NAMES = linkedMapOf(
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED to "FEATURE_NOT_SUPPORTED",
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED to "SERVICE_DISCONNECTED",
            BillingClient.BillingResponseCode.OK to "OK",
            BillingClient.BillingResponseCode.USER_CANCELED to "USER_CANCELED",
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE to "SERVICE_UNAVAILABLE",
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE to "BILLING_UNAVAILABLE",
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE to "ITEM_UNAVAILABLE",
            BillingClient.BillingResponseCode.DEVELOPER_ERROR to "DEVELOPER_ERROR",
            BillingClient.BillingResponseCode.ERROR to "ERROR",
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED to "ITEM_ALREADY_OWNED",
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED to "ITEM_NOT_OWNED",
            BillingClient.BillingResponseCode.NETWORK_ERROR to "NETWORK_ERROR",
            PRODUCT_NOT_FOUND to "PRODUCT_NOT_FOUND",
            PURCHASE_ACKNOWLEDGED to "PURCHASE_ACKNOWLEDGED",
            PURCHASE_PENDING to "PURCHASE_PENDING",
            PURCHASE_UNSPECIFIED to "PURCHASE_UNSPECIFIED",
        )
        /**
         * Shorthand for the library's product type strings, compared against
         * ProductDetails.productType and passed to the queries.
         */
        internal val INAPP: String
            get() {
                return BillingClient.ProductType.INAPP
            }
        internal val SUBS: String
            get() {
                return BillingClient.ProductType.SUBS
            }
    }
}
