/*
 * Stand-in for the Kotlin extensions of Google Play Billing (billing-ktx): the suspend calls that
 * GooglePayer makes and the results they return, answered from the purchases that the stand-in
 * BillingClient holds (none unless a test has set BillingClient.testPaid).
 */
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val productDetailsList = params.productList.map { ProductDetails(it.productId, it.productType) }
    return ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), productDetailsList)
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val purchasesList = BillingClient.owned.filter { it.productType == params.productType }
    return PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), purchasesList)
}

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val consumed = BillingClient.owned.removeIf { it.purchaseToken == params.purchaseToken }
    val code = if (consumed) BillingClient.BillingResponseCode.OK else BillingClient.BillingResponseCode.ITEM_NOT_OWNED
    return ConsumeResult(BillingResult(code), params.purchaseToken)
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val purchase = BillingClient.owned.firstOrNull { it.purchaseToken == params.purchaseToken }
        ?: return BillingResult(BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
    purchase.acknowledged = true
    return BillingResult(BillingClient.BillingResponseCode.OK)
}
