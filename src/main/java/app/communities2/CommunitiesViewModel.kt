package app.communities2;

import analytics.EventSink;

import androidx.lifecycle.p1_2;

import flow.h1_2;
import flow.k1_2;
import flow.t0_2;

import app.chat6.ChatDependency;
import app.chat6.CommunityViewModel;

import app.coroutines.FlowMapper;

import logging.LogFacade;

import app.chat7.ScopedViewModel;

public final class CommunitiesViewModel extends ScopedViewModel implements TabBase {
    public final EventSink repository;
    public final ChatDependency session;
    public final LogFacade analytics;
    public final k1_2 selectedCommunity;
    public final t0_2 communityState;
    public final t0_2 uiState;

    /**
     * A null argument throws. chatDependency must be a CommunityViewModel or the cast below
     * throws. selectedCommunity starts null, and uiState holds InitialState.instance until the
     * mapped communities flow emits.
     */
    public CommunitiesViewModel(ChatDependency chatDependency, EventSink eventSink, LogFacade logFacade) {
        chatDependency.getClass();
        eventSink.getClass();
        logFacade.getClass();
        this.session = chatDependency;
        this.repository = eventSink;
        this.analytics = logFacade;
        this.selectedCommunity = as.z0_2.c(null);
        this.communityState = new t0_2(this.selectedCommunity);
        as.j_2 flow = p1_2.a(((CommunityViewModel) chatDependency).communities);
        this.uiState = as.z0_2.v(new FlowMapper(flow, this, 5), androidx.lifecycle.ViewModelKt.getViewModelScope(this), new h1_2(0L, Long.MAX_VALUE), InitialState.instance);
    }
}
