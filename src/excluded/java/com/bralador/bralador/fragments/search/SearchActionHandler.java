/*
 * A single callback object serves several search-screen callers. The int given to the constructor
 * selects which branch deliver runs, and owner holds the object that branch acts on, so each kind
 * must be paired with the owner type its branch casts to. The same class also acts as a
 * room-loaded callback that opens a personal chat and as a position callback that marks a
 * navigation tab selected. Its largest branch, kind 5, turns a SearchResponse into either the
 * sectioned results list or the empty state of the search fragment.
 */
package com.bralador.bralador.fragments.search;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.tabs.TabLayout;
import com.bralador.bralador.R;
import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.fragments.navigationmenu.NavigationTab;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.ObjectWithId;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.users.models.Match;
import com.bralador.bralador.managers.server.users.models.SearchAutoCompleteObject;
import com.bralador.bralador.managers.server.users.models.SearchMetaData;
import com.bralador.bralador.managers.server.users.models.SearchResponse;
import com.bralador.bralador.managers.server.users.models.User;

import analytics.AnalyticsManager;
import analytics.EventSink;
import app.chat2.ChatManager;
import chat4.ChatRoomCallback;
import app.deeplink.DeepLinkNavigator;
import app.deeplink.GroupChat;
import app.deeplink.Marker;
import events.Listener;
import app.feature.CommunityFlowLauncher;
import kotlin.Lazy;
import messages.MessageResultHost;
import app.theme2.PositionCallback;

import java.util.ArrayList;

public final class SearchActionHandler implements Listener, ChatRoomCallback, PositionCallback {

    // Selects which of the callers below this handler serves.
    public final int kind;

    /**
     * Its runtime type depends on kind and on which callback is used: a UserActionListener for
     * onRoomLoaded, a SearchTabAdapter for onPositionChanged, and for deliver an ArrayList,
     * MainSearchFragment, Match, SearchFragment, SearchResponse or ChatMessage.
     */
    public final Object owner;

    public SearchActionHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onRoomLoaded(ChatRoom chatRoom) {
        // owner must be a UserActionListener whose target is a SearchFragment; the chat activity
        // is started from that fragment with the loaded room's id.
        Fragment fragment = (SearchFragment) ((UserActionListener) owner).target;
        fragment.startActivity(PersonalChatRoomActivity.newIntent(fragment.requireActivity(), chatRoom.getObjectId()));
    }

    @Override
    public void onPositionChanged(int position) {
        SearchTabAdapter adapter = (SearchTabAdapter) owner;
        ArrayList items = adapter.items;

        // Out-of-range positions, such as -1 or items.size(), skip selecting a tab but still
        // refresh the list, so the caller gets a redraw either way.
        if (position >= 0 && position < items.size()) {
            ((NavigationTab) items.get(position)).setSelected(true);
            adapter.notifyDataSetChanged();
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deliver(Object obj) {
        // Only kinds 0, 1, 2, 3 and 5 have their own branch. Any other value, including 4 and the
        // 6 that SearchTabAdapter passes, runs the default branch, which expects a ChatMessage
        // owner.
        switch (kind) {

            case 0: {
                // Kind 0: owner is the list of autocomplete suggestions and obj is the
                // autocomplete fragment they belong to.
                ArrayList items = (ArrayList) owner;
                Object[] formatArgs = new Object[1];

                SearchAutoCompleteFragment fragment = (SearchAutoCompleteFragment) obj;
                // The results list is rebuilt from scratch, so suggestions from an earlier query
                // never remain. For example, a query with two suggestions yields three rows: the
                // see-results row, then both suggestions.
                fragment.results = new ArrayList<>();

                // first row offers all results for the typed query
                SearchAutoCompleteObject firstRow = new SearchAutoCompleteObject();
                formatArgs[0] = fragment.query;
                firstRow.term = fragment.getString(R.string.see_results_for_format, formatArgs);
                // The row's type is the enum's name string, the same form that
                // SearchResultType.fromName matches against.
                firstRow.type = SearchResultType.AUTO_COMPLETE_FIRST_ROW.name;

                fragment.results.add(firstRow);
                fragment.results.addAll(items);

                ArrayList results = fragment.results;
                String query = fragment.query;
                EventSink tracker = fragment.getComponent();

                // A new adapter replaces the old one on every delivery, so the list shows exactly
                // this delivery's rows with the current query.
                SearchAutoCompleteAdapter adapter = new SearchAutoCompleteAdapter();
                adapter.items = results;
                adapter.query = query;
                adapter.presenter = tracker;

                fragment.resultsList.setAdapter(adapter);
                return;
            }

            case 1: {
                // Kind 1: owner is the main search fragment holding the pending query, and obj is
                // the autocomplete fragment that will show suggestions for it.
                MainSearchFragment searchFragment = (MainSearchFragment) owner;
                SearchAutoCompleteFragment autoCompleteFragment = (SearchAutoCompleteFragment) obj;

                // The query is stored on the autocomplete fragment before the request, so the kind
                // 0 branch later builds its see-results row from the same text.
                String query = autoCompleteFragment.query = searchFragment.pendingQuery;

                // The fragment transaction runs only when a manager is available; without one it
                // is skipped and the autocomplete request is still sent.
                if (autoCompleteFragment.getSafeFragmentManager() != null) {
                    FragmentManager fragmentManager = autoCompleteFragment.getSafeFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.p(autoCompleteFragment);
                    transaction.i(true, true);
                }

                ((SearchDataSource) autoCompleteFragment.suggestionRepository).getService()
                        .autoComplete(query, 50)
                        .enqueue(new SearchResponseHandler(6));

                // This runs right after the autocomplete call is enqueued. suggestionRepository
                // must be a SearchDataSource, whose getService supplies the API, and the response
                // goes to a SearchResponseHandler of kind 6.
                autoCompleteFragment.dispatchToHost(SearchPageHost.class,
                        new com.google.gson.internal.c_2(2));
                return;
            }

            case 2: {
                // Kind 2: owner is a Match whose matchRank is used directly as a tab position, so
                // it must be a valid index of the fragment's TabLayout; host must be a
                // SearchFragment.
                Match match = (Match) owner;
                SearchPageHost host = (SearchPageHost) obj;
                int tabIndex = match.matchRank;
                ((TabLayout) ((SearchFragment) host).binding.tabLayout).getTabAt(tabIndex).a();
                return;
            }

            case 3: {
                // Kind 3: owner is the search fragment and obj is the string used to build the
                // GroupChat destination. requireActivity throws if the fragment is detached, so
                // this branch needs an attached fragment.
                SearchFragment fragment = (SearchFragment) owner;
                String target = (String) obj;

                Marker marker = fragment.locationProvider;
                GroupChat destination = new GroupChat(target);
                h0_2 scope = androidx.lifecycle.LifecycleKt.getCoroutineScope(fragment.getLifecycle());
                FragmentActivity activity = fragment.requireActivity();

                ((DeepLinkNavigator) marker).navigate(destination, scope, activity);
                return;
            }

            case 5: {
                // Kind 5: owner is the SearchResponse and obj is the SearchFragment it answers.
                // The response is laid out as up to four sections in a fixed order: groups,
                // people, messages, then own conversations.
                SearchResponse searchResponse = (SearchResponse) owner;
                SearchFragment fragment = (SearchFragment) (SearchScreenContext) obj;

                ChatManager chatManager = fragment.userRepository;
                TabLayout tabLayout = (TabLayout) fragment.binding.tabLayout;

                // A full result set always switches to the TOP tab, whatever tab was active
                // before.
                NavigationTab topTab = NavigationTab.TOP;
                tabLayout.getTabAt(topTab.getTabIndex()).a();

                // chatRoomsRepository must be a Lazy whose value is an AnalyticsManager. It is
                // read twice: once for the selected-result event and once for the searchResults
                // page view.
                Object analyticsHolder = fragment.chatRoomsRepository;
                EventSink sink = (EventSink) ((kotlin.Lazy) analyticsHolder).getValue();
                String analyticsName = topTab.getAnalyticsName();
                ((AnalyticsManager) sink).logSearchResultSelected(analyticsName);
                ((AnalyticsManager) (EventSink) ((kotlin.Lazy) analyticsHolder).getValue()).logPageView("searchResults");

                // matches is replaced before any section is added, so rows from an earlier
                // response don't carry over; the final emptiness check reads this same field.
                fragment.matches = new ArrayList<>();

                // Each section follows one rule: it gets a titled section when it has at least one
                // match, and a footer pointing to its own tab when it has more than three. For
                // example, 5 groups give a section plus an all-groups footer, while 3 groups give
                // no footer; a null section is skipped entirely.
                SearchMetaData groupSearch = searchResponse.otherChat;
                if (groupSearch != null) {
                    ArrayList<Match> groups = groupSearch.matches;
                    if (groups.size() > 0) {
                        fragment.addTitledSection(fragment.getString(R.string.groups), groups);
                    }
                    if (groups.size() > 3) {
                        String title = fragment.getString(R.string.all_groups);
                        NavigationTab tab = NavigationTab.GROUPS;
                        fragment.addFooter(tab.getTabIndex(), title, tab.getAnalyticsName());
                    }
                }

                SearchMetaData search = searchResponse.user;
                if (search != null) {
                    ArrayList<Match> people = search.matches;
                    if (people.size() > 0) {
                        fragment.addTitledSection(fragment.getString(R.string.people), people);
                    }
                    if (people.size() > 3) {
                        String title = fragment.getString(R.string.all_people);
                        NavigationTab peopleTab = NavigationTab.PEOPLE;
                        fragment.addFooter(peopleTab.getTabIndex(), title, peopleTab.getAnalyticsName());
                    }
                }

                SearchMetaData metaData = searchResponse.chatMessage;
                // index is used later to walk the final list when caching users, not by the
                // message filter.
                int index = 0;
                if (metaData != null) {
                    ArrayList<Match> messages = metaData.matches;
                    ArrayList visibleMessages = new ArrayList<>();

                    // only messages from rooms that are known locally are shown
                    for (int i = 0; i < messages.size(); i++) {
                        // For example, 4 message matches with 1 in an uncached room leave 3 rows,
                        // which get a section but no footer.
                        Match match = messages.get(i);
                        if (chatManager.getCachedRoom(match.message.roomId) != null) {
                            visibleMessages.add(match);
                        }
                    }

                    if (visibleMessages.size() > 0) {
                        fragment.addTitledSection(fragment.getString(R.string.messages), visibleMessages);
                    }
                    if (visibleMessages.size() > 3) {
                        String title = fragment.getString(R.string.all_messages);
                        NavigationTab tab = NavigationTab.MESSAGES;
                        fragment.addFooter(tab.getTabIndex(), title, tab.getAnalyticsName());
                    }
                }

                // Own conversations are added last, so they appear below messages.
                SearchMetaData ownChatData = searchResponse.ownChat;
                if (ownChatData != null) {
                    ArrayList<Match> ownChat = ownChatData.matches;
                    if (ownChat.size() > 0) {
                        fragment.addTitledSection(fragment.getString(R.string.my_conversations), ownChat);
                    }
                    if (ownChat.size() > 3) {
                        String title = fragment.getString(R.string.all_conversation);
                        NavigationTab tab = NavigationTab.CONVERSATIONS;
                        fragment.addFooter(tab.getTabIndex(), title, tab.getAnalyticsName());
                    }
                }

                // When there are rows, every match with a non-null user is stored in the
                // ChatManager user cache before the adapter is set. Otherwise the empty state is
                // shown: the query appears in its title and in the suggest button, the empty image
                // is hidden, and a SearchClickListener of kind 1 is set on the button.
                if (fragment.matches.size() != 0) {
                    ArrayList list;
                    while (true) {
                        int size = fragment.matches.size();
                        list = fragment.matches;
                        if (index >= size) {
                            break;
                        }
                        User user = ((Match) list.get(index)).user;
                        if (user != null) {
                            chatManager.cacheUser(user);
                        }
                        index++;
                    }

                    // The list passed on is the same fragment.matches instance the loop just
                    // walked; the loading and empty-state views are both hidden so only the
                    // results show.
                    fragment.setResultsAdapter(list);
                    ((RelativeLayout) fragment.binding.loadingLayout).setVisibility(View.GONE);
                    ((LinearLayout) fragment.binding.emptyStateLayout).setVisibility(View.GONE);
                    return;
                }

                ((LinearLayout) fragment.binding.emptyStateLayout).setVisibility(View.VISIBLE);
                ((TextView) fragment.binding.emptyTitle)
                        .setText(fragment.getString(R.string.we_could_not_find_results_for_format, fragment.query));
                ((TextView) fragment.binding.suggestionTitle).setText(fragment.getString(R.string.topic_suggestion_title));
                ((TextView) fragment.binding.suggestionSubtitle)
                        .setText(fragment.getString(R.string.topic_suggestion_subtitle));
                ((ImageView) fragment.binding.emptyImage).setVisibility(View.GONE);
                ((Button) fragment.binding.suggestButton).setVisibility(View.VISIBLE);
                ((Button) fragment.binding.suggestButton)
                        .setText(fragment.getString(R.string.suggest_format, fragment.query));
                ((Button) fragment.binding.suggestButton).setOnClickListener(new SearchClickListener(fragment, 1));
                return;
            }

            default: {
                // Default branch: owner is a chat message and obj is a SearchFragment. The
                // message's room is read from the cached rooms, and the community flow opens at
                // that room and message, with null for the last three arguments.
                ChatMessage chatMessage = (ChatMessage) owner;
                MessageResultHost host = (MessageResultHost) obj;

                String roomId = chatMessage.roomId;
                SearchFragment searchFragment = (SearchFragment) host;

                ObjectWithId room = searchFragment.userRepository.getCachedRoom(roomId);
                Context context = searchFragment.requireContext();
                String id = room.getObjectId();
                String messageId = chatMessage.getObjectId();

                CommunityFlowLauncher.launchCommunityFlow(context, id, messageId, null, null, null);
                return;
            }
        }
    }
}
