/*
 * Transforms or filters each incoming value according to the fixed state chosen at construction
 * and forwards the result to the downstream collector. Several states share logic: 2 and 20 turn
 * string lists into sets, 8 and 9 pass only on-site notifications, and 16 and 18 pass values only
 * while the main activity is in the foreground. A state without a branch here throws
 * IllegalStateException on the first value it receives.
 */
package app.coroutines

import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.managers.server.users.models.ConnectionRequestData
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.ChatMessageWrapped
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose [state] selects how an incoming value is transformed or
 * filtered before it is forwarded to [downstream].
 */
@Suppress("UNCHECKED_CAST")
class StateMachineCollector constructor(
    val downstream: FlowCollector<Any?>,
    val state: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when(state) {
            1 -> {
                // Unlike state 15, a null second element is dropped instead of emitted.
                val variableString = (value as Pair<*, *>).second
                variableString?.let { downstream.emit(variableString) }
            }

            // Converting to a set collapses duplicates, so ["a", "a", "b"] becomes {"a", "b"}.
            2 -> downstream.emit((value as List<String>).toSet())

            4 -> {
                if (value != null) downstream.emit(value)
            }

            8 -> {
                if ((value as PrivateNotification).isOnSite) {
                    downstream.emit(value)
                }
            }

            9 -> {
                if ((value as PrivateNotification).isOnSite) {
                    downstream.emit(value)
                }
            }

            10 -> {
                value as PrivateNotification
                // Only the requesting user id and room id from the payload are carried forward.
                val data = ConnectionRequestData(
                    value.payload.requestingUserId,
                    value.payload.roomId
                )
                downstream.emit(data)
            }

            13 ->
                downstream.emit((value as User).hasExpiredRole())

            15 -> downstream.emit((value as Pair<*, *>).second)

            16 -> {
                // The foreground flag is read on every emit, so values that arrive while the
                // activity is in the background are lost rather than delayed.
                if (MainNavActivity.isForeground)
                    downstream.emit(value)
            }

            18 -> {
                if (MainNavActivity.isForeground)
                    downstream.emit(value)
            }

            19 -> downstream.emit((value as ChatMessageWrapped).chatMessage)

            20 -> downstream.emit((value as List<String>).toSet())

            // The other states, the MentorSessionsViewModel constructor (state 14) and the DataStore
            // branch wait in StateMachineCollectorWaitingBranches.kt (their types are not built).
            else -> throw IllegalStateException("StateMachineCollector state $state is not built")
        }
    }
}
