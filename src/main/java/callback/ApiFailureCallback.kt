package callback

/**
 * Receives the Throwable of a request that failed before any answer arrived.
 */
interface ApiFailureCallback {
    fun onFail(e: Throwable)
}
