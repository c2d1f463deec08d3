/*
 * Drives a FeedbacksAdapter attached to a RecyclerView inside a Robolectric activity. It submits a
 * two-row list, then the same list with one rating raised, and records every change, insert and
 * remove notification through an observer, so the second submission can be checked for a single
 * in-place change. Rows are checked by binding a fresh holder for a position, not through a layout
 * pass. A click on a bound row must hand that row's userId to the tap callback. Each submission is
 * followed by settle, which pumps the main looper until the expected state appears.
 */
package com.bralador.bralador.ui.adapters

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.views.uidata.FeedbackUiData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The profile's feedback list: rows keyed by reviewer, updated in place, a tap names the reviewer. */
@RunWith(RobolectricTestRunner::class)
class FeedbacksAdapterTest {

    /**
     * Any call on the proxy returns null, so it suits only dependencies these rows never touch; a
     * method with a primitive return type would throw when that null is unboxed.
     */
    private fun <T> inert(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    @Test
    fun aReviewerWhoseRatingChangesIsUpdatedInPlaceAndATapReportsTheReviewer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set before any row is created, so rows inflated from this context can resolve the app's
        // theme attributes.
        activity.setTheme(R.style.AppTheme)
        val tapped = mutableListOf<String>()
        // The tap callback appends each reported id to tapped, which the final assertion compares.
        val adapter = FeedbacksAdapter(inert(ImageManager::class.java), { tapped += it }, inert(DateManager::class.java))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        val events = mutableListOf<String>()
        // Registered after the first attach, so only later submissions are recorded; moves are not
        // overridden and so are not recorded at all.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // RecyclerView routes the payload-less change notification to this overload too, so
            // every range change lands here.
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "changed $start" }
            override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start+$count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "removed $start+$count" }
        })

        // The second item has no feedbackText, which is why its subtitle is expected to be GONE
        // below.
        adapter.notifyChanges(listOf(FeedbackUiData("Ana", 4, userId = "u1", feedbackText = "Kind and clear"), FeedbackUiData("Ben", 2, userId = "u2")))
        settle { adapter.itemCount == 2 }
        assertEquals("Ana", row(list, 0).findViewById<TextView>(R.id.ffliTitle).text.toString())
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.ffliSubtitle).visibility)

        // Same reviewer, new rating: one change at her row, no remove and re-insert.
        events.clear()
        // Both userIds are unchanged and only the first rating moves from 4 to 5, so the exact
        // list asserted next, a single "changed 0", rules out a remove plus insert.
        adapter.notifyChanges(listOf(FeedbackUiData("Ana", 5, userId = "u1", feedbackText = "Kind and clear"), FeedbackUiData("Ben", 2, userId = "u2")))
        settle { events.isNotEmpty() }
        assertEquals(listOf("changed 0"), events)
        assertEquals(5f, row(list, 0).findViewById<RatingBar>(R.id.ffliRating).rating)

        // The click listener comes from binding position 1, whose userId is u2.
        row(list, 1).performClick()
        assertEquals(listOf("u2"), tapped)
    }

    /** A row as the list shows it at this position. */
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter as FeedbacksAdapter
        // A new holder is created and bound on each call, so the returned view is never attached
        // to the list and needs no layout pass.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** The differ works on its own thread and posts its result to the main looper. */
    private fun settle(done: () -> Boolean) {
        // Five-second cap; on timeout the loop just returns, and the assertion that follows
        // reports the failure.
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            // Runs everything already posted to the main looper, including any result the
            // background work has delivered.
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > deadline) break
            // Gives the background thread time to post before the next pass.
            Thread.sleep(10)
        }
    }
}
