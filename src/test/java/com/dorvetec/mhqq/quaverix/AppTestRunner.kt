package com.dorvetec.mhqq.quaverix

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs the app's tests against the replacement API server from stubs/server: the server is
 * started once, outside Robolectric's sandbox (tests and app share that one copy), and the app's
 * one base-URL setting points at it.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        checkNotNull(baseUrl)
    }

    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("server.")
            .build()

    companion object {
        // The sandbox loads this class again: it keeps the server that the runner started, whose
        // address the app has already read.
        val baseUrl: String = System.getProperty("app.baseUrl")
            ?: server.ApiServer.start(0).also { System.setProperty("app.baseUrl", it) }

        /** Fresh seeded server state, on the same address. */
        fun resetServer() {
            server.ApiServer.reset()
        }
    }
}
