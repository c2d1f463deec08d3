/*
 * Supplies the horizontal suggested-connections feed. Home-page suggestions load through the
 * config repository into LiveData. That source feeds a mediator, and two mapped streams derive
 * from the mediator: suggestions and loading. User-driven work (profile taps, the card action,
 * reactions) goes through the actions and errors single-fire events. Reaction calls launch
 * coroutines whose failures are logged under tag and forwarded to errors.
 */
package app.social;

import androidx.lifecycle.i_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.p1_2;
import androidx.lifecycle.y0_2;

import analytics.EventSink;

import app.auth.flow.SwitchingCallback;
import app.chat6.ConfigStore;
import app.chat6.SocialFeedLoader;
import app.chat6.SocialFeedRepositoryImpl;
import app.chat7.ScopedViewModel;
import coroutines.CoroutineLauncher;
import app.feature.SingleLiveEvent;
import app.lifecycle.ObserverAdapter;
import app.mappers.LiveDataMapper;
import app.observers.ForwardingObserver;

import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel;

import logging.LogFacade;

public final class SuggestedConnectionsViewModel extends ScopedViewModel implements UserProfile {
    public final EventSink analytics;
    public final ConfigStore repository;
    public final y0_2 loading;
    public final y0_2 suggestions;
    public final LogFacade logger;
    /**
     * Tag that ViewModelErrorHandler passes to the logger with each failure.
     */
    public final String tag;
    public final SingleLiveEvent actions;
    public final SingleLiveEvent errors;

    public SuggestedConnectionsViewModel(ConfigStore repository, EventSink analytics, LogFacade logger) {
        super();
        repository.getClass();
        analytics.getClass();
        logger.getClass();
        this.repository = repository;
        this.analytics = analytics;
        this.logger = logger;
        this.tag = "SuggestedConnectionsHorizontalViewModelImpl";
        // The repository is cast to SocialFeedRepositoryImpl, so any other ConfigStore here throws
        // a ClassCastException. The loader is fixed to the HOME_PAGE suggestion type.
        i_2 suggestionsLiveData = p1_2.m(null, new SocialFeedLoader((SocialFeedRepositoryImpl) repository, SuggestionsServerModel.Type.HOME_PAGE, null), 3);
        y0_2 mappedSuggestions = p1_2.n(com.bumptech.glide.e_2.J(suggestionsLiveData, new LiveDataMapper(13)), new LiveDataMapper(14));
        y0_2 mediatedData = new y0_2();
        j_2 mediatedDataObserver = new j_2(mediatedData, 2);
        // mediatedData observes the mapped suggestion stream. Both suggestions and loading are
        // derived from mediatedData, so they update together from one source.
        mediatedData.l(mappedSuggestions, new ForwardingObserver(mediatedDataObserver, 3));
        y0_2 suggestions = p1_2.n(p1_2.n(mediatedData, new LiveDataMapper(15)), new LiveDataMapper(16));
        this.suggestions = suggestions;
        y0_2 loading = p1_2.n(mediatedData, new LiveDataMapper(17));
        this.loading = loading;
        // actions receives UserProfileAction events from card taps, and errors receives exceptions
        // from ViewModelErrorHandler.
        this.actions = new SingleLiveEvent();
        this.errors = new SingleLiveEvent();
        y0_2 resultLiveData = this.resultData;
        SwitchingCallback switchingCallback = new SwitchingCallback(this, 29);
        // The inherited resultData also observes the raw suggestions source, through a
        // SwitchingCallback bound to this view model.
        resultLiveData.l(suggestionsLiveData, new ObserverAdapter(switchingCallback, 3));
    }

    /**
     * Runs in the view model's scope. Handler kind 2 logs "Failed to make reaction" and forwards
     * the exception to errors. Only reactionType is checked for null here.
     */
    public final void react(SuggestionUI suggestionUI, int position, ReactionType reactionType) {
        reactionType.getClass();
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new ViewModelErrorHandler(this, 2), null, new TrackSuggestionCoroutine(this, position, reactionType, suggestionUI, null), 2);
    }
}
