/*
 * Robolectric tests that drive the settings screen from a signed-in start against the stub server,
 * through sign out, account deletion, the linked pages, the fallback when nothing can handle
 * contact or rating, and feature requests. Each test calls openSettings, which follows the started
 * intents from the main screen to SettingsActivity and returns it with the Koin container.
 * clickRow finds a row by its visible text and taps it. The test then reads the next started
 * intent, or the token store and the server records, to check the outcome. The deletion tests
 * share deleteThroughTheScreen, which goes through the reason field, the Delete button and the
 * confirmation dialog.
 */
package com.bralador.bralador.activities

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.SignedInStart.findText
import com.bralador.bralador.SignedInStart.runUntil
import com.bralador.bralador.activities.delete.DeleteAccountActivity
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The settings list as the signed-in user reaches it (the My profile tab's settings action): sign
 * out, the account deletion it opens, its pages and the feature request, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsActivityTest {

    @get:Rule
    val app = SignedInStart()
    /**
     * Reads the stub server through the rule on each access, so it is the server of the current
     * run.
     */
    private val server get() = app.server()

    /** Signs in, taps the My profile tab and its settings action; the container of the run comes back. */
    private fun openSettings(): Pair<Koin, SettingsActivity> {
        // start signs in and returns the main activity, and the clicks below only queue intents.
        // This is why the settings screen must be built by hand from the intent they produce.
        val main = app.start()
        SignedInStart.click(main, R.id.my_profile_fragment_dest)
        shadowOf(main).clickMenuItem(R.id.action_setting_profile)
        // Pulls started intents off the application until one names SettingsActivity. Any intent
        // before it is dropped, and if the queue empties first then first throws
        // NoSuchElementException.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == SettingsActivity::class.java.name }
        // The Koin container is fetched after start, so it is the one the running app uses for its
        // repositories and token store.
        return KoinPlatform.getKoin() to Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
    }

    private fun clickRow(activity: SettingsActivity, title: String) {
        // The settings list is taken to be the first child of the content view.
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // A RecyclerView creates no child views until it is laid out, so the list is measured and
        // laid out here at a fixed 1080 by 2400 before its rows are searched.
        runUntil { true }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        // Searches only the rows laid out in that 2400-pixel height. If no row shows the title,
        // first throws and the test fails.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, title) != null }
        row.performClick()
        runUntil { true }
    }

    @Test(timeout = 90_000)
    fun signOutGoesBackToWelcomeWithTheSessionCleared() {
        val (koin, activity) = openSettings()

        clickRow(activity, "Sign out")

        // nextStartedActivity removes the intent it returns, so each assertion on an intent
        // consumes it.
        assertEquals(WelcomeScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // Sign out must also leave the stored JWT null, not only leave the screen.
        assertNull(koin.get<JWTTokenStore>().jwtToken)
    }

    private fun deleteThroughTheScreen(settings: SettingsActivity, reason: String): DeleteAccountActivity {
        clickRow(settings, "Delete account")
        // Opening the deletion screen is asserted before it is built from that same intent.
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(DeleteAccountActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, opened).setup().get()
        activity.binding.etReason.setText(reason)
        // Waits until a view with the text Delete exists before tapping it.
        runUntil { findText(activity.window.decorView, "Delete") != null }
        findText(activity.window.decorView, "Delete")!!.performClick()
        // The confirmation dialog appears only after the Delete tap, and its positive button
        // carries out the deletion.
        runUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // peek leaves the intent queued, so the calling test can still consume it with
        // nextStartedActivity.
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return activity
    }

    @Test(timeout = 90_000)
    fun aUserWhoMayDeleteTheAccountHasItDeletedAndIsSignedOut() {
        val (koin, settings) = openSettings()
        val uid = koin.get<MyUserRepo>().myUser.value!!.id!!
        // The server grants canDeleteOwnAccount to this user only. The ratingTags object sits
        // beside the flag in the same user config.
        server.setUserConfig(uid, JsonParser.parseString(
            """{"flags": {"canDeleteOwnAccount": true}, "ratingTags": {"positive": [], "negative": []}}""").asJsonObject)
        // The invalidation runs before the fetch in the same coroutine, and runUntil then waits
        // until the repository reports the flag. The deletion screen will then see the granted
        // permission.
        CoroutineScope(Dispatchers.IO).launch { koin.get<ConfigRepo>().run { invalidateUserConfig(); getUserConfig() } }
        runUntil { koin.get<ConfigRepo>().canDeleteOwnAccount() }

        val activity = deleteThroughTheScreen(settings, "too busy")

        // With the permission, the reason reaches the server as deleted-account feedback, and the
        // session is cleared as in sign out.
        assertEquals("too busy", server.settings().deletedAccountFeedback(uid))
        assertEquals(WelcomeScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(koin.get<JWTTokenStore>().jwtToken)
    }

    @Test(timeout = 90_000)
    fun otherwiseTheDeletionIsRequestedAndTheAccountStays() {
        val (koin, settings) = openSettings()
        val uid = koin.get<MyUserRepo>().myUser.value!!.id!!

        val activity = deleteThroughTheScreen(settings, "moving on")

        // Without the flag, the server holds no deleted-account record, but it records the reason
        // as a deletion request. The screen goes on to a mailto view intent and keeps the JWT.
        assertNull(server.settings().deletedAccountFeedback(uid))
        assertEquals("moving on", server.settings().deletionRequestFeedback(uid))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("mailto", next.data!!.scheme)
        assertNotNull(koin.get<JWTTokenStore>().jwtToken)
    }

    @Test(timeout = 90_000)
    fun theOtherRowsOpenTheirPages() {
        val (_, activity) = openSettings()
        // Each call taps one row and consumes the intent that the tap started.
        fun opened(title: String): Intent {
            clickRow(activity, title)
            return shadowOf(activity).nextStartedActivity
        }
        // Each of these three rows opens WebViewActivity with the URL_TO_LOAD extra equal to the
        // string resource it is paired with.
        for ((row, url) in listOf("Community guidelines" to R.string.url_community_guidelines,
                "Frequently asked questions" to R.string.faq_url, "About us" to R.string.url_about_us)) {
            val page = opened(row)
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(activity.getString(url), page.getStringExtra("URL_TO_LOAD"))
        }
        // The terms page is the one the server's user config names.
        assertEquals("https://legal.example.org/privacy", opened("Terms and privacy").getStringExtra("URL_TO_LOAD"))
        assertEquals("market://details?id=${activity.packageName}", opened("Rate us settings screen").dataString)
        assertEquals("mailto:" + activity.getString(R.string.contact_us_email), opened("Contact us").dataString)
    }

    @Test(timeout = 90_000)
    fun contactAndRateUsOnAPhoneWithoutMailOrStoreAppKeepTheSettingsOpen() {
        val (_, activity) = openSettings()
        // Only the app's own screens resolve: no mail app, no store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        clickRow(activity, "Contact us")
        clickRow(activity, "Rate us settings screen")
        assertFalse(activity.isFinishing)
    }

    @Test(timeout = 90_000)
    fun aFeatureRequestReachesTheServer() {
        val (koin, settings) = openSettings()
        val uid = koin.get<MyUserRepo>().myUser.value!!.id!!
        clickRow(settings, "Feature request settings item")
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(FeatureRequestActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(FeatureRequestActivity::class.java, opened).setup().get()
        // Save starts disabled and is tapped only after a description has been typed.
        assertEquals(false, activity.binding.frSaveTv.isEnabled)
        activity.binding.frDescriptionEt.setText("Dark mode please")
        activity.binding.frSaveTv.performClick()
        runUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // single fails unless the server holds exactly one feature request, which must carry this
        // user's id and the typed text.
        val request = server.settings().featureRequests().single()
        assertEquals(listOf(uid, "Dark mode please"), listOf(request["userId"].asString, request["request"].asString))
    }
}
