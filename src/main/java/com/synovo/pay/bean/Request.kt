/*
 * Bundles an order request, an activity holder and an optional result callback.
 */
package com.synovo.pay.bean

class Request(
  var activity: WeakReferenceActivity,
  var orderRequest: OrderRequest,
  var onResult: ((PayResult) -> Unit)? = null
)
