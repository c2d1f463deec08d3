/*
 * On construction the view model logs a join-session screen event and then wires two sources into
 * one y0_2. One source is derived from the repository's eventsFlow, and the other is built from a
 * SessionCallback and a SuspendTask. Each source is attached through a PairObserver and
 * PairEmitter, and both emitters share the same two i0_2 values.
 */
package content.posts.viewmodel

import analytics.AnalyticsManager
import analytics.EventSink
import androidx.lifecycle.p1_2
import androidx.lifecycle.y0_2
import app.analytics.events.JoinSessionScreenEvent
import app.auth.flow.SwitchingCallback
import app.chat7.ScopedViewModel
import app.components.ContentPostsComponentStore
import app.dispatch2.SuspendTask
import app.feature.PairEmitter
import app.feature.SingleLiveEvent
import app.livesession.LiveSessionRepo
import app.recommendations.bar.PairObserver
import app.wiring.FunctionDispatcher
import kotlin.jvm.internal.i0_2

class ContentPostsViewModel(
    val store: ContentPostsComponentStore,
    val state: EventSink,
    val repository: LiveSessionRepo,
) : ScopedViewModel() {

    val result2: y0_2

    init {
        (state as AnalyticsManager).logEventWithProperties(JoinSessionScreenEvent.joinSessionScreen)

        val sessions = p1_2.b(repository.eventsFlow)
        val banners = p1_2.m(
            SessionCallback(this, 2),
            SuspendTask(this, null, 6),
            2,
        )

        val m = y0_2()

        // Both emitters receive these two values in opposite order, tagged 0 and 1.
        val activeCount = i0_2(0)
        val endedCount = i0_2(0)
        m.l(sessions, PairObserver(PairEmitter(activeCount, endedCount, m, 0), 3))
        m.l(banners, PairObserver(PairEmitter(endedCount, activeCount, m, 1), 3))

        // result2 is assigned only after both sources are attached to m.
        result2 = p1_2.q(m, SwitchingCallback(this, 15))
    }

    /**
     * Kotlin runs initializers in declaration order, so these fields are still unset while the
     * init block runs.
     */
    val events: SingleLiveEvent = SingleLiveEvent()
    val helper: FunctionDispatcher = FunctionDispatcher(this, 6)
}
