/*
 * Runs the generic dialog inside a host activity that implements the dialog's callback interface
 * and records each callback as a tagged string. The test shows the dialog, settles the fragment
 * manager and main looper, binds data, checks what is hidden, clicks done, and compares the
 * recorded callback order.
 */
package com.bralador.bralador.ui.views.dialogs.generic

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bralador.bralador.R
import com.bralador.bralador.network.response.Action
import events.NoOpLogger
import logging.LogFacade
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The generic dialog tells its host when shown, and its done button hands the action on. */
@RunWith(RobolectricTestRunner::class)
class GenericDialogFragmentTest {

    /**
     * Each callback appends a tagged string to events, so one list shows both which callbacks
     * fired and in what order.
     */
    class HostActivity : FragmentActivity(), GenericDialogFragment.GenericDialogInterface {
        val events = mutableListOf<String>()
        override fun onCancel() { events += "cancel" }
        override fun onLinkClicked(link: String) { events += "shown:$link" }
        override fun onDoneClicked(action: Action) { events += "done:${action.deepLink}" }
    }

    @Before
    fun setUp() {
        // startKoin fails while a global container is already running, so any running one is
        // stopped first.
        stopKoin()
        startKoin { modules(module { single<LogFacade> { NoOpLogger() } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun undismissableDialogHidesCloseAndDoneHandsTheActionToTheHost() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = GenericDialogFragment()
        dialog.show(activity.supportFragmentManager, "generic")
        // Commits the show at once and then drains the main looper, so the dialog's view exists
        // before bindData and requireView use it.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        // The false flag is the case under test: the dialog must not be cancelable and must hide
        // its close button, and the null subtitle must hide the subtitle view.
        dialog.bindData(
            GenericDialogFragment.GenericDialogData(
                "id1", "Title", null, null, Action("Open", "app://journey"), false, "journey_update"
            )
        )
        val root = dialog.requireView()
        assertFalse(dialog.isCancelable)
        assertEquals(View.GONE, root.findViewById<View>(R.id.gdflCloseBtn).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.gdflSubTitle).visibility)

        root.findViewById<View>(R.id.gdflDoneBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // onLinkClicked gets the last bound string, then onDoneClicked gets the action's deep
        // link, and onCancel never fires.
        assertEquals(listOf("shown:journey_update", "done:app://journey"), activity.events)
        assertFalse(dialog.isAdded)
    }
}
