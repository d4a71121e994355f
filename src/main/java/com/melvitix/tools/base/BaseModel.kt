package com.melvitix.tools.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A model holds the Retrofit service of its API group; view models reach the server through it.
 */
abstract class BaseModel<A : Any> {
    abstract val api: A
}

/**
 * Base of the classes that name a server: each gives the base URL its services are built on.
 */
abstract class BaseAPI {
    abstract val baseUrl: String
}

/**
 * Runs one request on the IO dispatcher and emits its answer; a failure reaches the collector's
 * catch.
 */
fun <T> flow(request: suspend () -> T): Flow<T> =
    kotlinx.coroutines.flow.flow { emit(request()) }.flowOn(Dispatchers.IO)
