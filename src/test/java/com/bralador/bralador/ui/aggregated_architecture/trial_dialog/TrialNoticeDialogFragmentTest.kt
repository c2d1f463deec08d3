/*
 * Shows the trial notice in a bare AppCompatActivity, with a Koin container holding only the
 * test's view model, so the fragment and the test share one instance whose click flag is read at
 * the end. The fragment's Compose content is inspected through its semantics tree rather than
 * through views, and the intent it starts is read from the activity's shadow.
 */
package com.bralador.bralador.ui.aggregated_architecture.trial_dialog

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bralador.bralador.R
import com.bralador.bralador.network.response.ExpiredAccessDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Shows the trial notice the way the base activity does on an expired-access event (the dialog
 * texts under "arg_expired_dialog_data"): the Compose content shows them, back does not close the
 * dialog, and its button opens the action URL.
 */
@RunWith(RobolectricTestRunner::class)
class TrialNoticeDialogFragmentTest {

    private val viewModel = TrialNoticeViewModel()

    /**
     * Runs before each test, so every test starts from a container in which the view model
     * resolves to the field above.
     */
    @Before
    fun startKoinWithViewModel() {
        stopKoin() // the Application has started its own container
        startKoin { modules(module { single { viewModel } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun showsTheExpiredAccessTextsAndOpensTheActionUrl() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val data = ExpiredAccessDialog("Trial over", "Your access has ended.", "Extend", "https://desk.test/extend?uid=7", "Call us")
        val fragment = TrialNoticeDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("arg_expired_dialog_data", data) }
        }
        fragment.show(activity.supportFragmentManager, "TrialNoticeDialogFragment")
        // show commits the fragment asynchronously; idling the main looper runs that commit and
        // the first composition before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = semanticsNodes(fragment.requireDialog().window!!.decorView)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The order is the walk's pre-order, parent before children and siblings in turn, so
        // reordering the composables changes this list.
        assertEquals(listOf("Trial over", "Your access has ended.", "Call us", "Extend"), texts)

        fragment.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.requireDialog().isShowing)

        // single fails the test unless exactly one node carries a click action.
        val button = nodes.single { it.config.getOrNull(SemanticsActions.OnClick) != null }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // Robolectric does not launch the intent; the activity's shadow records it, and the URL
        // must arrive unchanged as the VIEW intent's data.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://desk.test/extend?uid=7", opened.dataString)
        assertTrue(viewModel.isExtendedFrontDeskButtonClicked)
    }

    private fun semanticsNodes(root: View): List<SemanticsNode> {
        // The !! fails the test when the dialog has no ComposeView; its first child is the Compose
        // owner that exposes the semantics.
        val composeView = findComposeView(root)!!
        val owner = composeView.getChildAt(0) as RootForTest
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps each text as its own node instead of merging it into a clickable
        // parent.
        walk(owner.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Depth-first search that returns the first ComposeView, the root included, or null.
     */
    private fun findComposeView(view: View): ComposeView? {
        if (view is ComposeView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findComposeView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
