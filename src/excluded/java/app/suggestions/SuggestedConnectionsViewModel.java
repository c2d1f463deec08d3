/*
 * View model for the full-screen suggested connections list. The constructor picks a loader by
 * suggestion type, derives two live data views, suggestionsLiveData and plLoader, from one shared
 * mediator, and wires the raw loader output into the inherited sourceMediator. reactTo and the
 * adapter's click listeners launch work in the view model scope and report failures through
 * SuggestionErrorHandler into errorEvents, while uiEvents carries events such as ShowInfo.
 */
package app.suggestions;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.p1_2;

import analytics.EventSink;
import coroutines.CoroutineLauncher;
import app.auth.flow.SwitchingCallback;
import app.chat6.ConfigStore;
import app.chat6.SocialFeedLoader;
import app.chat6.SocialFeedLoader2;
import app.chat6.SocialFeedRepositoryImpl;
import app.chat7.ScopedViewModel;
import app.feature.SingleLiveEvent;
import app.lifecycle.ObserverAdapter;
import logging.LogFacade;
import app.mappers.PagingSource;
import app.recommendations.bar.ObserverBridge;
import app.state.Suggestion;

import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel;

public final class SuggestedConnectionsViewModel extends ScopedViewModel implements ChatThreadInfo {
    public final SuggestionsServerModel.Type suggestionType;
    public final ConfigStore suggestionsRepository;
    public final LogFacade logger;
    public final String logTag;
    public final EventSink socialRepository;
    public final SingleLiveEvent errorEvents;
    public final MediatorLiveData plLoader;
    public final MutableLiveData uiEvents;
    public final String sourceId;
    public final MediatorLiveData suggestionsLiveData;

    public SuggestedConnectionsViewModel(ConfigStore configStore, EventSink eventSink, SuggestionsServerModel.Type type, String str, String str2, LogFacade logFacade) {
        // Each getClass call is a null check: a null argument throws NullPointerException before
        // any field is assigned.
        configStore.getClass();
        eventSink.getClass();
        type.getClass();
        str.getClass();
        str2.getClass();
        logFacade.getClass();
        this.suggestionsRepository = configStore;
        this.socialRepository = eventSink;
        this.suggestionType = type;
        // Only the second string is kept; GOALS_CHECKUP loads by it, while the first string is
        // used solely by the default loader branch below.
        this.sourceId = str2;
        this.logger = logFacade;
        this.logTag = "SuggestedConnectionsFullScreenViewModelImpl";
        androidx.lifecycle.i_2 liveData;
        switch (type) {
            case POST_SUBSCRIPTION:
                SuggestionsServerModel.Type type2 = SuggestionsServerModel.Type.POST_SUBSCRIPTION;
                // Every branch casts configStore to SocialFeedRepositoryImpl, so any other
                // ConfigStore implementation fails here with ClassCastException.
                SocialFeedRepositoryImpl socialFeedRepositoryImpl = (SocialFeedRepositoryImpl) configStore;
                type2.getClass();
                liveData = p1_2.m(null, new SocialFeedLoader(socialFeedRepositoryImpl, type2, null), 3);
                break;
            case GOALS_CHECKUP:
                SocialFeedRepositoryImpl socialFeedRepositoryImpl2 = (SocialFeedRepositoryImpl) configStore;
                liveData = p1_2.m(null, new SocialFeedLoader2(socialFeedRepositoryImpl2, str2, null), 3);
                break;
            default:
                SocialFeedRepositoryImpl socialFeedRepositoryImpl3 = (SocialFeedRepositoryImpl) configStore;
                liveData = p1_2.m(null, new SocialFeedLoader2(str, socialFeedRepositoryImpl3, null), 3);
                break;
        }
        // The two PagingSource transforms run once on this shared chain; suggestionsLiveData and
        // plLoader are both derived from mediatorLiveData, so they see the same upstream values.
        MediatorLiveData mapped = p1_2.n(com.bumptech.glide.e_2.J(liveData, new PagingSource(4)), new PagingSource(5));
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        androidx.lifecycle.j_2 sourceObserver = new androidx.lifecycle.j_2(mediatorLiveData, 2);
        mediatorLiveData.l(mapped, new ObserverBridge(sourceObserver, 3));
        this.suggestionsLiveData = p1_2.n(mediatorLiveData, new PagingSource(6));
        this.plLoader = p1_2.n(mediatorLiveData, new PagingSource(7));
        this.uiEvents = new MutableLiveData();
        this.errorEvents = new SingleLiveEvent();
        // The unmapped loader output also feeds sourceMediator, handled by a SwitchingCallback
        // bound to this view model.
        this.sourceMediator.l(liveData, new ObserverAdapter(new SwitchingCallback(this, 24), 2));
    }

    public final void reactTo(Suggestion suggestion, ReactionType reactionType) {
        reactionType.getClass();
        // Failures in the launched coroutine go to handler variant 2, which logs "Failed to make
        // reaction" and forwards the throwable to errorEvents.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new SuggestionErrorHandler(this, 2), null, new TrackAndSendCoroutine(this, reactionType, suggestion, null), 2);
    }
}
