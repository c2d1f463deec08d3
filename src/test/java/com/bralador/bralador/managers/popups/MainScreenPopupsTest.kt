/*
 * Drives the main screen's popup flow end to end under Robolectric. A MockWebServer answers
 * /api/clientPopup with the JSON in popup and any other path with an empty object, counting those
 * others apart. The app's full module list is restarted against that server. Each popup test
 * launches a resumed activity, calls the view model's onHandleIntentDone, then polls until the
 * expected dialog or started activity appears. The last test checks the foreground tracker as one
 * activity hands over to the next.
 */
package com.bralador.bralador.managers.popups

import android.app.Application
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.analytics.catalog.SchemaModules
import com.bralador.bralador.core.logger.LoggerImpl
import com.bralador.bralador.di.koin.modulesList
import com.bralador.bralador.managers.foreground.ForegroundManager
import com.bralador.bralador.managers.logger.CrashlyticsCustomLogger
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.ui.aggregated_architecture.humana.HumanaLandeNiaDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebSurveyActivity
import com.bralador.bralador.viewModels.MainNavViewModelImpl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import survey.WebSurveyDisplayData
import java.time.Duration

/**
 * After the app launches, the main screen's view model has the popup manager fetch the client
 * popup from the server and, two seconds later, open what its type asks for on the screen in front;
 * the popup is shown once per process. Runs on the app's own container, pointed at a local server.
 */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class MainScreenPopupsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Body the dispatcher returns for /api/clientPopup; it is read at dispatch time, so each test
     * sets it before the view model triggers the fetch.
     */
    private var popup = ""
    /**
     * Recomputed on each read as all requests the server saw minus those the dispatcher counted
     * for other paths; for example, 3 requests of which 2 went elsewhere gives 1 popup fetch.
     */
    private val popupRequests get() = server.requestCount - otherRequests
    private var otherRequests = 0

    @Before
    fun start() {
        // Routes on the exact path, and RecordedRequest.path includes any query string, so a popup
        // call carrying a query would fall to the empty-object branch and count as another
        // request.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/api/clientPopup") MockResponse().setBody(popup)
                else MockResponse().setBody("{}").also { otherRequests++ }
        }
        server.start()
        // Writes an ANDROID_ID before the container starts, so the app's device id lookup finds a
        // value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Stores the server's root URL as the custom base URL before the container is restarted
        // below, so the network definitions it builds use this server.
        SharedPrefsUtils(app, LoggerImpl(CrashlyticsCustomLogger())).setCustomBaseUrl(server.url("/").toString())
        stopKoin() // the Application has started its own container
        // Restarted with the full module lists, so every definition is built after the ANDROID_ID
        // and base URL above are in place; the unchecked cast is why the class suppresses
        // UNCHECKED_CAST.
        startKoin {
            androidContext(app)
            modules(SchemaModules.modules as List<Module> + modulesList) // as the Application starts it
        }
    }

    @After
    fun stop() {
        // Stops the global container so the next test's startKoin does not find one already
        // running, which Koin rejects.
        stopKoin()
        server.shutdown()
    }

    /** The main screen in front, and its view model built as the container builds it. */
    private fun launchMainScreen(): Pair<AppCompatActivity, MainNavViewModelImpl> {
        val koin = KoinPlatform.getKoin()
        koin.get<ForegroundManager>() // follows the activities from here on
        // Built after the ForegroundManager exists, so its activity callbacks see this activity
        // reach resumed.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        // The view model is resolved from the container with the single parameter false, as its
        // definition takes.
        return activity to koin.get { parametersOf(false) }
    }

    /** Lets the fetch (on the network), the 2 s wait and the showing (on the main looper) run. */
    private fun runUntil(done: () -> Boolean) {
        // A 10 s cap ends the loop when the condition never comes true, and the assertion that
        // follows then fails instead of the test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each pass advances the paused main looper's clock by 100 ms, so the 2 s delay
            // elapses after about 20 passes; the real sleep gives the network thread time to
            // deliver the response.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Collects the text of every TextView under the view, depth first; other views add nothing, so
     * the dialog's title can be found without knowing its layout ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theConfiguredAnnouncementOpensOnceOnTheMainScreen() {
        // The title in this JSON is the text the assertion below looks for among the dialog's
        // views.
        popup = """{"type": "ACTIONABLE_DIALOG", "actionableDialog": {"id": "a1", "title": "New groups",
            "body": "Come and see", "action": {"text": "Open"}, "isDismissible": true, "context": "home"}}"""
        val (activity, viewModel) = launchMainScreen()

        // Hands over the activity's fragment manager, under which the dialog is later found by its
        // tag.
        viewModel.onHandleIntentDone(activity.supportFragmentManager)
        runUntil { activity.supportFragmentManager.findFragmentByTag("AnnouncementDialogFragment") != null }

        val dialog = activity.supportFragmentManager.findFragmentByTag("AnnouncementDialogFragment") as DialogFragment
        assertEquals(true, "New groups" in texts(dialog.requireView()))
        // Exactly one popup fetch for this launch.
        assertEquals(1, popupRequests)

        // A later return to the main screen in the same process neither fetches nor shows it again.
        dialog.dismissAllowingStateLoss()
        // Runs the pending dismissal, so the tag lookup below no longer finds the first dialog.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onHandleIntentDone(activity.supportFragmentManager)
        // Waits for either a second fetch or a dialog under the tag; with neither, the loop runs
        // to its 10 s cap before the checks.
        runUntil { popupRequests > 1 || activity.supportFragmentManager.findFragmentByTag("AnnouncementDialogFragment") != null }
        assertEquals(1, popupRequests)
        assertNull(activity.supportFragmentManager.findFragmentByTag("AnnouncementDialogFragment"))
    }

    @Test
    fun anEvaluationSurveyOpensTheWebSurvey() {
        // Survey JSON with no landeNia block, so the expected result is the web survey activity
        // starting directly.
        popup = """{"type": "EVALUATION_SURVEY", "evaluationSurveyInfo": {"survey": {"type": "WEB",
            "webSurvey": {"surveyId": "s1", "url": "https://example.com/s1", "title": "How are you?"}}}}"""
        val (activity, viewModel) = launchMainScreen()

        viewModel.onHandleIntentDone(activity.supportFragmentManager)
        // peekNextStartedActivity leaves the intent queued for nextStartedActivity to take below.
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebSurveyActivity::class.java.name, started.component!!.className)
        // Read as Parcelable and then cast, so an extra of another type fails here with a
        // ClassCastException.
        val data = started.getParcelableExtra<Parcelable>("ARG_WEB_SURVEY_DISPLAY_DATA") as WebSurveyDisplayData
        // Comparing one list reports all three fields together when any of them differs.
        assertEquals(listOf("s1", "https://example.com/s1", "How are you?"), listOf(data.surveyId, data.url, data.title))
    }

    @Test
    fun anEvaluationSurveyWithAnIntroductionShowsItFirst() {
        // The same kind of survey with a landeNia block beside it; the test expects that block's
        // dialog first.
        popup = """{"type": "EVALUATION_SURVEY", "evaluationSurveyInfo": {"landeNia": {"title": "Two minutes?",
            "body": "Tell us"}, "survey": {"type": "WEB", "webSurvey": {"surveyId": "s1", "url": "https://example.com/s1"}}}}"""
        val (activity, viewModel) = launchMainScreen()

        viewModel.onHandleIntentDone(activity.supportFragmentManager)
        runUntil { activity.supportFragmentManager.findFragmentByTag("HumanaLandeNiaDialogFragment") != null }

        // as? yields null for a fragment of another class, so this checks both the tag and the
        // type.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("HumanaLandeNiaDialogFragment") as? HumanaLandeNiaDialogFragment)
        // nextStartedActivity is null when no activity has been started, so the survey has not
        // opened alongside the dialog.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theAppStaysInFrontWhileTheMainScreenOpensAnother() {
        // Resolved before any activity is built, so it observes every lifecycle step below.
        val foregroundManager = KoinPlatform.getKoin().get<ForegroundManager>()
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume()

        // As on a device: the main screen pauses, the next one comes up, then the main screen stops.
        main.pause()
        // A pause alone still counts as foreground.
        assertEquals(true, foregroundManager.isInForeground)
        val next = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume()
        main.stop()

        assertEquals(true, foregroundManager.isInForeground)
        // After the hand-over the tracker reports the newer activity, not the stopped one.
        assertEquals(next.get(), foregroundManager.currentActivity)
    }
}
