package app.community.ui;

import app.coroutines.PageSource;
import paging.PagingConfig;
import paging.PagingLoader;
import paging.PagingSourceRef;
import app.coroutines.SwitchFunction0;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.EmptyFlow;
import flow.MutableLiveState;
import flow.RepositoryFactory;

import app.chat6.MessageStore;
import app.chat6.ChatDependency;
import app.chat7.ScopedViewModel;
import app.communityfeed.CommunityFeedUIModel;
import analytics.EventSink;
import app.dispatch4.DatabaseHolder;
import app.sync.UserPresenceUpdater;
import app.livesession.LiveSessionRepo;
import logging.LogFacade;

/**
 * uiState is never null. It is a paged flow when the community has a room id, and an empty flow
 * when the model or its room id is null.
 */
public final class CommunityInfoViewModel extends ScopedViewModel {
    public final CommunityFeedUIModel communityInfo;
    public final MessageStore communityStore;
    public final UserPresenceUpdater dao;
    public final DatabaseHolder database;
    public final EventSink interactor;
    public final LogFacade logger;
    public final LiveSessionRepo navigator;
    public final ChatDependency pagingInteractor;
    public final String str;
    public final Flow uiState;
    public final MutableLiveState waitingForResult;

    public CommunityInfoViewModel(CommunityFeedUIModel communityFeedUIModel, LogFacade logger, EventSink interactor, ChatDependency pagingInteractor, LiveSessionRepo navigator, MessageStore communityStore, DatabaseHolder database, UserPresenceUpdater dao) {
        Flow flow;
        this.communityInfo = communityFeedUIModel;
        this.logger = logger;
        this.interactor = interactor;
        this.pagingInteractor = pagingInteractor;
        this.navigator = navigator;
        this.communityStore = communityStore;
        this.database = database;
        this.dao = dao;
        this.str = CommunityInfoViewModel.class.getSimpleName();
        // Starts as null, so nothing is pending until something is set.
        this.waitingForResult = RepositoryFactory.createMutableState(null);
        // Paged content is only loaded when the community has a room id
        if ((communityFeedUIModel != null ? communityFeedUIModel.roomId : null) != null) {
            PagingConfig pagingConfig = new PagingConfig(false, 25, 4, 25, 48);
            SwitchFunction0 switchFunction0 = new SwitchFunction0(this, 6);
            // The paged flow is cached in the ViewModel's scope. Later collectors share the loaded
            // pages instead of starting a new load.
            flow = PageSource.cachedIn(new PagingSourceRef(new PagingLoader(switchFunction0, null, 0), pagingConfig, null).flow, ViewModelKt.getViewModelScope(this));
        } else {
            // Collectors of uiState need no null check. On this path they receive no pages at all.
            flow = EmptyFlow.INSTANCE;
        }
        this.uiState = flow;
    }
}
