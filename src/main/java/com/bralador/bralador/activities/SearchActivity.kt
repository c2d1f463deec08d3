package com.bralador.bralador.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventSink
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.base.RecyclerViewItemClickListener
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.fragments.connections.OnConnectionClicked
import com.bralador.bralador.fragments.search.BaseSearchViewHolder
import com.bralador.bralador.fragments.search.SearchAutoCompleteAdapter
import com.bralador.bralador.fragments.search.SearchAutoCompleteResponseListener
import com.bralador.bralador.fragments.search.SearchChatViewHolder
import com.bralador.bralador.fragments.search.SearchManager
import com.bralador.bralador.fragments.search.SearchMessagesViewHolder
import com.bralador.bralador.fragments.search.SearchQueryListener
import com.bralador.bralador.fragments.search.SearchResponseListener
import com.bralador.bralador.fragments.search.SearchResultType
import com.bralador.bralador.fragments.search.SearchTitleViewHolder
import com.bralador.bralador.fragments.search.SearchType
import com.bralador.bralador.fragments.search.SearchUserViewHolder
import com.bralador.bralador.fragments.search.SearchViewListener
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.users.models.Match
import com.bralador.bralador.managers.server.users.models.SearchAutoCompleteObject
import com.bralador.bralador.managers.server.users.models.SearchMetaData
import com.bralador.bralador.managers.server.users.models.SearchResponse
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.PreOnBoardingRepo
import org.koin.android.ext.android.inject

/**
 * The search screen that the main screen's and the profile's search actions open: the search box
 * above the results; a submitted query goes to the server's search (SearchManager), whose people, group
 * rooms and messages show in sections with the search rows; a row opens its screen (a person's
 * profile, the room, the room at the message). An empty query shows nothing. While a query is typed,
 * half a second after the last change the server's suggestions for it show (SearchAutoCompleteAdapter,
 * below a first row that searches the typed text); a chosen suggestion goes into the search box and
 * is searched.
 */
class SearchActivity : BaseActivity(), SearchResponseListener, RecyclerViewItemClickListener, OnConnectionClicked,
    SearchAutoCompleteResponseListener, SearchViewListener, SearchQueryListener {

    private val searchManager: SearchManager by inject()
    private val storeManager: StoreManager by inject()
    private val userManager: UserManager by inject()
    private val router: Router by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val textFormatManager: TextFormatManager by inject()
    private val imageManager: ImageManager by inject()
    private val dateManager: DateManager by inject()
    private val preOnBoardingRepo: PreOnBoardingRepo by inject()

    private val results = Results()
    private var query = ""
    private lateinit var searchView: SearchView
    private lateinit var list: RecyclerView
    /** The typed text that suggestions are asked for, after the debounce delay. */
    private var pendingQuery = ""
    private val handler = Handler(Looper.getMainLooper())
    private val suggestRunnable = Runnable { searchManager.searchAutoComplete(pendingQuery) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchView = SearchView(this)
        searchView.isIconified = false
        searchView.queryHint = getString(R.string.search_edit_text_hint)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean {
                search(text)
                return true
            }

            override fun onQueryTextChange(text: String): Boolean {
                pendingQuery = text.trim()
                // Each change restarts the delay, so only the last text within it asks for suggestions.
                handler.removeCallbacksAndMessages(null)
                if (text.isBlank()) {
                    search(text)
                } else {
                    // A changed text is no longer the searched query.
                    query = ""
                    handler.postDelayed(suggestRunnable, SUGGEST_DELAY_MS)
                }
                return true
            }
        })
        list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = results
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(searchView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        content.addView(list, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        setContentView(content)
    }

    override fun onStart() {
        super.onStart()
        // The search answers come on the core event bus.
        EventBus.getInstance().register(this)
    }

    override fun onStop() {
        EventBus.getInstance().unregister(this)
        super.onStop()
    }

    fun search(text: String) {
        query = text.trim()
        handler.removeCallbacksAndMessages(null)
        list.adapter = results
        if (query.isEmpty()) results.show(emptyList()) else searchManager.search(query)
    }

    override fun onSearchResponse(response: SearchResponse) {
        // An answer to an older query, or one that came after the query was cleared, is dropped.
        if (query.isEmpty()) return
        val rows = ArrayList<Match>()
        section(rows, getString(R.string.people), response.user)
        val rooms = SearchMetaData()
        response.ownChat?.let { rooms.matches.addAll(it.matches) }
        response.otherChat?.let { rooms.matches.addAll(it.matches) }
        section(rows, getString(R.string.groups), rooms)
        section(rows, getString(R.string.messages), response.chatMessage)
        results.show(rows)
    }

    override fun onSearchObjectResponse(response: SearchMetaData) {
    }

    /** The suggestions for the typed text, below a first row that searches the text itself. */
    override fun onSearchAutoCompleteResponse(response: ArrayList<SearchAutoCompleteObject>) {
        // Dropped once the text was cleared or searched.
        if (pendingQuery.isEmpty() || query.isNotEmpty()) return
        val firstRow = SearchAutoCompleteObject()
        firstRow.term = getString(R.string.see_results_for_format, pendingQuery)
        firstRow.type = SearchResultType.AUTO_COMPLETE_FIRST_ROW.name
        val suggestions = SearchAutoCompleteAdapter()
        suggestions.items = arrayListOf<Any>(firstRow).apply { addAll(response) }
        suggestions.query = pendingQuery
        suggestions.presenter = (analyticsLazy as Lazy<*>).value as EventSink
        list.adapter = suggestions
    }

    /** A chosen suggestion's text; its search follows at once and drops the suggestions asked for it. */
    override fun setSearchViewText(text: String) {
        searchView.setQuery(text, false)
    }

    override fun onCloseSearchView() {
    }

    override fun onSearchRequest(query: String) {
        search(query)
    }

    override fun onHideSearchFragment() {
    }

    override fun onSuggestChatResponse() {
    }

    override fun selectTab(tabIndex: Int) {
    }

    /** A titled section of the matches; the rows read users and rooms from the store. */
    private fun section(rows: MutableList<Match>, title: String, data: SearchMetaData?) {
        val matches = data?.matches.orEmpty().filter { match ->
            match.user?.let { storeManager.addUser(it) }
            match.chat?.let { storeManager.addChatRoom(it) }
            // A message shows only in a room that the store knows.
            match.message == null || storeManager.getChatRoomById(match.message.roomId) != null
        }
        if (matches.isEmpty()) return
        rows.add(Match().apply { matchId = title; resultType = SearchResultType.TITLE.name })
        rows.addAll(matches)
    }

    override fun onItemClick(position: Int) {
    }

    override fun onItemClick(position: Int, searchType: SearchType) {
        val match = results.rows.getOrNull(position) ?: return
        if (searchType == SearchType.CHAT_MESSAGE) {
            router.showGroupChatRoom(match.message.roomId, this, match.message.id)
        }
    }

    override fun onConnectionClicked(user: User) {
        user.id?.let { userManager.connectWithUser(it) }
    }

    override fun onProfileClicked(user: User) {
        user.id?.let { router.showOtherUserProfileActivity(it, this) }
    }

    companion object {
        private const val SUGGEST_DELAY_MS = 500L
    }

    private inner class Results : RecyclerView.Adapter<BaseSearchViewHolder>() {
        var rows: List<Match> = emptyList()

        fun show(matches: List<Match>) {
            rows = matches
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int): Int {
            val match = rows[position]
            return when {
                match.resultType == SearchResultType.TITLE.name -> SearchResultType.TITLE.ordinal
                match.message != null -> SearchResultType.CHAT_MESSAGE.ordinal
                match.chat != null -> SearchResultType.GROUP.ordinal
                else -> SearchResultType.USER.ordinal
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val holder = when (SearchResultType.values()[viewType]) {
                SearchResultType.TITLE -> SearchTitleViewHolder(
                    inflater.inflate(R.layout.list_item_search_title, parent, false), analyticsManager)
                SearchResultType.CHAT_MESSAGE -> SearchMessagesViewHolder(
                    inflater.inflate(R.layout.list_item_search_messages, parent, false), analyticsManager, textFormatManager, storeManager)
                SearchResultType.GROUP -> SearchChatViewHolder(
                    inflater.inflate(R.layout.list_item_search_chat, parent, false), analyticsManager, imageManager, router, dateManager)
                else -> SearchUserViewHolder(inflater.inflate(R.layout.list_item_search_user, parent, false),
                    this@SearchActivity, analyticsManager, storeManager, userManager, preOnBoardingRepo.getPerCollaboratorIfExist())
            }
            holder.setItemClickListener(this@SearchActivity)
            return holder
        }

        override fun onBindViewHolder(holder: BaseSearchViewHolder, position: Int) {
            holder.bindView(rows[position])
        }
    }
}
