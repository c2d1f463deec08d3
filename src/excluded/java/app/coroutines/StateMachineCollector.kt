package app.coroutines

import `as`.t_2
import `as`.v_2
import androidx.recyclerview.widget.q_2
import app.countryselect.SelectedCountryState
import app.country.ui.CountryState
import app.country.ui.DefaultListFilter
import app.feed.SessionUI
import app.focus.Check
import jaldaza.MentorSessionsViewModel
import app.time.isOngoing
import app.upload.state.UploadError
import app.upload.state.UploadSuccess
import app.upload.WrappedState
import app.util.ErrorReporter
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.managers.server.users.models.ConnectionRequestData
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.managers.server.users.models.NotificationType
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.ChatMessageWrapped
import com.bralador.bralador.network.response.SessionGroup
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime
import w4.c_2
import w4.g0_2
import w4.r0_2
import w4.y0_2
import w4.z0_2

/**
 * Collector whose [state] selects how an incoming value is transformed or
 * filtered before it is forwarded to [downstream].
 */
@Suppress("UNCHECKED_CAST")
class StateMachineCollector constructor(
    val downstream: FlowCollector<Any?>,
    val state: Int
) : FlowCollector<Any?> {

    /**
     * This constructor always selects state 14, so values must be the pair of session-group lists
     * that branch expects.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        viewModel: MentorSessionsViewModel
    ) : this(downstream, state = 14)

    /**
     * Generic casts only check the outer type, so a list holding the wrong element type fails
     * later, where an element is used.
     */
    override suspend fun emit(value: Any?) {
        when(state) {
            0 -> {
                val f = (value as ScreenState).events.flow as FlowBuilder
                val started = v_2(ScreenStateAction(value, null, 1), f)
                val completed = t_2(started, ScreenStateCompletion(value, null))
                val source = value.source
                downstream.emit(
                    ScreenData(completed, source.receiver, source.handler, ScreenStateProvider(value, 3))
                )
            }

            1 -> {
                // Pairs whose second element is null are dropped here, while state 15 forwards a
                // null second element.
                val variableString = (value as Pair<*, *>).second
                variableString?.let { downstream.emit(variableString) }
            }

            // Duplicates collapse, and the first occurrence keeps its position.
            2 -> downstream.emit((value as List<String>).toSet())

            3 -> {
                val states = (value as List<CountryInfo>)
                    .map {
                        SelectedCountryState(
                            it
                        )
                    }
                downstream.emit(states)
            }

            4 -> {
                if (value != null) downstream.emit(value)
            }

            5 -> {
                val type = NotificationType
                    .from((value as PrivateNotification).type)
                if (type == NotificationType.CONNECTION_REQUEST) {
                    downstream.emit(value)
                }
            }

            6 -> {
                val valueAlt = NotificationType.from(
                        (value as PrivateNotification).type)
                if (valueAlt == NotificationType.CONNECTION_ACCEPTED) {
                    downstream.emit(value)
                }
            }

            7 -> {
                if (
                    NotificationType.from((value as PrivateNotification).type)
                    == NotificationType.REACTED_TO_MESSAGE
                ) {
                    downstream.emit(value)
                }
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
                val data = ConnectionRequestData(
                    value.payload.requestingUserId,
                    value.payload.roomId
                )
                downstream.emit(data)
            }

            11 -> (value as List<CountryInfo>)
                .map {
                    CountryState(it)
                }.let { downstream.emit(it) }

            12 -> downstream.emit(
                mutableListOf<Any?>(DefaultListFilter)
                    .apply {
                        // DefaultListFilter always comes first. An empty input yields a
                        // one-element list.
                        addAll(value as List<Any?>)
                    }.toList()
            )

            13 ->
                downstream.emit((value as User).hasExpiredRole())

            14 -> {
                val pair = value as Pair<List<SessionGroup>, List<SessionGroup>>
                val yourSessions = pair.first
                val sessions = pair.second
                // isOngoing is computed once per emission from the start date and length in
                // minutes. It does not change until a new pair arrives.
                val sessionUIs = sessions.map { group ->
                    SessionUI(
                        id = group.roomId,
                        name = group.title,
                        mentorName = group.mentor.name,
                        mentorCode = group.mentor.code,
                        date = group.date,
                        description = group.imageUrl,
                        isOngoing = isOngoing(DateTime(group.date), group.lengthInMinutes),
                        avatar = null,
                        isYourSession = yourSessions
                            .indexOfFirst {
                                // A session counts as yours when any group in the first list has
                                // the same roomId. This scans the first list for every group.
                                it.roomId == group.roomId
                            }
                            .let { it != -1 }
                    )
                }
                // The whole mapped list is sorted and sent as one value, so an empty pair emits an
                // empty list.
                downstream.emit(sessionUIs.sortedWith(q_2(6)))
            }

            15 -> downstream.emit((value as Pair<*, *>).second)

            16 -> {
                // Values arriving while the activity is not in the foreground are dropped, not
                // buffered.
                if (MainNavActivity.isForeground)
                    downstream.emit(value)
            }

            17 -> {
                val state = value as WrappedState
                // Only terminal upload states pass; intermediate ones never reach downstream.
                if (state is UploadError || state is UploadSuccess)
                    downstream.emit(value)
            }

            18 -> {
                if (MainNavActivity.isForeground)
                    downstream.emit(value)
            }

            19 -> downstream.emit((value as ChatMessageWrapped).chatMessage)

            20 -> downstream.emit((value as List<String>).toSet())

            // A null list becomes an empty list, so downstream never receives null.
            21 -> downstream.emit((value as List<String>?) ?: listOf())

            else -> {
                // Any state outside 0..21 lands here. An r0_2 rethrows its b, a c_2 forwards its
                // b, g0_2 and z0_2 fail hard, and anything else is reported without emitting.
                val data = value as y0_2<*>
                when (data) {
                    is r0_2 -> throw data.b
                    is c_2 -> downstream.emit(data.b)
                    is g0_2, is z0_2 -> Check.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> ErrorReporter.report()
                }
            }
        }
    }
}
