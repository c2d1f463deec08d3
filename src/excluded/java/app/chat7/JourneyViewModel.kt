/*
 * Loads journeys in the background: journeyLiveData is built by the liveData builder, running
 * ViewModelLoadCoroutine case 6 with ErrorHandlerDispatcher as its context. loadJourneys fetches a
 * list on the IO dispatcher, marks loading as true and then combines loadingState.communities with
 * that list through SwitchLambda 10. sendJourneyEvent handles a tap by resetting state to Idle,
 * logging TappedCommunity and posting ShowCommunity to _liveEvents.
 */
package app.chat7

import analytics.EventSink
import androidx.lifecycle.liveData
import androidx.lifecycle.p1_2
import androidx.lifecycle.MutableLiveData as z0_2
import app.analytics.events.TappedCommunity
import app.chat6.ChatDependency
import app.chat6.ErrorHandlerDispatcher
import app.chat6.JourneyRepository
import app.chat6.SuggestionsCacheLoader
import app.dispatch4.SwitchLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogFacade

class JourneyViewModel(
    private val journeyRepository: JourneyRepository,
    private val loadingState: ChatDependency,
    private val eventBus: EventSink,
    private val analytics: LogFacade
) : ScopedViewModel() {

    var items: List<UserJourneyItem>? = null

    val journeyLiveData = liveData(ErrorHandlerDispatcher(this), block = ViewModelLoadCoroutine(this, 6))

    val _liveEvents = z0_2()

    suspend fun loadJourneys(): Any? {
        // The result is cast to List<*>, so a non-list result throws here before loading is set.
        val list = withContext(
            Dispatchers.IO,
            SuggestionsCacheLoader(journeyRepository, 0)
        ) as List<*>
        loadingState.setLoading(true)
        return p1_2.n(
            loadingState.communities,
            SwitchLambda(10, this, list)
        )
    }

    fun sendJourneyEvent(userId: String, byteArray: String, str: String?) {
        _stateFlow.k(DeferredResult.Idle)
        // The byteArray argument goes first into TappedCommunity, ahead of userId, which is not
        // the order of this method's parameters.
        eventBus.logEventWithProperties(TappedCommunity(byteArray, userId, str))
        _liveEvents.k(ShowCommunity(userId))
    }
}
