/*
 * Runs one of three behaviours chosen by mode, and casts the bound receiver to a different type in
 * each branch. Mode 0 tracks a home session tap and posts a JaldaZa event. Mode 1 runs a query on
 * the sync queue's database. Any other mode calls d0_2.a.a on the view when p1 is null, and
 * otherwise calls oo.c_2.h() and returns null.
 */
package jaldaza

import androidx.room.z0_2
import com.bumptech.glide.d_2
import app.dispatch2.DispatchLambda
import kotlin.jvm.internal.o_2
import mr.n_2
import p2.d0_2
import p2.t_2
import app.chat.feed.SyncRepository
import app.analytics.events.TappedHomeSessionItem

class DelegateFunction3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val mode: Int
) : o_2(arity,
    flags,
    owner,
    receiver,
    name,
    signature), n_2<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (mode == 0) {
            // Every argument is cast unchecked, so a call with the wrong types fails with
            // ClassCastException instead of being skipped.
            val communityId = p1 as String
            val viewModel = receiver as MentorSessionsViewModel
            viewModel.analytics.trackEvent(TappedHomeSessionItem(communityId, p2 as Boolean, p3 as Boolean))
            // Posting to events hands the community id to its observer; MentorSessionsCollector
            // opens the session screen and then clears the value.
            viewModel.events.value = JaldaZa(communityId)
            return Unit
        } else if (mode == 1) {
            // Mode 1 expects an z0_2 query in p1, a kotlin.coroutines.Continuation in p3, and a SyncRepository receiver.
            val query = p1 as z0_2
            val queue = (receiver as SyncRepository).queue
            // Read-only query, run outside of a transaction.
            return d_2.K(queue.database,
                    p3 as kotlin.coroutines.Continuation,
                    DispatchLambda(13, query, queue),
                    true,
                    false
            )
        } else {
            return if (p1 == null) {
                val size = (p2 as v1.e_2).a
                val drawDecoration = p3 as Function1<*, *>
                val view = receiver as t_2
                val resources = view.context.resources
                // The display density and the font scale both feed l3.d_2, so the result changes
                // with the screen and with text-size settings.
                val density = l3.d_2(resources.displayMetrics.density, resources.configuration.fontScale)
                d0_2.a.a(view, null, s1.c_2(density, size, drawDecoration))
            } else {
                oo.c_2.h()
                null
            }
        }
    }
}
