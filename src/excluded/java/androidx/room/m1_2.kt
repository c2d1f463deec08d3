/*
 * Packs several unrelated suspend jobs into one function object. Each constructor fixes the mode
 * a, which picks the job, and each job reads its inputs back from the untyped fields c, e, f and i
 * by casting. Mode 0 feeds table changes into a flow collector, mode 1 runs a block on a
 * connection with tracker calls around it, mode 2 saves goals, mode 3 watches a subscription, and
 * any other mode delays a callback.
 */
package androidx.room

import adapters.BlockAdapter
import androidx.compose.runtime.MutableState
import blocks.TrackerBlock
import com.bumptech.glide.d_2
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.managers.server.user_journey.models.UserSelectedGoalsRequest
import com.bralador.bralador.managers.server.user_journey.models.UserSelectedGoalsResponse
import connection.RawConnectionProvider
import app.focus.Check
import app.chat6.GoalsRepository
import images.ImageRequestHolder
import java.io.Serializable
import kotlin.jvm.internal.i0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import priority.SyncPriority
import screen.ScreenStateHolder
import subscriptions.Subscription

/** Suspend block whose work is selected by [a]; the other fields hold the captured values. */
class m1_2 private constructor(
    private val a: Int,
    private val c: Any?,
    private val d: Boolean,
    private val e: Any?,
    private val f: Any?,
    private val i: Any?
) : suspend (Any?) -> Any? {

    /**
     * Mode 4 has no branch of its own, so it is handled by the else branch.
     */
    constructor(
        c: ImageRequestHolder,
        d: Boolean,
        e: () -> Unit,
        f: MutableState<*>,
        i: MutableState<*>
    ) : this(4, c, d, e, f, i)

    /**
     * The caller supplies the mode and c stays null, which suits modes 0 and 2 because neither
     * reads c.
     */
    constructor(
        e: Any?,
        f: Any?,
        d: Boolean,
        i: Serializable,
        a: Int
    ) : this(a, null, d, e, f, i)

    constructor(
        d: Boolean,
        f: n0_2,
        i: f0_2
    ) : this(1, null, d, null, f, i)

    constructor(
        d: Boolean,
        c: Subscription,
        e: () -> Unit,
        f: MutableState<*>,
        i: MutableState<*>
    ) : this(3, c, d, e, f, i)

    override suspend fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                val tracker = e as v1_2
                val tableIds = f as IntArray
                // A TrackerBlock in mode 3 runs only when h.a returns true for these ids, and it
                // finishes on the context from d_2.A before collecting starts.
                if (tracker.h.a(tableIds)) {
                    val context = d_2.A(tracker.a, false)
                    withContext(context, TrackerBlock(tracker, null, 3))
                }
                // The table ids are released again once collecting stops
                try {
                    tracker.i.a(
                        l1_2(i0_2(0), d, p1 as FlowCollector<*>, i as Array<String>, tableIds)
                    )
                } finally {
                    tracker.h.b(tableIds)
                }
            }
            1 -> {
                val connection = p1 as i1_2
                val database = f as n0_2
                val block = i as f0_2
                // With d false the block runs straight on the raw connection, skipping the
                // IMMEDIATE call and both tracker steps.
                if (!d) {
                    return block.invoke((connection as RawConnectionProvider).getRawConnection())
                }
                val type = h1_2.IMMEDIATE
                // The tracker steps before and after the block run only when connection.b() is
                // false; when it is true the block goes through connection.a alone.
                if (!connection.b()) {
                    database.invalidationTracker.e()
                }
                val result = connection.a(type, BlockAdapter(20, null, block))
                if (!connection.b()) {
                    val tracker = database.invalidationTracker
                    tracker.c.f(tracker.f, tracker.g)
                }
                result
            }
            2 -> {
                val repository = e as GoalsRepository
                val response = repository.api.saveUserGoals(UserSelectedGoalsRequest(f as ArrayList<String>))
                val goals = (response as UserSelectedGoalsResponse).goals
                // With d false the saved goals are returned at once. Otherwise seen flags and
                // unread counts are computed from them, and the m0_2 job on Dispatchers.IO
                // finishes before the goals are returned.
                if (!d) return goals
                val userRepo = repository.userRepo
                userRepo.loadGoalSeenFlags(goals)
                userRepo.calculateUnreadItems(goals)
                withContext(Dispatchers.IO, m0_2(true, repository, i as String, null, 3))
                goals
            }
            // first keeps the isActive value seen on the previous call, and second is a one-shot
            // flag. Example: the previous call was active (first true), the subscription is now
            // inactive, d is true and second is true, so second becomes false and the callback
            // runs once. The last step then stores false in first, so a later call does not repeat
            // the callback.
            3 -> {
                val first = i as MutableState<Boolean>
                val second = f as MutableState<Boolean>
                val subscription = c as Subscription
                if (!d && second.value && !subscription.isActive) {
                    subscription.sync(SyncPriority.Default)
                }
                if (d && !subscription.isActive && second.value && first.value) {
                    second.value = false
                    (e as () -> Unit).invoke()
                }
                first.value = subscription.isActive
                Unit
            }
            else -> {
                // The callback runs after a one-second delay only when items are loaded, the room
                // state is non-null, the context has an introduction and d is false; every path
                // returns Unit.
                if (!(c as ImageRequestHolder).loadedItems().isEmpty()) {
                    val roomState = f as MutableState<*>
                    val strategy = ScreenStateHolder.bottomOffset
                    if (roomState.value as Check? != null) {
                        val context = (i as MutableState<*>).value as RoomContextResponse?
                        val intro = context?.introduction
                        if (intro != null && !d) {
                            delay(1000L)
                            (e as () -> Unit).invoke()
                        }
                    }
                }
                Unit
            }
        }
    }
}
