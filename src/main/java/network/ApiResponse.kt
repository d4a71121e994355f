package network

/**
 * One answer of Google Play or of the pay backend, as the pay SDK passes it on: the response code,
 * the data and a message. All three may be overwritten once the answer is known.
 */
data class ApiResponse(var code: Int, var data: Any?, var msg: String?)
