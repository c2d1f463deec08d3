/*
 * Runs the app from the signed-in start against the stub server and checks the web screens it
 * opens. openOffered is the shared path: start, wait for the realtime client to join the user's
 * channel, take the activity start that the popup records, build that activity from its intent and
 * wait for its WebView to get a URL. submit then posts the page's form straight to the stub
 * server, whose completion event must reach the open screen. The other tests show the pre-screen
 * dialog directly, follow an account still to onboard, and feed WebViewClient errors by hand.
 */
package com.bralador.bralador.ui.aggregated_architecture.typeform

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import app.navigation.WebPreScreenDisplayOptions
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.SignedInStart.runUntil
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.ui.aggregated_architecture.survey.WEB_SURVEY_CLOSE_DELAY_MS
import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebSurveyActivity
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.utils.ON_BOARDING_MAX_STEPS_WITH_SURVEY
import com.bralador.bralador.utils.getOnBoardingAmountSteps
import com.bralador.stubs.server.StubServer
import com.bralador.stubs.server.SurveyRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Web pages that the server offers as the main screen's popup, from the signed-in start: a web screen
 * (typeform) and a web survey open the page that the stub server serves, and once the page is submitted
 * the server's completion event, on the user's own realtime channel, closes the screen a moment later.
 * A web screen of the onboarding's pre-intro opens at the launcher of an account still to onboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class WebScreenActivityTest {

    @get:Rule
    val app = SignedInStart()

    /** Signs in with the realtime client joined to the user's channel; the screen that the popup opens, and its page. */
    private fun <T : Activity> openOffered(type: Class<T>): Pair<T, String> {
        val realtime = app.server().realtime()
        app.start()
        // The completion event travels on this presence channel, so the subscription must exist
        // before any submit or the event is sent before anyone listens.
        runUntil { realtime.isSubscribed("presence-me." + StubServer.accountUserId(SignedInStart.EMAIL)) }
        // Once the launch is handled the main screen has the popup manager open the server's popup.
        val started = shadowOf(RuntimeEnvironment.getApplication() as Application)
        // Robolectric records started activities instead of launching them; the start is consumed
        // here and the activity is created from its intent below.
        runUntil { started.peekNextStartedActivity() != null }
        val intent = started.nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        val webView = shadowOf(screen.findViewById<WebView>(R.id.webView))
        runUntil { webView.lastLoadedUrl != null }
        // The shadow WebView only records the URL it was given, so the page is fetched over HTTP
        // to check that the stub served a form.
        assertTrue(URL(webView.lastLoadedUrl).readText().contains("<form"))
        return screen to webView.lastLoadedUrl
    }

    /** The page's submit. */
    private fun submit(url: String) = (URL(url).openConnection() as HttpURLConnection).run {
        // Posts a form body to the page's URL as its form would, and requires the stub to accept
        // it with 200.
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write("answer=Fine".toByteArray()) }
        assertEquals(200, responseCode)
    }

    /**
     * The timeout bounds the whole test, network and waits included, so a hang fails instead of
     * blocking the run.
     */
    @Test(timeout = 90_000)
    fun theServersFormOpensAndTheScreenClosesOnceItIsCompleted() {
        app.server().surveys().offerWebScreen(SignedInStart.EMAIL, "f1", "Tell us more")
        val (screen, url) = openOffered(WebScreenActivity::class.java)
        assertTrue(url, url.startsWith(app.server().baseUrl() + "/forms/f1"))

        submit(url)
        // Closing does not happen within the submit: the event arrives later, so the screen is
        // still open here and runUntil waits for it.
        assertFalse(screen.isFinishing)
        runUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    @Test(timeout = 90_000)
    fun thePreScreenShowsItsTitleAndItsBody() {
        val main = app.start()
        val dialog = WebScreenDialogFragment().apply {
            arguments = Bundle().apply {
                // The body ends in a space that the expected text below lacks, so the dialog must
                // show it trimmed.
                putParcelable("WEB_PRE_SCREEN_DISPLAY_OPTIONS", WebPreScreenDisplayOptions("Before you start", "A few questions ", null, false, false, null))
            }
        }
        dialog.show(main.supportFragmentManager, "WebScreenDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Before you start", dialog.requireView().findViewById<TextView>(R.id.wpsTitle).text.toString())
        assertEquals("A few questions", dialog.requireView().findViewById<TextView>(R.id.wpsBody).text.toString())
    }

    @Test(timeout = 90_000)
    fun anAccountStillToOnboardMeetsItsPreIntroAtTheLauncherAndItsSurveyStep() {
        val server = app.server()
        // The account must onboard, so the PRE_INTRO web screen opens at the launcher instead of
        // as the main screen's popup.
        server.setNotOnboarded(SignedInStart.EMAIL)
        server.surveys().addSurvey("s1", "How are you?", null, true, SurveyRoutes.question("q1", "Your mood?", "FREE_TEXT", false, false, null))
        server.surveys().offer(SignedInStart.EMAIL, "s1", null, null)
        server.surveys().offerWebScreen(SignedInStart.EMAIL, "f2", "Before we start", "PRE_INTRO")

        // start gets a predicate on the intents the launch starts and yields the web screen's one.
        val intent = app.start { it.component?.className == WebScreenActivity::class.java.name }
        val screen = Robolectric.buildActivity(WebScreenActivity::class.java, intent).setup().get()
        val webView = shadowOf(screen.findViewById<WebView>(R.id.webView))
        runUntil { webView.lastLoadedUrl != null }
        assertTrue(webView.lastLoadedUrl, webView.lastLoadedUrl.startsWith(server.baseUrl() + "/forms/f2"))
        // The onboarding after it counts the survey's step.
        assertEquals(ON_BOARDING_MAX_STEPS_WITH_SURVEY, getOnBoardingAmountSteps(KoinPlatform.getKoin().get<ConfigRepo>().onBoardingDataResponse))
    }

    @Test(timeout = 90_000)
    fun theServersWebSurveyClosesShortlyAfterItIsCompleted() {
        app.server().surveys().offerWebSurvey(SignedInStart.EMAIL, "ws1", "How are you?")
        val (screen, url) = openOffered(WebSurveyActivity::class.java)
        assertTrue(url, url.startsWith(app.server().baseUrl() + "/websurveys/ws1"))
        assertEquals("How are you?", screen.supportActionBar!!.title)

        submit(url)
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 5_000
        // The event reaches the main looper from another thread; this waits up to 5 s for work to
        // be queued there, since idling an empty looper would advance the clock before the close
        // is scheduled.
        while (System.currentTimeMillis() < deadline && looper.isIdle) Thread.sleep(10) // the event hops threads
        // With the close due WEB_SURVEY_CLOSE_DELAY_MS after the event, the clock first stops 100
        // ms short of it with the screen open, then moves 200 ms on, 100 ms past it, when the
        // screen must be finishing.
        looper.idleFor(Duration.ofMillis(WEB_SURVEY_CLOSE_DELAY_MS - 100))
        assertFalse(screen.isFinishing)
        looper.idleFor(Duration.ofMillis(200))
        assertTrue(screen.isFinishing)
    }

    @Test(timeout = 90_000)
    fun aWebSurveyWhosePageFailsToLoadCloses() {
        app.server().surveys().offerWebSurvey(SignedInStart.EMAIL, "ws2", "How are you?")
        val (screen, _) = openOffered(WebSurveyActivity::class.java)
        val webView = screen.findViewById<WebView>(R.id.webView)
        assertFalse(screen.isFinishing)
        // The shadow WebView loads nothing, so errors are delivered by calling its client
        // directly; with a null request the screen finishes.
        shadowOf(webView).webViewClient.onReceivedError(webView, null, null)
        assertTrue(screen.isFinishing)
    }

    @Test(timeout = 90_000)
    fun aWebSurveyWhoseImageFailsToLoadStaysOpen() {
        app.server().surveys().offerWebSurvey(SignedInStart.EMAIL, "ws3", "How are you?")
        val (screen, url) = openOffered(WebSurveyActivity::class.java)
        val webView = screen.findViewById<WebView>(R.id.webView)
        // A request for a subresource of the page, with isForMainFrame false, so its failure is
        // not the page's own.
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("$url/logo.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Both the generic and the HTTP error arrive for the image, with null error and response,
        // and neither may close the screen.
        shadowOf(webView).webViewClient.onReceivedError(webView, image, null)
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, image, null)
        assertFalse(screen.isFinishing)
    }
}
