package app.tagusers

import analytics.AnalyticsManager
import analytics.EventSink
import app.analytics.events.TagMessageScreenEvent
import app.chat7.ScopedViewModel
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.users.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.LogFacade

/**
 * ViewModel for the tag-users search. Each mutable state is exposed only read-only, so outside
 * code can observe suggestions, results (the members chosen), query and loading but cannot write
 * them. The search is the room's member search of the readable ChatService (the first commit's
 * Executor2 lacks it).
 */
class SearchViewModel(
    @JvmField val chatService: ChatService,
    @JvmField val initialQuery: String,
    initialResults: List<FilterItem>,
    @JvmField val logger: LogFacade,
    @JvmField val eventSink: EventSink,
) : ScopedViewModel() {
    private val mutableSuggestions = MutableStateFlow<List<FilterItem>>(emptyList())
    val suggestions: StateFlow<List<FilterItem>> = mutableSuggestions.asStateFlow()
    private val mutableResults = MutableStateFlow(initialResults)
    val results: StateFlow<List<FilterItem>> = mutableResults.asStateFlow()
    private val mutableQuery = MutableStateFlow("")
    val query: StateFlow<String> = mutableQuery.asStateFlow()
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    init {
        // Each new instance logs the tag-message screen event once.
        (eventSink as AnalyticsManager).logEventWithProperties(TagMessageScreenEvent.tagMessageScreen)
    }

    /**
     * Stores the query text first, then searches the room's members; an empty query clears the
     * suggestions. Only the answer to the latest query is shown.
     */
    fun onQueryChanged(queryText: String) {
        mutableQuery.value = queryText
        if (queryText.isEmpty()) {
            mutableSuggestions.value = emptyList()
            return
        }
        mutableLoading.value = true
        chatService.searchUsersInRoom(initialQuery, queryText).enqueue(object : BaseCallback<List<User>>() {
            override fun onSuccess(response: List<User>) {
                mutableLoading.value = false
                if (query.value == queryText) {
                    mutableSuggestions.value = response.map { FilterItem(it.id, it.slug ?: it.getDisplayName(), it.image) }
                }
            }
        })
    }

    /** A suggestion's check: the member joins or leaves the chosen ones. */
    fun onCheckedItemChange(id: String, checked: Boolean) {
        val item = suggestions.value.firstOrNull { it.id == id } ?: return
        mutableResults.value = if (checked) (results.value.filter { it.id != id } + item) else results.value.filter { it.id != id }
    }

    fun onUnSelectClicked(id: String) {
        mutableResults.value = results.value.filter { it.id != id }
    }

    fun onSearchClearClicked() = onQueryChanged("")
}
