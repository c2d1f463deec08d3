// Not compiled: StateMachineCollector's states 0, 3, 5 to 7, 11, 12, 14, 17, 21, its fallback
// (DataStore results) and its MentorSessionsViewModel constructor, as they stood, moved verbatim out of
// app/coroutines/StateMachineCollector.kt. They use types of screens that wait (country select, mentored
// sessions, screen states, uploads) and obfuscated names (`as`, `w4`, `q_2`); the built class throws for them.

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
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.managers.server.users.models.NotificationType
import com.bralador.bralador.network.response.SessionGroup
import org.joda.time.DateTime
import w4.c_2
import w4.g0_2
import w4.r0_2
import w4.y0_2
import w4.z0_2

    /**
     * Routes each incoming value by a fixed state number, then transforms it, filters it or
     * forwards it unchanged to the downstream collector. The state is set once at construction, so
     * one instance handles only one kind of value, and this constructor always selects state 14.
     * Every branch casts the value to the type its state expects, so a value of another type fails
     * with a ClassCastException before anything is emitted.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        viewModel: MentorSessionsViewModel
    ) : this(downstream, state = 14)

    override suspend fun emit(value: Any?) {
        when(state) {
            0 -> {
                // The value is cast to ScreenState and its event flow to FlowBuilder. The flow is
                // then wrapped first by v_2 with a ScreenStateAction and then by t_2 with a
                // ScreenStateCompletion, and both are built from the same screen state.
                val f = (value as ScreenState).events.flow as FlowBuilder
                val started = v_2(ScreenStateAction(value, null, 1), f)
                val completed = t_2(started, ScreenStateCompletion(value, null))
                val source = value.source
                // One ScreenData is emitted per screen state, carrying the wrapped flow, the
                // source's receiver and handler, and a provider built from the value and 3.
                downstream.emit(
                    ScreenData(completed, source.receiver, source.handler, ScreenStateProvider(value, 3))
                )
            }

            3 -> {
                val states = (value as List<CountryInfo>)
                    .map {
                        SelectedCountryState(
                            it
                        )
                    }
                downstream.emit(states)
            }

            5 -> {
                // States 5, 6 and 7 follow one pattern: the notification's raw type is resolved
                // through NotificationType.from, and the notification itself, not the resolved
                // type, is forwarded only on a match, while any other type is dropped.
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

            // An empty country list yields an empty list of states, which is still emitted.
            11 -> (value as List<CountryInfo>)
                .map {
                    CountryState(it)
                }.let { downstream.emit(it) }

            // DefaultListFilter is always placed first, so [a, b] becomes [DefaultListFilter, a,
            // b] and an empty list becomes [DefaultListFilter].
            12 -> downstream.emit(
                mutableListOf<Any?>(DefaultListFilter)
                    .apply {
                        addAll(value as List<Any?>)
                    }.toList()
            )

            14 -> {
                // Only the pair's second list is mapped to SessionUI. The first list is used only
                // to mark sessions, so a group found only in the first list never appears in the
                // output.
                val pair = value as Pair<List<SessionGroup>, List<SessionGroup>>
                val yourSessions = pair.first
                val sessions = pair.second
                // isYourSession is true when the first list holds a group with the same roomId,
                // because indexOfFirst returns -1 only when nothing matches. For example, room 7
                // in both lists gives true.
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
                                it.roomId == group.roomId
                            }
                            .let { it != -1 }
                    )
                }
                // Sorting runs after mapping, so the comparator from q_2(6) compares SessionUI
                // objects.
                downstream.emit(sessionUIs.sortedWith(q_2(6)))
            }

            17 -> {
                val state = value as WrappedState
                // Only the final upload outcomes, error or success, pass through, and any other
                // wrapped state is dropped.
                if (state is UploadError || state is UploadSuccess)
                    downstream.emit(value)
            }

            // A null list is replaced by an empty list, so downstream always receives a non-null
            // list.
            21 -> downstream.emit((value as List<String>?) ?: listOf())

            else -> {
                val data = value as y0_2<*>
                // An r0_2 result rethrows its stored throwable into the collecting coroutine, and
                // a c_2 result emits its payload. g0_2 and z0_2 end in Check.fail, and any other
                // subtype is only reported through ErrorReporter, with nothing emitted.
                when (data) {
                    is r0_2 -> throw data.b
                    is c_2 -> downstream.emit(data.b)
                    is g0_2, is z0_2 -> Check.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> ErrorReporter.report()
                }
            }
        }
    }
