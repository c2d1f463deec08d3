package com.bralador.bralador.activities

import android.content.Intent
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.activities.SignedInApp.findText
import com.bralador.bralador.activities.SignedInApp.runUntil
import com.bralador.bralador.activities.delete.DeleteAccountActivity
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity
import com.bralador.stubs.server.StubServer
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings list's sign out and the account deletion it opens, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val server = StubServer().start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun clickRow(activity: SettingsActivity, title: String) {
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        runUntil { true }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, title) != null }
        row.performClick()
        runUntil { true }
    }

    @Test(timeout = 90_000)
    fun signOutGoesBackToWelcomeWithTheSessionCleared() {
        val koin = SignedInApp.start(server)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        clickRow(activity, "Sign out")

        assertEquals(WelcomeScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertNull(koin.get<JWTTokenStore>().jwtToken)
    }

    private fun deleteThroughTheScreen(koin: Koin, reason: String): DeleteAccountActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        clickRow(settings, "Delete account")
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(DeleteAccountActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, opened).setup().get()
        activity.binding.etReason.setText(reason)
        shadowOf(activity).clickMenuItem(Menu.FIRST)
        runUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return activity
    }

    @Test(timeout = 90_000)
    fun aUserWhoMayDeleteTheAccountHasItDeletedAndIsSignedOut() {
        val koin = SignedInApp.start(server)
        val uid = koin.get<MyUserRepo>().myUser.value!!.id!!
        server.setUserConfig(uid, JsonParser.parseString(
            """{"flags": {"canDeleteOwnAccount": true}, "ratingTags": {"positive": [], "negative": []}}""").asJsonObject)
        CoroutineScope(Dispatchers.IO).launch { koin.get<ConfigRepo>().getUserConfig() }
        runUntil { koin.get<ConfigRepo>().canDeleteOwnAccount() }

        val activity = deleteThroughTheScreen(koin, "too busy")

        assertEquals("too busy", server.settings().deletedAccountFeedback(uid))
        assertEquals(WelcomeScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(koin.get<JWTTokenStore>().jwtToken)
    }

    @Test(timeout = 90_000)
    fun otherwiseTheDeletionIsRequestedAndTheAccountStays() {
        val koin = SignedInApp.start(server)
        val uid = koin.get<MyUserRepo>().myUser.value!!.id!!

        val activity = deleteThroughTheScreen(koin, "moving on")

        assertNull(server.settings().deletedAccountFeedback(uid))
        assertEquals("moving on", server.settings().deletionRequestFeedback(uid))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("mailto", next.data!!.scheme)
        assertNotNull(koin.get<JWTTokenStore>().jwtToken)
    }

    @Test(timeout = 90_000)
    fun theOtherRowsOpenTheirPages() {
        SignedInApp.start(server)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        fun opened(title: String): Intent {
            clickRow(activity, title)
            return shadowOf(activity).nextStartedActivity
        }
        for ((row, url) in listOf("Community guidelines" to R.string.url_community_guidelines,
                "Frequently asked questions" to R.string.faq_url, "About us" to R.string.url_about_us)) {
            val page = opened(row)
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(activity.getString(url), page.getStringExtra("URL_TO_LOAD"))
        }
        assertEquals("market://details?id=${activity.packageName}", opened("Rate us settings screen").dataString)
        assertEquals("mailto:" + activity.getString(R.string.contact_us_email), opened("Contact us").dataString)
    }

    @Test(timeout = 90_000)
    fun aFeatureRequestReachesTheServer() {
        val koin = SignedInApp.start(server)
        val uid = koin.get<MyUserRepo>().myUser.value!!.id!!
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        clickRow(settings, "Feature request settings item")
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(FeatureRequestActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(FeatureRequestActivity::class.java, opened).setup().get()
        assertEquals(false, activity.binding.frSaveTv.isEnabled)
        activity.binding.frDescriptionEt.setText("Dark mode please")
        activity.binding.frSaveTv.performClick()
        runUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val request = server.settings().featureRequests().single()
        assertEquals(listOf(uid, "Dark mode please"), listOf(request["userId"].asString, request["request"].asString))
    }
}
