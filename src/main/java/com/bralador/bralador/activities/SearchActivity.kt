package com.bralador.bralador.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventSink
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.base.RecyclerViewItemClickListener
import com.bralador.bralador.databinding.FragmentSearchBinding
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.fragments.connections.OnConnectionClicked
import com.bralador.bralador.fragments.navigationmenu.SearchNavigationItem
import com.bralador.bralador.fragments.search.BaseSearchViewHolder
import com.bralador.bralador.fragments.search.SearchAutoCompleteAdapter
import com.bralador.bralador.fragments.search.SearchAutoCompleteResponseListener
import com.bralador.bralador.fragments.search.SearchChatViewHolder
import com.bralador.bralador.fragments.search.SearchFooterViewHolder
import com.bralador.bralador.fragments.search.SearchManager
import com.bralador.bralador.fragments.search.SearchNavigationAdapter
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
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.chat.models.bodymodels.SuggestChatBody
import com.bralador.bralador.managers.server.chat.models.bodymodels.SuggestChatResponse
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.managers.server.users.models.Match
import com.bralador.bralador.managers.server.users.models.SearchAutoCompleteObject
import com.bralador.bralador.managers.server.users.models.SearchMetaData
import com.bralador.bralador.managers.server.users.models.SearchResponse
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.ui.views.customspantextview.SpanTextViewType
import com.bralador.bralador.ui.views.customspantextview.SpannedText
import org.koin.android.ext.android.inject

/**
 * The search screen that the main screen's and the profile's search actions open: the search box
 * above the section tabs (SearchNavigationAdapter) and the results; a submitted query goes to the
 * server's search (SearchManager) and shows on the Top tab: groups, people, messages and my
 * conversations, each under its title with at most three rows and, when it has more, a "see all" row
 * that opens its tab; a tab shows all of its section's matches (that section's own search). A row
 * opens its screen (a person's profile, the room, the room at the message). An empty query shows
 * nothing. A query that finds nothing shows the empty state (SearchFragment's views and rules: the query,
 * the topic suggestion and a button that suggests a group chat on it to the server); a tab that finds
 * nothing says so for the tab. While a query is typed,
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
    private val serverConfig: ServerConfig by inject()

    private val results = Results()
    private val tabs = SearchNavigationAdapter(SearchNavigationItem.values().toList())
    private var tab = SearchNavigationItem.TOP
    private var query = ""
    private lateinit var searchView: SearchView
    private lateinit var list: RecyclerView
    /** The results below the tabs, with the empty states of the first commit's SearchFragment. */
    private lateinit var binding: FragmentSearchBinding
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
        SearchNavigationItem.TOP.setSelected(true)
        val tabList = RecyclerView(this)
        // One grid column per tab; a tab's tap marks it selected and refreshes the tabs, and the
        // selected section is then searched.
        tabList.layoutManager = GridLayoutManager(this, SearchNavigationItem.values().size)
        tabList.adapter = tabs
        tabs.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = onTabChanged()
        })
        binding = FragmentSearchBinding.inflate(layoutInflater)
        list = binding.listContainer.list
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = results
        binding.suggestButton.setOnClickListener { suggestChat() }
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(searchView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        content.addView(tabList, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        content.addView(binding.root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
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
        hideEmptyStates()
        // A new query shows on the Top tab.
        tab = SearchNavigationItem.TOP
        tab.setSelected(true)
        tabs.notifyDataSetChanged()
        if (query.isEmpty()) results.show(emptyList()) else searchManager.search(query)
    }

    override fun onSearchResponse(response: SearchResponse) {
        // An answer to an older query is dropped by the search manager; one that came after the
        // query was cleared, here.
        if (query.isEmpty() || tab != SearchNavigationItem.TOP) return
        listOf(response.otherChat, response.user, response.chatMessage, response.ownChat).forEach { store(it) }
        val rows = ArrayList<Match>()
        section(rows, getString(R.string.groups), response.otherChat, SearchNavigationItem.GROUPS, R.string.all_groups)
        section(rows, getString(R.string.people), response.user, SearchNavigationItem.PEOPLE, R.string.all_people)
        section(rows, getString(R.string.messages), response.chatMessage, SearchNavigationItem.MESSAGES, R.string.all_messages)
        section(rows, getString(R.string.my_conversations), response.ownChat, SearchNavigationItem.CONVERSATIONS, R.string.all_conversation)
        results.show(rows)
        if (rows.isNotEmpty()) {
            hideEmptyStates()
            return
        }
        // Nothing found: the query, the topic suggestion and a button that suggests a chat on it.
        binding.noResultContainer.visibility = View.VISIBLE
        binding.tvNoResultTitle.text = getString(R.string.we_could_not_find_results_for_format, query)
        binding.tvSuggestionTitle.text = getString(R.string.topic_suggestion_title)
        binding.tvSuggestionSubTitle.text = getString(R.string.topic_suggestion_subtitle)
        binding.vi.visibility = View.GONE
        binding.suggestButton.visibility = View.VISIBLE
        binding.suggestButton.text = getString(R.string.suggest_format, query)
    }

    private fun hideEmptyStates() {
        binding.tabsNoResultContainer.visibility = View.GONE
        binding.noResultContainer.visibility = View.GONE
    }

    /** The suggest button: a group chat on the query that found nothing. */
    private fun suggestChat() {
        val body = SuggestChatBody()
        body.title = query
        serverConfig.chatService.suggestGroupChat(body).enqueue(object : BaseCallback<SuggestChatResponse>() {
            override fun onSuccess(response: SuggestChatResponse) = onSuggestChatResponse()
        })
    }

    /** A tab's own search: all of its section's matches. */
    override fun onSearchObjectResponse(response: SearchMetaData) {
        if (query.isEmpty() || tab == SearchNavigationItem.TOP) return
        store(response)
        val matches = visible(response)
        results.show(matches)
        if (matches.isNotEmpty()) {
            hideEmptyStates()
            return
        }
        // The tab's empty state names the tab and the query, the query in bold.
        binding.tabsNoResultContainer.visibility = View.VISIBLE
        val text = getString(R.string.no_search_results_for_tabs_format, tab.name.lowercase(), query)
        val start = text.indexOf(query)
        binding.tvTabsNoResults.applySpans(text, arrayListOf(SpannedText(start, start + query.length, query, SpanTextViewType.Bold_Tabs)))
    }

    private fun onTabChanged() {
        val selected = SearchNavigationItem.values().firstOrNull { it.isSelected } ?: return
        if (selected == tab) return
        tab = selected
        analyticsManager.searchResultsTabSelectedEvent(selected.analyticsName)
        if (query.isEmpty()) return
        list.adapter = results
        hideEmptyStates()
        selected.search(searchManager, query)
    }

    /** The suggestions for the typed text, below a first row that searches the text itself. */
    override fun onSearchAutoCompleteResponse(response: ArrayList<SearchAutoCompleteObject>) {
        // Dropped once the text was cleared or searched.
        if (pendingQuery.isEmpty() || query.isNotEmpty()) return
        hideEmptyStates()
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

    /** A "see all" row's tab. */
    override fun selectTab(tabIndex: Int) {
        SearchNavigationItem.values()[tabIndex].setSelected(true)
        tabs.notifyDataSetChanged()
    }

    /** The rows read users and rooms from the store. */
    private fun store(data: SearchMetaData?) = data?.matches.orEmpty().forEach { match ->
        match.user?.let { storeManager.addUser(it) }
        match.chat?.let { storeManager.addChatRoom(it) }
    }

    /** A message shows only in a room that the store knows. */
    private fun visible(data: SearchMetaData?) = data?.matches.orEmpty().filter { match ->
        match.message == null || storeManager.getChatRoomById(match.message.roomId) != null
    }

    /** A titled section of at most three matches; with more, a row that opens the section's tab. */
    private fun section(rows: MutableList<Match>, title: String, data: SearchMetaData?, sectionTab: SearchNavigationItem, seeAll: Int) {
        val matches = visible(data)
        if (matches.isEmpty()) return
        rows.add(Match().apply { matchId = title; resultType = SearchResultType.TITLE.name })
        rows.addAll(matches.take(3))
        if (matches.size > 3) rows.add(Match().apply {
            matchId = getString(seeAll)
            resultType = SearchResultType.FOOTER.name
            matchRank = sectionTab.tabIndex
            matchText = sectionTab.analyticsName
        })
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
                match.resultType == SearchResultType.FOOTER.name -> SearchResultType.FOOTER.ordinal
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
                SearchResultType.FOOTER -> SearchFooterViewHolder(
                    inflater.inflate(R.layout.list_item_search_footer, parent, false), analyticsManager)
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
