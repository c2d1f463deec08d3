/*
 * Robolectric tests drive the signed-in app against a stub server. Each test seeds the account's
 * wellness profile on the server, opens the My profile tab through openMyWellnessProfile, taps a
 * list row and checks which survey activity, if any, was started. The `app` rule supplies both the
 * started app and the stub server, and `until` polls a condition between idle passes so
 * asynchronous loads can settle. Started activities are read from the application's shadow, which
 * is drained before each tap so that only intents caused by the tap are seen.
 */
package com.bralador.bralador.ui.aggregated_architecture.wellness_profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.SignedInStart.runUntil
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.ui.aggregated_architecture.survey.KEY_EVALUATION_SURVEY
import com.bralador.bralador.ui.aggregated_architecture.survey.SurveyActivity
import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebSurveyActivity
import com.bralador.stubs.server.StubServer
import com.bralador.stubs.server.SurveyRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import survey.WebSurveyDisplayData
import java.net.HttpURLConnection
import java.net.URL

/**
 * The My profile tab's wellness section from the signed-in start: the profile's title and items as
 * the server holds them; a tapped item opens the evaluation survey the server offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class WellnessProfileTest {

    @get:Rule
    val app = SignedInStart()

    /**
     * Checks `done` after each of up to 10 idle passes, so it evaluates the condition at most 11
     * times. It returns the last result instead of throwing, so callers wrap it in assertTrue.
     */
    private fun until(done: () -> Boolean): Boolean {
        repeat(10) { if (done()) return true; SignedInStart.idle() }
        return done()
    }

    /** The My profile tab, once its wellness section shows the title and that many items. */
    private fun openMyWellnessProfile(items: Int): RecyclerView {
        val main = app.start()
        SignedInStart.click(main, R.id.my_profile_fragment_dest)
        // A lambda rather than a value, so each poll looks the view up again: it may not exist
        // until the tab's fragment is shown, which the `?.` below tolerates.
        val title = { main.findViewById<TextView>(R.id.fwpTitleTv) }
        assertTrue(until { title()?.isShown == true && title()!!.text.toString() == "My wellness" })
        val list = main.findViewById<RecyclerView>(R.id.fwpRecyclerView)
        // Requires laid-out children as well as adapter items, so the getChildAt calls that follow
        // return real rows rather than null.
        assertTrue(until { list.adapter?.itemCount == items && list.childCount == items })
        return list
    }

    @Test
    fun theSectionShowsMyWellnessProfileAndAnItemOpensTheOfferedSurvey() {
        // Seeds a profile titled "My wellness" with 3 items for the account behind
        // SignedInStart.EMAIL, before the tab is opened.
        app.server().profiles().setWellnessProfile(StubServer.accountUserId(SignedInStart.EMAIL), "My wellness", 3)
        val items = openMyWellnessProfile(3)

        // The server offers a survey now; the tapped item loads it and it opens.
        app.server().surveys().addSurvey("s-1", "How are you?", null, true,
            SurveyRoutes.question("q-1", "How do you feel?", "FREE_TEXT", false, false, null))
        app.server().surveys().offer(SignedInStart.EMAIL, "s-1", null, null)
        // The shadow application records every startActivity intent; the loop on the next line
        // consumes any recorded during start-up.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        while (started.nextStartedActivity != null) Unit
        items.getChildAt(1).performClick()
        // peek leaves the intent in place, so the nextStartedActivity call below still returns it.
        assertTrue(until { started.peekNextStartedActivity() != null })
        val intent = started.nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, intent.component?.className)
        assertEquals("s-1", intent.getParcelableExtra<EvaluationSurveyDto>(KEY_EVALUATION_SURVEY)?.survey?.id)
        // The tapped item's progress is gone once the survey has loaded.
        assertEquals(View.GONE, items.getChildAt(1).findViewById<View>(R.id.isProgressBar).visibility)
    }

    /**
     * Two minutes, since this test also waits on a realtime subscription and a real HTTP round
     * trip.
     */
    @Test(timeout = 120_000)
    fun withNoSurveyOfferedAnItemOpensNothingAndAnOfferedWebSurveyOpensAndOnceSubmittedReloadsTheProfile() {
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        app.server().profiles().setWellnessProfile(me, "My wellness", 2)
        val realtime = app.server().realtime()
        val items = openMyWellnessProfile(2)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        while (started.nextStartedActivity != null) Unit
        items.getChildAt(0).performClick()
        // A single idle pass gives the tap's request a chance to run before checking that nothing
        // opened.
        SignedInStart.idle()
        assertEquals(null, started.nextStartedActivity)
        // The row's progress bar must return to GONE even when there is no survey to open.
        assertTrue(until { items.getChildAt(0).findViewById<View>(R.id.isProgressBar).visibility == View.GONE })

        // The web survey is offered only after the empty case, so the same row now opens it.
        app.server().surveys().offerWebSurvey(SignedInStart.EMAIL, "w-1", "Check in")
        items.getChildAt(0).performClick()
        assertTrue(until { started.peekNextStartedActivity() != null })
        val intent = started.nextStartedActivity
        assertEquals(WebSurveyActivity::class.java.name, intent.component?.className)
        val survey = intent.getParcelableExtra<WebSurveyDisplayData>("ARG_WEB_SURVEY_DISPLAY_DATA")!!
        assertEquals("w-1", survey.surveyId)

        // The page's submission is told to my realtime channel, and the section loads my profile again.
        runUntil { realtime.isSubscribed("presence-me.$me") }
        // Raising the server's profile from 2 to 3 items makes the reload observable as a change
        // in the item count.
        app.server().profiles().setWellnessProfile(me, "My wellness", 3)
        (URL(survey.url).openConnection() as HttpURLConnection).run {
            // A form-style POST to the page URL carried in the intent stands in for the user
            // submitting the web survey.
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("answer=Fine".toByteArray()) }
            assertEquals(200, responseCode)
        }
        // runUntil keeps running the app until the adapter reflects the 3-item profile, and the
        // next line asserts it.
        runUntil { items.adapter?.itemCount == 3 }
        assertEquals(3, items.adapter?.itemCount)
    }
}
