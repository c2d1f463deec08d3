package com.bralador.bralador.ui.aggregated_architecture.survey

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.JsonParser
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.SignedInStart.findText
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.ui.aggregated_architecture.humana.HumanaLandeNiaDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import com.bralador.stubs.server.SurveyRoutes.question
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration

/**
 * The in-app survey that the server offers as the main screen's popup, from the signed-in start:
 * each question of the server's survey in turn, each answer sent to the server, a required answer
 * not skippable, a number outside the question's range refused, then the end screen and back to
 * the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class SurveyActivityTest {

    @get:Rule
    val app = SignedInStart()

    @Test
    fun theSurveyAsksEachQuestionInTurnAndSendsTheAnswers() {
        val surveys = app.server().surveys()
        surveys.addSurvey(
            "s1", "How are you?", "Thank you!", false,
            question("q1", "How do you feel?", "TEXT_OPTIONS_ONLY", false, false, null, "a1=Good", "a2=Tired"),
            question("q1b", "What helps?", "TEXT_OPTIONS_ONLY", false, true, null, "b1=Walks", "b2=Music", "b3=Tea"),
            question("q2", "Hours of sleep?", "NUMERIC_AND_TEXT_OPTIONS", false, false, intArrayOf(0, 24)),
            question("q3", "Anything else?", "FREE_TEXT", true, false, null),
        )
        surveys.offer(SignedInStart.EMAIL, "s1", null, null)
        app.start()

        // Once the launch is handled the main screen has the popup manager fetch the client popup
        // and open it on the screen in front.
        val started = shadowOf(RuntimeEnvironment.getApplication() as Application)
        waitFor { started.peekNextStartedActivity() != null }
        val intent = started.nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, intent.component!!.className)
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        SignedInStart.idle()
        val next = survey.findViewById<View>(R.id.bt_next)

        // A required single choice: Next stays disabled until an option is chosen; the tap goes on.
        assertEquals("How do you feel?", survey.findViewById<TextView>(R.id.title).text.toString())
        assertFalse(next.isEnabled)
        (findText(survey.findViewById(R.id.rv_survey), "Good")!!.parent as View).performClick()
        SignedInStart.idle()

        // A required multiple choice: Next is on once something is chosen, off when it is unchosen again.
        assertEquals("What helps?", survey.findViewById<TextView>(R.id.title).text.toString())
        assertFalse(next.isEnabled)
        (findText(survey.findViewById(R.id.rv_survey), "Walks")!!.parent as View).performClick()
        (findText(survey.findViewById(R.id.rv_survey), "Tea")!!.parent as View).performClick()
        (findText(survey.findViewById(R.id.rv_survey), "Walks")!!.parent as View).performClick()
        (findText(survey.findViewById(R.id.rv_survey), "Tea")!!.parent as View).performClick()
        assertFalse(next.isEnabled)
        (findText(survey.findViewById(R.id.rv_survey), "Walks")!!.parent as View).performClick()
        (findText(survey.findViewById(R.id.rv_survey), "Music")!!.parent as View).performClick()
        next.performClick()
        SignedInStart.idle()

        // A number outside the question's range is refused with its error; one inside goes on.
        assertEquals("Hours of sleep?", survey.findViewById<TextView>(R.id.title).text.toString())
        survey.findViewById<TextView>(R.id.sdlNumericEditText).text = "30"
        next.performClick()
        assertEquals(View.VISIBLE, survey.findViewById<View>(R.id.sdlEditTextErrorMessage).visibility)
        survey.findViewById<TextView>(R.id.sdlNumericEditText).text = "7"
        next.performClick()
        SignedInStart.idle()

        // The last, optional question sends its text, and the end screen shows the survey's message.
        assertEquals("Anything else?", survey.findViewById<TextView>(R.id.title).text.toString())
        survey.findViewById<TextView>(R.id.sdlFreeEditText).text = "Fine"
        next.performClick()
        SignedInStart.idle()
        assertNotNull(findText(survey.window.decorView, "Thank you!"))
        val answers = surveys.answers(SignedInStart.EMAIL)
        assertEquals("[\"a1\"]", answers["q1"]!!.get("selectedAnswerIds").toString())
        assertEquals("[\"b1\",\"b2\"]", answers["q1b"]!!.get("selectedAnswerIds").toString())
        assertEquals(7, answers["q2"]!!.get("numericAnswer").asInt)
        assertEquals("Fine", answers["q3"]!!.get("freeText").asString)

        // A moment later the survey closes onto the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { survey.isFinishing }
        assertTrue(survey.isFinishing)
        assertEquals(MainNavActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun theSurveysIntroductionShowsFirstAndItsNextOpensTheSurvey() {
        val surveys = app.server().surveys()
        surveys.addSurvey("s2", "Quick check", null, true,
            question("q1", "Mood?", "TEXT_OPTIONS_ONLY", false, false, null, "a1=Good"))
        surveys.offer(SignedInStart.EMAIL, "s2", "Two minutes?", "Tell us how you are")
        val main = app.start()
        waitFor { main.supportFragmentManager.findFragmentByTag("HumanaLandeNiaDialogFragment") != null }
        val intro = main.supportFragmentManager.findFragmentByTag("HumanaLandeNiaDialogFragment") as HumanaLandeNiaDialogFragment
        assertNotNull(findText(intro.requireView(), "Two minutes?"))
        val started = shadowOf(RuntimeEnvironment.getApplication() as Application)
        assertNull(started.peekNextStartedActivity())

        intro.requireView().findViewById<View>(R.id.sadNextBtn).performClick()
        waitFor { started.peekNextStartedActivity() != null }
        val intent = started.nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, intent.component!!.className)
        assertEquals("s2", intent.getParcelableExtra<EvaluationSurveyDto>(KEY_EVALUATION_SURVEY)!!.survey!!.id)
    }

    @Test
    fun theHomeBarsSurveyReminderOpensTheOfferedSurvey() {
        app.server().home().setHomeComponents("Home", "RECOMMENDATIONS_BAR")
        app.server().home().addRecommendation(JsonParser.parseString(
            "{\"id\": \"t1\", \"title\": \"Your check-in\", \"tile\": {\"type\": \"SURVEY_REMINDER\"}, \"action\": {\"title\": \"Start\"}}"
        ).asJsonObject)
        val surveys = app.server().surveys()
        surveys.addSurvey("s3", "Check-in", null, true, question("q1", "Mood?", "FREE_TEXT", true, false, null))
        surveys.offer(SignedInStart.EMAIL, "s3", null, null)
        val main = app.start()
        val started = shadowOf(RuntimeEnvironment.getApplication() as Application)
        // The launch popup offers the survey once; after it, the reminder opens it again.
        waitFor { started.peekNextStartedActivity() != null }
        started.nextStartedActivity

        findText(main.findViewById(R.id.frbRv), "Start")!!.performClick()
        waitFor { started.peekNextStartedActivity() != null }
        val intent = started.nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, intent.component!!.className)
        assertEquals("s3", intent.getParcelableExtra<EvaluationSurveyDto>(KEY_EVALUATION_SURVEY)!!.survey!!.id)
    }

    @Test
    fun theLastOfThreeQuestionsShowsTheProgressBarFull() {
        val surveys = app.server().surveys()
        surveys.addSurvey(
            "s5", "Three", null, false,
            question("q1", "Mood?", "TEXT_OPTIONS_ONLY", false, false, null, "a1=Good"),
            question("q2", "Sleep?", "TEXT_OPTIONS_ONLY", false, false, null, "b1=Well"),
            question("q3", "Anything else?", "FREE_TEXT", true, false, null),
        )
        val survey = openOfferedSurvey("s5")
        (findText(survey.findViewById(R.id.rv_survey), "Good")!!.parent as View).performClick()
        SignedInStart.idle()
        (findText(survey.findViewById(R.id.rv_survey), "Well")!!.parent as View).performClick()
        SignedInStart.idle()

        assertEquals("Anything else?", survey.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(100, survey.findViewById<ProgressBar>(R.id.pb_percentage).progress)
    }

    @Test
    fun aRequiredChoiceReturnedToKeepsNextOnUntilItIsUnchosen() {
        val surveys = app.server().surveys()
        surveys.addSurvey(
            "s4", "Back", null, false,
            question("q1", "How do you feel?", "TEXT_OPTIONS_ONLY", false, false, null, "a1=Good", "a2=Tired"),
            question("q2", "Anything else?", "FREE_TEXT", true, false, null),
        )
        val survey = openOfferedSurvey("s4")
        val next = survey.findViewById<View>(R.id.bt_next)
        (findText(survey.findViewById(R.id.rv_survey), "Good")!!.parent as View).performClick()
        SignedInStart.idle()
        assertEquals("Anything else?", survey.findViewById<TextView>(R.id.title).text.toString())

        // Back on the answered question its choice stands, so Next is on; unchoosing it turns Next
        // off and stays on the question.
        survey.onBackPressedDispatcher.onBackPressed()
        SignedInStart.idle()
        assertEquals("How do you feel?", survey.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(next.isEnabled)
        (findText(survey.findViewById(R.id.rv_survey), "Good")!!.parent as View).performClick()
        SignedInStart.idle()
        assertEquals("How do you feel?", survey.findViewById<TextView>(R.id.title).text.toString())
        assertFalse(next.isEnabled)
    }

    /** Signs in with the survey offered and opens the survey screen that the main screen starts. */
    private fun openOfferedSurvey(id: String): SurveyActivity {
        app.server().surveys().offer(SignedInStart.EMAIL, id, null, null)
        app.start()
        val started = shadowOf(RuntimeEnvironment.getApplication() as Application)
        waitFor { started.peekNextStartedActivity() != null }
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, started.nextStartedActivity).setup().get()
        SignedInStart.idle()
        return survey
    }

    /** Lets the app's work (network included) run until done, for at most 10 s. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) SignedInStart.idle()
    }
}
