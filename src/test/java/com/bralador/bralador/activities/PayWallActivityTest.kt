package com.bralador.bralador.activities

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestPlayStore
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.SignedInStart.runUntil
import com.bralador.bralador.billing.BillingRepo
import com.bralador.bralador.config.BraladorApplication
import com.bralador.stubs.server.StubServer
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog

/**
 * The paywall shows the server's offers with the store's prices; buying through the store stand-in
 * gets nothing (it answers unpaid), so access stays locked; a purchase that the test itself puts in
 * the store's purchase flow, and that the server verifies, grants access and closes the paywall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PayWallActivityTest {

    @get:Rule
    val app = SignedInStart()

    @After
    fun clearStore() = TestPlayStore.clearForTest()

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2400)
    }

    @Test(timeout = 120_000)
    fun offersShowAndOnlyAVerifiedPurchaseGrantsAccess() {
        app.server().settings().setOffers("Become a member", null, listOf("Unlimited chats"), listOf(JsonParser.parseString(
            """{"playstoreProductId": "yearly", "title": "Yearly", "body": "A year of membership", "terms": "Renews every year",
               "button": "Join for a year", "comparatorPlaysotreProductId": null}""").asJsonObject))
        TestPlayStore.addSubscriptionForTest("yearly", "offer-1", 59_990_000, "USD", "$59.99", "P1Y")
        val main = app.start()
        val billing = KoinPlatform.getKoin().get<BillingRepo>()

        // Instant chat's lock opens the paywall from the signed-in start (mentors/InstantChatTest); here it starts through its own getIntent.
        val activity = Robolectric.buildActivity(PayWallActivity::class.java, PayWallActivity.getIntent(main)).setup().get()
        val title = activity.findViewById<TextView>(R.id.pwTitle)
        val products = activity.findViewById<RecyclerView>(R.id.pwProductsList)
        // With no offers yet the paywall asks the store and the server once more after 8 s.
        runUntil { title.text.toString() == "Become a member" }
        assertEquals("Become a member", title.text.toString())
        layOut(activity.window.decorView)
        runUntil { layOut(activity.window.decorView); products.childCount > 0 }
        assertEquals(1, products.adapter!!.itemCount)
        // The drawn offer row shows the offer and is chosen by a tap; Purchase then shows the offer's word.
        val row = products.getChildAt(0).findViewById<View>(R.id.rootViewGroup)
        assertTrue("the offer row is drawn", row.width > 0 && row.height > 0)
        assertEquals("Yearly", row.findViewById<TextView>(R.id.lispTitle).text.toString())
        row.performClick()
        runUntil { true }
        layOut(activity.window.decorView)
        val purchase = activity.findViewById<TextView>(R.id.pwPurchaseBtn)
        assertTrue(purchase.isEnabled && purchase.width > 0)
        assertEquals("Join for a year", purchase.text.toString())

        // The store stand-in sells nothing: access stays locked and the paywall stays.
        purchase.performClick()
        runUntil { true }
        assertEquals(false, billing.hasAccess.value)
        assertFalse(activity.isFinishing)

        // The store's purchase flow ends with the purchase that the test itself sets, which the server verifies.
        TestPlayStore.sellForTest("yearly", Purchase(
            """{"packageName":"${activity.packageName}","productId":"yearly","purchaseToken":"tok-9",
               "purchaseTime":${System.currentTimeMillis()},"acknowledged":false}""", "sig"))
        app.server().registerStorePurchase("tok-9", "yearly")
        purchase.performClick()
        runUntil { activity.isFinishing }

        assertEquals(true, billing.hasAccess.value)
        assertTrue(activity.isFinishing)
        assertEquals(SuggestedConnectionsFullScreenActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test(timeout = 120_000)
    fun theViewedPaywallAndTheSignedInUserReachFirebaseAndMixpanel() {
        val main = app.start()
        Robolectric.buildActivity(PayWallActivity::class.java, PayWallActivity.getIntent(main)).setup()
        val userId = StubServer.accountUserId(SignedInStart.EMAIL)

        val firebase = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(firebase.toString(), "userId=$userId" in firebase && firebase.any { it.startsWith("event scr_paywall ") })
        // Mixpanel stores its events on its own thread, each under the user it has identified.
        fun mixpanelEvents() = SQLiteDatabase.openDatabase(main.getDatabasePath("mixpanel").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT data FROM events", null).use { rows -> generateSequence { if (rows.moveToNext()) JSONObject(rows.getString(0)) else null }.toList() }
        }
        runUntil { mixpanelEvents().any { it.getString("event") == "scr_paywall" } }
        assertEquals(userId, mixpanelEvents().single { it.getString("event") == "scr_paywall" }.getJSONObject("properties").getString("distinct_id"))
    }
}
