/*
 * Runs a search and shows its results. onCreateView inflates the layout, looks up each required
 * child view and packs them into binding. onViewCreated gives the list a layout manager and, once,
 * five tabs. search stores the query, hides the keyboard and enqueues a server search with a
 * SearchResponseHandler. showResults turns a SearchMetaData into rows, caching users and keeping
 * message matches only for cached rooms. It then either builds a fresh SearchResultsAdapter or
 * shows a no-results text with the query in bold. All view access goes through binding, which
 * releaseResources clears.
 */
package com.bralador.bralador.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseFragment;
import com.bralador.bralador.managers.server.users.models.Match;
import com.bralador.bralador.managers.server.users.models.SearchMetaData;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;

import java.util.ArrayList;

import analytics.EventSink;
import binders.MetadataBuilder;
import kotlinx.coroutines.flow.FlowCollector;
import callbacks.SearchCallback;
import app.chat2.ChatManager;
import app.chat2.ColorSpanFactory;
import parcel.PerCollaborator;
import app.common.ImageManager;
import app.common.ToggleFlag;
import app.feature.CommunityFlowLauncher;
import app.events3.AppContainer;
import util.date.DateFormatter;
import app.deeplink.Marker;
import app.util2.AppUtils;
import app.ui.holder.FragmentMainCommunitiesPageBinding;
import kotlin.Lazy;
import app.chat6.RegistrationRepository;
import app.threading2.ChatSender;
import spans.LinkType;
import spans.SpanEntry;
import app.startup.CurrentUserChecker;
import app.startup.MultiTaskHandler;

import com.bralador.bralador.fragments.navigationmenu.NavigationTab;

public class SearchFragment extends BaseFragment implements SearchPageHost, SearchScreenContext, SearchCallback {

    /**
     * Unlike the fields below, this one goes through lazyResolve and is kept as a plain Object.
     * The others are resolved eagerly when the fragment is constructed.
     */
    public final Object chatRoomsRepository = AppUtils.lazyResolve(EventSink.class);
    public final SearchEventTarget searchService = (SearchEventTarget) AppUtils.resolveDependency(SearchEventTarget.class);
    public final ColorSpanFactory participationRepository = (ColorSpanFactory) AppUtils.resolveDependency(ColorSpanFactory.class);
    public final ChatManager userRepository = (ChatManager) AppUtils.resolveDependency(ChatManager.class);
    public final ChatSender searchPresenter = (ChatSender) AppUtils.resolveDependency(ChatSender.class);
    public final CurrentUserChecker profileRepository = (CurrentUserChecker) AppUtils.resolveDependency(CurrentUserChecker.class);
    public final AppContainer analyticsTracker = (AppContainer) AppUtils.resolveDependency(AppContainer.class);
    public final DateFormatter contactRepository = (DateFormatter) AppUtils.resolveDependency(DateFormatter.class);
    public final RegistrationRepository navigationRepository = (RegistrationRepository) AppUtils.resolveDependency(RegistrationRepository.class);
    public final Marker locationProvider = (Marker) AppUtils.resolveDependency(Marker.class);
    public final CommunityFlowLauncher blockRepository = (CommunityFlowLauncher) AppUtils.resolveDependency(CommunityFlowLauncher.class);

    /**
     * The casts in this class read slot second as the list container binding, third as the
     * no-result container, fifth as the tabs, sixth as the tabs no-result container and tenth as
     * the no-results text. It is null after releaseResources until onCreateView runs again.
     */
    public MetadataBuilder binding;

    /**
     * addTitledSection and addFooter append to this list, so it must be non-null before they run.
     * showResults builds its own local list with the same name and never reads this field.
     */
    public ArrayList matches;
    public String query;
    /**
     * displayQuery is lower-cased into the no-results message, so it must be non-null when
     * showResults finds nothing to show.
     */
    public String displayQuery;

    /**
     * Created once with the fragment and shared by every adapter that setResultsAdapter builds.
     */
    public final UserActionListener navigationListener = new UserActionListener(this, 0);
    public SearchResultsAdapter resultsAdapter;

    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        // i always holds the ID currently being looked up. If a lookup fails, the error message
        // names that view; for example, a missing tabs view leaves i at R.id.tabs.
        int i = R.id.list_container;

        // Each lookup is nested, so a later view is searched only after every earlier one was
        // found.
        View view = FlowCollector.findChildViewById(root, R.id.list_container);
        if (view != null) {
            FragmentMainCommunitiesPageBinding listContainerBind = FragmentMainCommunitiesPageBinding.bind(view);
            i = R.id.noResultContainer;

            LinearLayout noResultContainer = (LinearLayout) FlowCollector.findChildViewById(root, R.id.noResultContainer);
            if (noResultContainer != null) {
                i = R.id.suggestButton;

                Button suggestButton = (Button) FlowCollector.findChildViewById(root, R.id.suggestButton);
                if (suggestButton != null) {
                    i = R.id.tabs;

                    TabLayout tabs = (TabLayout) FlowCollector.findChildViewById(root, R.id.tabs);
                    if (tabs != null) {
                        i = R.id.tabsNoResultContainer;

                        RelativeLayout tabsNoResultContainer = (RelativeLayout) FlowCollector.findChildViewById(root, R.id.tabsNoResultContainer);
                        if (tabsNoResultContainer != null) {
                            i = R.id.tvNoResultTitle;

                            TextView tvNoResultTitle = (TextView) FlowCollector.findChildViewById(root, R.id.tvNoResultTitle);
                            if (tvNoResultTitle != null) {
                                i = R.id.tvSuggestionSubTitle;

                                TextView tvSuggestionSubTitle = (TextView) FlowCollector.findChildViewById(root, R.id.tvSuggestionSubTitle);
                                if (tvSuggestionSubTitle != null) {
                                    i = R.id.tvSuggestionTitle;

                                    TextView tvSuggestionTitle = (TextView) FlowCollector.findChildViewById(root, R.id.tvSuggestionTitle);
                                    if (tvSuggestionTitle != null) {
                                        i = R.id.tvTabsNoResults;

                                        SpanTextView tvTabsNoResults = (SpanTextView) FlowCollector.findChildViewById(root, R.id.tvTabsNoResults);
                                        if (tvTabsNoResults != null) {
                                            i = R.id.vi;

                                            ImageView imageView = (ImageView) FlowCollector.findChildViewById(root, R.id.vi);
                                            if (imageView != null) {
                                                binding = new MetadataBuilder((RelativeLayout) root, listContainerBind, noResultContainer, suggestButton, tabs, tabsNoResultContainer, tvNoResultTitle, tvSuggestionSubTitle, tvSuggestionTitle, tvTabsNoResults, imageView, 2);
                                                return root;

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // This is reached only when some lookup returned null. The message carries the resource
        // name of the view held in i.
        MultiTaskHandler.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onViewCreated (View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // This relies on binding having been filled by onCreateView.
        FragmentMainCommunitiesPageBinding viewBind = (FragmentMainCommunitiesPageBinding) binding.second;
        viewBind.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        TabLayout tabLayout = (TabLayout) binding.fifth;

        // The guard keeps the tabs and the selection listener from being added a second time if
        // the layout already has tabs.
        if(tabLayout.getTabCount() == 0) {

            TabLayout.Tab selectedTab = tabLayout.newTab();
            // Tabs are added in this order, so TOP is position 0 and MESSAGES is position 4. Their
            // labels are the enum constant names.
            selectedTab.setText(NavigationTab.TOP.name());
            tabLayout.addTab(selectedTab);

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(NavigationTab.CONVERSATIONS.name());
            tabLayout.addTab(tab);

            TabLayout.Tab group = tabLayout.newTab();
            group.setText(NavigationTab.GROUPS.name());
            tabLayout.addTab(group);

            TabLayout.Tab people = tabLayout.newTab();
            people.setText(NavigationTab.PEOPLE.name());
            tabLayout.addTab(people);

            TabLayout.Tab messages = tabLayout.newTab();
            messages.setText(NavigationTab.MESSAGES.name());
            tabLayout.addTab(messages);

            // 0 is TabLayout.MODE_SCROLLABLE, so the five tabs scroll sideways instead of being
            // squeezed to fit.
            tabLayout.setTabMode(0);
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

            // The first color is for unselected tabs and the second for the selected one.
            tabLayout.setTabTextColors(getResources().getColor(R.color.shades_white_80), getResources().getColor(R.color.white));

            PageChangeHandler listener = new PageChangeHandler(this, 0);
            tabLayout.addOnTabSelectedListener(listener);
        }
    }
    @Override
    public final void releaseResources() {

        // From here until the next onCreateView, any method that reads binding fails.
        binding = null;
    }

    /**
     * Builds a footer row in which str becomes matchId, i becomes matchRank and str2 becomes
     * matchText.
     */
    public final void addFooter(int i, String str, String str2) {
        Match footAgeItem = new Match();
        footAgeItem.matchId = str;
        footAgeItem.resultType = SearchResultType.FOOTER.name;
        footAgeItem.matchRank = i;
        footAgeItem.matchText = str2;
        matches.add(footAgeItem);
    }
    public final void addTitledSection(String str, ArrayList arrayList) {
        Match titledSectionItem = new Match();
        titledSectionItem.matchId = str;
        titledSectionItem.resultType = SearchResultType.TITLE.name;
        matches.add(titledSectionItem);

        // At most three items per section
        int min = Math.min(arrayList.size(), 3);
        // For example, a list of five adds the title row and items 0 to 2. An empty list adds only
        // the title row.
        if (min > 0) {
            matches.addAll(arrayList.subList(0, min));
        }

    }
    public final void showResults(SearchMetaData searchMetaData) {
        // Results that arrive while the fragment is not added are dropped.
        if (!isAdded()) {
            return;
        }

        ArrayList matches = new ArrayList();

        // For example, a user match, a message in a cached room and a message in an uncached room
        // leave two rows, so the adapter is built. Only the uncached room's message is dropped.
        for(int i = 0; i < searchMetaData.matches.size(); i++) {

            Match match = searchMetaData.matches.get(i);

            // Every match that carries a user is cached, including message matches that are
            // dropped below.
            if (match.user != null) {
                this.userRepository.cacheUser(match.user);
            }

            // Message matches are only shown for rooms that are known locally
            if (match.message != null) {

                final String roomId = match.message.roomId;

                if (this.userRepository.getCachedRoom(roomId) != null) {
                    matches.add(match);
                }

            } else {
                matches.add(match);
            }
        }

        // With rows to show, both no-result containers are hidden and a new adapter replaces the
        // old one. With none, only the tabs no-result container is shown and the list's adapter is
        // left as it was.
        if (matches.size() > 0) {
            ((RelativeLayout) binding.sixth).setVisibility(View.GONE);
            ((LinearLayout) binding.third).setVisibility(View.GONE);

            setResultsAdapter(matches);
            return;
        }

        ((RelativeLayout) binding.sixth).setVisibility(View.VISIBLE);

        // indexOf finds the first occurrence of query. If the lower-cased tab name contains the
        // query and comes first in the message, the bold span lands there instead.
        String formattedValue = getString(R.string.no_search_results_for_tabs_format, new Object[] { displayQuery.toLowerCase(), query});
        ArrayList searchQueryLoc = new ArrayList();

        int startLoc = formattedValue.indexOf(query);
        searchQueryLoc.add(new SpanEntry(startLoc, startLoc + query.length(), query, LinkType.Bold_Tabs));
        ((SpanTextView) binding.tenth).applySpans(formattedValue, searchQueryLoc);
    }

    public final void search(String str) {

        // The query is stored before anything else, because showResults and the suggest-chat click
        // both read this field later.
        query = str;

        // Only when this fragment is nested in a parent is a transaction on the parent's child
        // fragment manager built for it.
        if (getParentFragment() != null) {

            FragmentManager fm = getParentFragment().getChildFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fm);

            transaction.p(this);
            transaction.i(true, true);

        }

        // The flag is cleared only when a view exists, in the same step that hides the keyboard.
        // The search is still enqueued without a view.
        ToggleFlag extension = (ToggleFlag) ((kotlin.Lazy) lazyToggleFlag).getValue();
        View view = getView();

        // Hide the soft keyboard before running the query
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
            extension.enabled = false;
        }

        ((SearchDataSource) searchService).getService().search(str, 0, 4).enqueue(new SearchResponseHandler(1));
    }

    /**
     * A new adapter is built on every call and replaces the previous one on the list. binding must
     * be non-null. The handler is a SearchActionHandler built with code 3.
     */
    public final void setResultsAdapter(ArrayList arrayList) {

        EventSink component = getComponent();
        ImageManager imageManager = (ImageManager) ((kotlin.Lazy) lazyImageManager).getValue();
        PerCollaborator userProfileViewFactory = navigationRepository.getCollaboratorsConfig();
        SearchActionHandler handler = new SearchActionHandler(this, 3);

        SearchResultsAdapter adapter = new SearchResultsAdapter(arrayList, navigationListener, component, participationRepository, imageManager, userRepository, blockRepository, profileRepository, contactRepository, userProfileViewFactory, handler);

        resultsAdapter = adapter;
        ((FragmentMainCommunitiesPageBinding) binding.second).recyclerView.setAdapter(this.resultsAdapter);
    }
}
