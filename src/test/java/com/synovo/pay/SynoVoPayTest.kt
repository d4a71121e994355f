/*
 * Runs the payment SDK's flows against a local HTTP server that receives the notify report, and a
 * BillingClient whose testPaid flag decides whether a purchase happens. One test instead talks to
 * the server at AppTestRunner.baseUrl. Each test calls SynoVoPay.pay with an OrderRequest and
 * waits for the PayResult callback by pumping the main looper. It then checks payStatus, the JSON
 * bodies posted to /notify/google-pay, and which purchases GooglePayer still reports as owned.
 * setUp must set Const.baseUrl and the request header before SynoVoPay.init.
 */
package com.synovo.pay

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dorvetec.mhqq.quaverix.AppTestRunner
import com.dorvetec.mhqq.quaverix.AppTestRunner.Companion.api
import com.melvitix.tools.Const
import com.sun.net.httpserver.HttpServer
import com.synovo.pay.bean.OrderRequest
import com.synovo.pay.bean.PayResult
import com.synovo.pay.bean.Payment
import com.synovo.pay.bean.Product
import com.synovo.pay.bean.RequestHeader
import com.synovo.pay.bean.User
import com.synovo.pay.google.GooglePayer
import com.synovo.pay.livpay.LivPayWebActivity
import com.synovo.pay.sitobank.SitoBankWebActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppTestRunner::class)
class SynoVoPayTest {
    /**
     * Started fresh in setUp and stopped in tearDown for every test.
     */
    private lateinit var server: HttpServer

    /** What the notify endpoint received, and what it answers. */
    private val reports = CopyOnWriteArrayList<JSONObject>()
    /**
     * The body the notify handler sends back; one test switches it to REFUSED and then back to
     * SUCCESS.
     */
    private var answer = SUCCESS

    /**
     * Stays null until the pay callback runs, which is what await polls for.
     */
    private var result: PayResult? = null

    @Before
    fun setUp() {
        // Port 0 asks the system for any free port, and backlog 0 keeps the default queue length.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/notify/google-pay") { exchange ->
            reports += JSONObject(exchange.requestBody.readBytes().decodeToString())
            val reply = answer.toByteArray()
            // The HTTP status is always 200; success or refusal is carried only by the JSON body
            // in `answer`.
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        // Built from the port that was actually bound, with a trailing slash, so the SDK's
        // relative paths resolve against this server.
        Const.baseUrl = "http://${server.address.hostString}:${server.address.port}/"
        SynoVoPay.setRequestHeader(RequestHeader(token = "test-token"))
        // Called after baseUrl and the header are set; the purchase test calls it again to trigger
        // the check at start.
        SynoVoPay.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // The flag is static, so it is reset to keep a paid state from leaking into the next test.
        BillingClient.testPaid = false
        server.stop(0)
    }

    @Test
    fun googlePayWithoutPurchaseEndsUnpaid() {
        SynoVoPay.pay(activity(), order("GooglePay")) { result = it }
        await { result != null }

        // Without a purchase, the test expects status 3000 and the USER_CANCELED code, and the
        // order is still reported once.
        assertEquals(3000, result!!.payStatus)
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, result!!.details!!.code)
        assertEquals("order-1", reports.single().getString("orderSN"))
        assertTrue(ownedPurchases().isEmpty())
    }

    @Test
    fun googlePurchaseIsReportedThenConsumed() {
        BillingClient.testPaid = true
        SynoVoPay.pay(activity(), order("GooglePay")) { result = it }
        await { result != null }

        assertEquals(1000, result!!.payStatus)
        // The report carries the order number and the purchase's product id, plus the account id
        // taken from User("user-7").
        val report = reports.single()
        assertEquals("order-1", report.getString("orderSN"))
        assertEquals("coins_100", report.getJSONObject("googlePurchase").getString("productId"))
        assertEquals("user-7", report.getJSONObject("googlePurchase").getString("obfuscatedAccountId"))
        assertTrue(ownedPurchases().isEmpty())
    }

    @Test
    fun purchaseStaysUnconsumedUntilServerConfirmsItAtNextStart() {
        BillingClient.testPaid = true
        // The server answers with code 500, so the SDK has no confirmation for the purchase.
        answer = REFUSED
        SynoVoPay.pay(activity(), order("GooglePay")) { result = it }
        await { result != null }

        assertEquals(2000, result!!.payStatus)
        // An unconfirmed purchase is left unconsumed, so it is still owned.
        assertEquals(1, ownedPurchases().size)

        answer = SUCCESS
        // Calling init again reports the leftover purchase and, once the server confirms it,
        // consumes it; that report is the second one.
        SynoVoPay.init(RuntimeEnvironment.getApplication())
        await { ownedPurchases().isEmpty() }
        assertEquals(2, reports.size)
        assertEquals("order-1", reports.last().getString("orderSN"))
    }

    @Test
    fun webPayerReports200OnSuccessUrlAndSdkAsksServer() {
        val activity = activity()
        // The checkout address is passed as the payment detail and must come back unchanged as the
        // web activity's "url" extra.
        val checkout = Const.baseUrl + "checkout/pay?orderSn=order-1"
        SynoVoPay.pay(activity, order("SitoBank", checkout)) { result = it }
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(checkout, intent.getStringExtra("url"))

        val web = Robolectric.buildActivity(SitoBankWebActivity::class.java, intent).setup().get()
        // The web activity places its WebView as the first child of R.id.fl.
        val webView = web.findViewById<FrameLayout>(R.id.fl).getChildAt(0) as WebView
        assertEquals(checkout, shadowOf(webView).lastLoadedUrl)
        // Feeding the client this address makes the page finish with result code 200, after which
        // the SDK queries the server and the callback reports status 1000.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://checkout.in8pay.com/order/check?id=1"))

        assertTrue(web.isFinishing)
        assertEquals(200, shadowOf(web).resultCode)
        await { result != null }
        assertEquals(1000, result!!.payStatus)
        assertEquals("order-1", reports.single().getString("orderSN"))
    }

    @Test
    fun checkoutCancelledInTheReplacementServersPageComesBackCancelled() {
        Const.baseUrl = AppTestRunner.baseUrl
        // A login token from the remote server, which is then used for both the header and the
        // order calls.
        val token = api("tourist/login", token = "").getAsJsonObject("data").get("access_token").asString
        SynoVoPay.setRequestHeader(RequestHeader(token = token))
        for ((payer, activityClass) in listOf("LivPay" to LivPayWebActivity::class.java, "SitoBank" to SitoBankWebActivity::class.java)) {
            val order = api("order/pay", "id" to "coin_100", "payType" to payer, token = token).getAsJsonObject("data")
            val activity = activity()
            // Cleared on each pass so that await waits for this payer's callback.
            result = null
            SynoVoPay.pay(activity, order(payer, order.get("payMaxUrl").asString, order.get("orderSn").asString)) { result = it }
            await { shadowOf(activity).peekNextStartedActivity() != null }
            val web = Robolectric.buildActivity(activityClass, shadowOf(activity).nextStartedActivity).setup().get()
            val webView = web.findViewById<FrameLayout>(R.id.fl).getChildAt(0) as WebView
            // The page's Cancel link, whose answer sends the WebView on to the payer's return address.
            val page = URL(shadowOf(webView).lastLoadedUrl).readText()
            // Takes the cancel link's href from the checkout page and turns &amp; back into &.
            val cancel = URL(Regex("id=\"cancel\" href=\"([^\"]+)").find(page)!!.groupValues[1].replace("&amp;", "&"))
                .openConnection() as HttpURLConnection
            // Redirects are not followed, so the Location header of the cancel answer can be
            // handed to the WebView client.
            cancel.instanceFollowRedirects = false
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(cancel.getHeaderField("Location"))))

            assertTrue(web.isFinishing)
            // Cancelling finishes the page with result code 0, and the test expects status 3000
            // with the payer's name as the failure message.
            assertEquals(0, shadowOf(web).resultCode)
            await { result != null }
            assertEquals(payer, 3000, result!!.payStatus)
        }
    }

    @Test
    fun unknownPaymentTypeFailsAtOnce() {
        // "Cash" matches no payer, so the test expects status 2000 with the details shown and no
        // report sent.
        SynoVoPay.pay(activity(), order("Cash")) { result = it }
        await { result != null }

        assertEquals(2000, result!!.payStatus)
        assertEquals(PayResult.Details(100001, "PAY_TYPE_ERROR"), result!!.details)
        assertTrue(reports.isEmpty())
    }

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Every order uses product "coins_100" at "0.99" as an in-app product for User("user-7"); the
     * order id defaults to "order-1".
     */
    private fun order(type: String, detail: String? = null, orderId: String = "order-1") = OrderRequest(
        orderId, Payment(type, detail), Product("coins_100", "0.99", googleProductType = BillingClient.ProductType.INAPP),
        User("user-7")
    )

    @Suppress("UNCHECKED_CAST")
    private fun ownedPurchases(): List<Purchase> = runBlocking {
        GooglePayer(RuntimeEnvironment.getApplication()).queryPurchases().data as List<Purchase>
    }

    /**
     * A main-frame GET with a gesture and no headers, which is enough for
     * shouldOverrideUrlLoading.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The SDK works on IO threads and answers on the main looper, which the test drives. */
    private fun await(done: () -> Boolean) {
        // At most 400 passes of about 25 ms each, so roughly ten seconds before the test fails.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    private companion object {
        /**
         * SUCCESS carries code 200 and payStatus 1000, while REFUSED carries code 500 and null
         * data.
         */
        const val SUCCESS = """{"code":200,"msg":"success","data":{"payStatus":1000,"details":{"code":0,"msg":"ok"}}}"""
        const val REFUSED = """{"code":500,"msg":"purchase not verified","data":null}"""
    }
}
