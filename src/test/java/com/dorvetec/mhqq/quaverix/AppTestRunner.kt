package com.dorvetec.mhqq.quaverix

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import session.UserSession
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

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

        /** Runs [block] while the server holds back its answers: each one waits for its state's lock. */
        fun <T> whileServerWaits(block: () -> T): T =
            synchronized(server.ApiServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)!!) { block() }

        /** One request to the server, as the app makes it with the signed-in user's token; its answer. */
        fun api(path: String, vararg form: Pair<String, Any>, token: String = UserSession.token): JsonObject {
            val http = URL(baseUrl + path).openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("token", token)
            http.outputStream.use { out ->
                out.write(form.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }.toByteArray())
            }
            return http.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
        }
    }
}
