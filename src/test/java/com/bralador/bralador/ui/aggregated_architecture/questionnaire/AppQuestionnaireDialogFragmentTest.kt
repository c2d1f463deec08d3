package com.bralador.bralador.ui.aggregated_architecture.questionnaire

import android.view.View
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.SignedInStart.findText
import com.bralador.bralador.config.BraladorApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The app questionnaire that the server offers as the main screen's popup, from the signed-in
 * start: it shows the server's question and options, is marked viewed, a tap on an option (single
 * choice) answers it on the server, and the server's reply dialog shows in the sheet until done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class AppQuestionnaireDialogFragmentTest {

    @get:Rule
    val app = SignedInStart()

    @Test
    fun theServersQuestionnaireIsAnsweredAndShowsItsReply() {
        val surveys = app.server().surveys()
        surveys.addQuestionnaire(
            "qn1", "What brings you here?", "Pick one", false, true,
            arrayOf("Thanks!", "We will tailor your feed", "Done"), "o1=Support", "o2=Friends",
        )
        surveys.offerQuestionnaire(SignedInStart.EMAIL, "qn1")
        val main = app.start()

        // Once the launch is handled the main screen has the popup manager open the server's popup.
        val fragments = main.supportFragmentManager
        waitFor { fragments.findFragmentByTag("AppQuestionnaireDialogFragment") != null }
        val sheet = fragments.findFragmentByTag("AppQuestionnaireDialogFragment") as AppQuestionnaireDialogFragment
        waitFor { surveys.viewed(SignedInStart.EMAIL, "qn1") }
        assertEquals("What brings you here?", sheet.binding.aqdlTitle.text.toString())

        (findText(sheet.binding.aqdlList, "Support")!!.parent as View).performClick()
        val reply = sheet.binding.containerAppQuestionnaire
        waitFor { reply.root.visibility == View.VISIBLE }
        assertEquals(listOf("o1"), surveys.chosen(SignedInStart.EMAIL, "qn1"))
        assertEquals("Thanks!", reply.aaguSuccessDialogTitle.text.toString())

        reply.aqdlSuccessDoneBtn.performClick()
        SignedInStart.idle()
        assertNull(fragments.findFragmentByTag("AppQuestionnaireDialogFragment"))
    }

    @Test
    fun anAnswerLeadingToContactMeSendsTheUsersContactDetails() {
        val surveys = app.server().surveys()
        surveys.addQuestionnaire("qn2", "Would you like a call?", null, false, true, null, "o1=Yes, call me")
        surveys.setDirectLink("qn2", "https://bralador.app/link?redirectType=CONTACT_ME&email=ana%40example.org")
        surveys.offerQuestionnaire(SignedInStart.EMAIL, "qn2")
        val main = app.start()
        val fragments = main.supportFragmentManager
        waitFor { fragments.findFragmentByTag("AppQuestionnaireDialogFragment") != null }
        val sheet = fragments.findFragmentByTag("AppQuestionnaireDialogFragment") as AppQuestionnaireDialogFragment
        waitFor { sheet.binding.aqdlList.childCount > 0 }

        // The answer's link opens contact me over the main screen, with the link's email filled in.
        (findText(sheet.binding.aqdlList, "Yes, call me")!!.parent as View).performClick()
        waitFor { fragments.findFragmentByTag(ContactMeBottomSheetFragment.TAG) != null }
        val contact = fragments.findFragmentByTag(ContactMeBottomSheetFragment.TAG) as ContactMeBottomSheetFragment
        SignedInStart.idle()
        assertEquals("ana@example.org", contact.binding.etEmailInput.text.toString())

        // A malformed phone is refused by the server and shows the error; a valid one is sent.
        contact.binding.etPhoneInput.setText("12")
        contact.binding.btContinue.performClick()
        waitFor { contact.binding.tvError.visibility == View.VISIBLE }
        assertNull(surveys.contactRequest(SignedInStart.EMAIL))
        contact.binding.etPhoneInput.setText("+1 555 0100")
        contact.binding.btContinue.performClick()
        waitFor { contact.binding.cvSuccessMsg.visibility == View.VISIBLE }
        assertEquals(View.GONE, contact.binding.tvError.visibility)
        assertEquals("+1 555 0100", surveys.contactRequest(SignedInStart.EMAIL)!!.get("additionalPhone").asString)
    }

    /** Lets the app's work (network included) run until done, for at most 10 s. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) SignedInStart.idle()
    }
}
