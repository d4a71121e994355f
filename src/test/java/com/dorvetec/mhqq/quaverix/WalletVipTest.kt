package com.dorvetec.mhqq.quaverix

import com.dorvetec.mhqq.quaverix.AppHost.Companion.withText
import com.dorvetec.mhqq.quaverix.AppHost.Companion.enclosingList
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.PayDialog
import com.quaverix.mvvm.view.activity.ComicDetailActivity
import com.quaverix.mvvm.view.activity.MainActivity
import com.quaverix.mvvm.view.activity.VipActivity
import com.quaverix.mvvm.view.activity.WalletActivity
import com.synovo.pay.payermax.PayerMaxWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import session.UserSession
import java.io.File

/**
 * Wallet, VIP and coupons from the app's start: the My tab's "Top up" entry and VIP card, the
 * cashier dialog, paying through the pay SDK (the billing stand-in answers unpaid unless a test
 * makes it pay; a web payer's checkout takes no payment), and the coupon offered on leaving VIP.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalletVipTest {
    private val host = AppHost(System.getProperty("screens")?.let(::File))

    @After
    fun unpaid() {
        BillingClient.testPaid = false
        ApiServer.testPaid = false
        host.closeAll()
    }

    @Test
    fun walletListsCoinPacksAndPaymentsThatAreNotMadeBringNoCoins() {
        val wallet = openWallet()
        val texts = AppHost.texts(wallet.window.decorView)
        // Each pack's price once, with its symbol.
        assertTrue(texts.toString(), "100 Coins" in texts && listOf("$1.00", "$5.00").all { p -> texts.count { it == p } == 1 }
            && texts.none { "$$" in it || "null" in it })
        val coins = UserSession.user!!.score

        // Google Play: the purchase sheet is closed without buying.
        payFirstPack(wallet, "GooglePay")
        until { ShadowToast.getTextOfLatestToast() == wallet.getString(R.string.wallet_pay_cancelled) }

        // A web payer: its checkout page opens in the SDK's web activity and is left unpaid.
        payFirstPack(wallet, "PayerMax")
        val web = until { it is PayerMaxWebActivity } as PayerMaxWebActivity
        val page = web.findViewById<FrameLayout>(com.synovo.pay.R.id.fl).getChildAt(0) as WebView
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith(com.melvitix.tools.Const.baseUrl + "checkout/pay?orderSn="))
        // Leaving the checkout (under Robolectric a back press leaves the finishing to the system):
        // it ends and the wallet comes back.
        host.back()
        val failed = wallet.getString(R.string.wallet_pay_failed)
        until { it === wallet && failed in AppHost.texts(it.window.decorView) }

        // A purchase that Google hasn't confirmed (the billing stand-in makes up its token) is refused.
        until { failed !in AppHost.texts(wallet.window.decorView) }
        BillingClient.testPaid = true
        payFirstPack(wallet, "GooglePay")
        until { failed in AppHost.texts(wallet.window.decorView) }

        // Pulling the wallet to refresh asks the server again: no coins arrived.
        wallet.userViewModel.value.refreshUser()
        host.settle(1000)
        assertEquals(coins, UserSession.user!!.score)
        assertEquals("$coins", wallet.binding.tvScore.text.trim())
        assertTrue(dialogs(wallet).isEmpty())
    }

    @Test
    fun aPaidCoinPackBringsItsCoinsAndThePaySuccessDialog() {
        val wallet = openWallet()
        val coins = UserSession.user!!.score
        BillingClient.testPaid = true
        ApiServer.testPaid = true
        payFirstPack(wallet, "GooglePay")
        until { UserSession.user!!.score == coins + 100 && wallet.binding.tvScore.text.trim() == "${coins + 100}" }
        // The pay-success dialog recommends three comics.
        val success = until { dialogs(wallet).any { it.dialog!!.findViewById<View>(R.id.rv_recommend) != null } }
            .let { dialogs(wallet).first { it.dialog!!.findViewById<View>(R.id.rv_recommend) != null } }
        assertEquals(3, success.requireDialog().findViewById<RecyclerView>(R.id.rv_recommend).adapter!!.itemCount)
    }

    @Test
    fun vipIsBoughtOnGooglePlayAndTheUserBecomesVip() {
        val vip = openVip()
        val texts = AppHost.texts(vip.window.decorView)
        assertTrue(texts.toString(), texts.any { "VIP" in it && "month" in it })
        assertFalse(session.LoginUtils.isVip())
        BillingClient.testPaid = true
        ApiServer.testPaid = true
        // The VIP offer is a subscription: it is paid on Google Play without the cashier choice.
        vip.findViewById<View>(R.id.cl_pay).performClick()
        until { UserSession.user!!.isvip >= 2 }
        until { dialogs(vip).any { dialogTexts(it).any { t -> "VIP" in t } } }
        // At the next start the bar holds the VIP zone (home/get-list for plat 5).
        host.launch()
        val main = until(120_000) { it is MainActivity && "Hollow Crown" in AppHost.texts(it.window.decorView) } as MainActivity
        val tabs = main.findViewById<RecyclerView>(R.id.cbn)
        AppHost.tap(checkNotNull(tabs.withText("VIP")) { AppHost.texts(tabs).toString() })
        until { "VIP exclusives" in AppHost.texts(it.window.decorView) }
        // The modules below it show their comics too (the banner and "VIP exclusives" come first), and a
        // comic of the charts' first page or of "Early access" opens its detail as the feed's comics do.
        val rows = checkNotNull(main.window.decorView.withText("VIP exclusives")).enclosingList().layoutManager as LinearLayoutManager
        for ((position, comic, id) in listOf(Triple(2, "Hollow Crown", "106"), Triple(3, "Moonlit Bakery", "101"))) {
            rows.scrollToPositionWithOffset(position, 0)
            host.settle(300)
            val row = rows.findViewByPosition(position)!!
            AppHost.tap(checkNotNull(row.withText(comic, onScreen = true)) { AppHost.texts(row).toString() })
            assertEquals(id, (until { it is ComicDetailActivity } as ComicDetailActivity).intent.getStringExtra("comicDetailPageId"))
            host.back()
        }
    }

    @Test
    fun aNewUsersCouponCountsDownOnHomeAndLowersVipPrices() {
        val main = start()
        // The first coupon is received at the start and floats over the home screen, counting down.
        val float = (main.binding as databinding.MainBinding).couponFloatView
        until { float.isShown && float.binding.tvLabel.text.endsWith("S") }
        val timer = float.countdown!!
        // A second coupon event replaces the float's timer instead of adding one.
        float.setCoupon(UserSession.couponDetail!!)
        assertTrue(timer !== float.countdown)
        myTab(main)
        main.findViewById<View>(R.id.vipLayout).performClick()
        val vip = until { it is VipActivity && AppHost.texts(it.window.decorView).any { t -> "OFF" in t } } as VipActivity
        val texts = AppHost.texts(vip.window.decorView)
        assertTrue(texts.toString(), "VIP 1 month" in texts && "3.99" in texts)
        until { vip.binding.tvCountdown.text.matches(Regex("23:\\d\\d:\\d\\d")) }
        // With the coupon held, back leaves the screen without another offer.
        vip.onBackPressed()
        until { vip.isFinishing }
    }

    private fun start(): MainActivity {
        AppTestRunner.resetServer()
        host.launch()
        return until(120_000) { it is MainActivity && "Hollow Crown" in AppHost.texts(it.window.decorView) } as MainActivity
    }

    private fun myTab(main: MainActivity) {
        // My is the last tab (a welfare tab may stand before it).
        val tabs = main.findViewById<RecyclerView>(R.id.cbn)
        until { tabs.childCount > 0 && tabs.childCount == tabs.adapter!!.itemCount }
        tabs.getChildAt(tabs.childCount - 1).performClick()
        until { UserSession.user?.username != null && AppHost.texts(main.window.decorView).any { UserSession.user!!.username!! in it } }
    }

    private fun openWallet(): WalletActivity {
        val main = start()
        myTab(main)
        val menu = main.findViewById<RecyclerView>(R.id.rv_menu)
        val topUp = (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { main.getString(R.string.recharge_coin) in AppHost.texts(it) }
        topUp.performClick()
        return until { it is WalletActivity && (it.binding.payList.adapter?.itemCount ?: 0) > 0 } as WalletActivity
    }

    private fun openVip(): VipActivity {
        val main = start()
        myTab(main)
        main.findViewById<View>(R.id.vipLayout).performClick()
        return until { it is VipActivity && AppHost.texts(it.window.decorView).any { t -> "VIP" in t } } as VipActivity
    }

    /** Picks the first pack in the wallet, then [type] in the cashier dialog, and pays. */
    private fun payFirstPack(wallet: WalletActivity, type: String) {
        until { wallet.binding.payList.childCount > 0 }
        wallet.binding.payList.getChildAt(0).performClick()
        payIn(wallet, type)
    }

    private fun payIn(activity: FragmentActivity, type: String) {
        val dialog = until { dialogs(activity).any { it is PayDialog } }
            .let { dialogs(activity).first { it is PayDialog } as PayDialog }
        val root = dialog.requireDialog().window!!.decorView
        val list = root.findViewById<RecyclerView>(R.id.list)
        if (UserSession.checkoutCounters!!.none { it.type == type && it.isFirstScreenDisplay == 1 })
            root.findViewById<View>(R.id.tv_expand).performClick()
        host.settle(100)
        val index = dialog.adapter.getData().indexOfFirst { (it as CheckoutCounter).type == type }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        assertEquals(type, dialog.selectedCounter!!.type)
        root.findViewById<View>(R.id.tv_pay).performClick()
        host.settle(100)
    }

    /** AppHost.runUntil, failing with what the front screen, its dialogs and the last toast show. */
    private fun until(timeoutMs: Long = 30_000, done: (Activity) -> Boolean): Activity = try {
        host.runUntil(timeoutMs, done)
    } catch (e: IllegalStateException) {
        val front = host.front
        val shown = front?.let { AppHost.texts(it.window.decorView) + (it as FragmentActivity).let(::dialogs).flatMap(::dialogTexts) }
        throw AssertionError("${e.message}: $shown, toast ${ShadowToast.getTextOfLatestToast()}", e)
    }

    private fun dialogs(activity: FragmentActivity): List<DialogFragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .filter { it.dialog?.isShowing == true }

    private fun dialogTexts(dialog: DialogFragment): List<String> =
        dialog.dialog?.window?.decorView?.let { AppHost.texts(it) } ?: emptyList()
}
