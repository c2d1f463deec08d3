package app.tagusers;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics.events.TagMessageScreenEvent;

import app.chat6.Executor2;
import app.chat7.ScopedViewModel;
import app.coroutines2.CoroutineTask;

import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;
import coroutines.LaunchedJob;

import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;

import java.util.List;

import kotlin.collections.EmptyList;

import logging.LogFacade;

import runtime.SearchJobContext;

/**
 * ViewModel for the tag-users search. Each mutable state is exposed only through a read-only
 * SharedFlowWrapper, so outside code can observe suggestions, results, query and loading but
 * cannot write them.
 */
public final class SearchViewModel extends ScopedViewModel {
    public final Executor2 scope2;
    public final String initialQuery;
    public final LogFacade analytics;
    public final EventSink eventSink;

    public final MutableLiveState mutableSuggestions;
    public final SharedFlowWrapper suggestions;
    public final MutableLiveState mutableResults;
    public final SharedFlowWrapper results;
    public final MutableLiveState mutableQuery;
    public final SharedFlowWrapper query;
    public LaunchedJob searchJob;
    public final MutableLiveState mutableLoading;
    public final SharedFlowWrapper loading;

    /**
     * The getClass calls throw NullPointerException on a null argument before any field is set.
     * Each new instance logs the tag-message screen event once.
     */
    public SearchViewModel(Executor2 scope2, String initialQuery, List initialResults, LogFacade analytics, EventSink eventSink) {
        scope2.getClass();
        initialQuery.getClass();
        initialResults.getClass();
        analytics.getClass();
        eventSink.getClass();
        super();
        this.scope2 = scope2;
        this.initialQuery = initialQuery;
        this.analytics = analytics;
        this.eventSink = eventSink;
        mutableSuggestions = RepositoryFactory.create(kotlin.collections.EmptyList.INSTANCE);
        this.suggestions = new SharedFlowWrapper(mutableSuggestions);
        mutableResults = RepositoryFactory.create(initialResults);
        this.results = new SharedFlowWrapper(mutableResults);
        mutableQuery = RepositoryFactory.create("");
        this.query = new SharedFlowWrapper(mutableQuery);
        mutableLoading = RepositoryFactory.create(Boolean.FALSE);
        this.loading = new SharedFlowWrapper(mutableLoading);
        TagMessageScreenEvent event = TagMessageScreenEvent.tagMessageScreen;
        ((AnalyticsManager) eventSink).logEventWithProperties(event);
    }

    /**
     * Stores the query text first, then cancels the previous search before starting a new one. At
     * most one job launched here is held in searchJob at a time.
     */
    public final void onQueryChanged(String queryText) {
        queryText.getClass();
        MutableLiveState mutableQuery = this.mutableQuery;
        mutableQuery.getClass();
        mutableQuery.setValue(null, queryText);

        CoroutineJob job = searchJob;
        if (job != null) {
            job.cancel(null);
        }

        // An empty query clears the suggestions and launches nothing. searchJob then still refers
        // to the job that was just cancelled.
        if (queryText.length() == 0) {
            mutableSuggestions.postValue(kotlin.collections.EmptyList.INSTANCE);
            return;
        }

        searchJob = CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new SearchJobContext(this, queryText), null, new CoroutineTask(this, queryText, null, 12), 2);
    }
}
