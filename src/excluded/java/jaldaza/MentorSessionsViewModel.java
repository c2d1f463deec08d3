/*
 * View model that combines the live session repository's events and dataflow into the uiState flow
 * and launches one coroutine when it is built. The two sources are merged through PreferencesMerge
 * and mapped by FlowMapper with this instance. FlowEmitLambda is paired with that mapped flow in a
 * v_2, and z0_2.v converts the result in the view model scope. events starts from z0_2.c(null).
 */
package jaldaza;

import analytics.EventSink;

import androidx.lifecycle.ViewModelKt;

import app.chat7.ScopedViewModel;

import app.community.ui.ErrorLogHandler;

import app.coroutines.FlowEmitLambda;
import app.coroutines.FlowMapper;
import app.coroutines.MultiStepSuspendLambda;

import app.livesession.LiveSessionRepo;

import flow.h1_2;
import flow.k1_2;
import flow.n0_2;
import flow.q0_2;
import flow.t0_2;
import flow.v_2;
import flow.z0_2;

import kotlin.collections.EmptyList;

import logging.LogFacade;

import xr.f0_2;

public final class MentorSessionsViewModel extends ScopedViewModel implements FeedDao {
    public final LiveSessionRepo dataSource;
    public final EventSink tracker;
    public final LogFacade config;
    public final String tag = MentorSessionsViewModel.class.getSimpleName();
    public final t0_2 uiState;
    public final k1_2 events = z0_2.c(null);

    public MentorSessionsViewModel(LogFacade logFacade, EventSink eventSink, LiveSessionRepo liveSessionDataSource) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // assigned.
        liveSessionDataSource.getClass();
        eventSink.getClass();
        logFacade.getClass();
        this.dataSource = liveSessionDataSource;
        this.tracker = eventSink;
        this.config = logFacade;
        n0_2 sessionEvents = liveSessionDataSource.events;
        t0_2 dataflow = liveSessionDataSource.dataflow;
        PreferencesMerge listsMerge = new PreferencesMerge(3, 0, null);
        q0_2 combined = new q0_2(sessionEvents, dataflow, listsMerge, 0);
        FlowMapper mapped = new FlowMapper(combined, this, 6);
        FlowEmitLambda onStart = new FlowEmitLambda(this, null, 3);
        // uiState lives in this view model's scope, with 5000 and Long.MAX_VALUE passed to h1_2
        // and kotlin.collections.EmptyList.INSTANCE passed as the last argument.
        this.uiState = z0_2.v(new v_2(mapped, onStart), androidx.lifecycle.ViewModelKt.getViewModelScope(this), new h1_2(5000L, Long.MAX_VALUE), kotlin.collections.EmptyList.INSTANCE);
        // Runs after uiState is assigned. It launches MultiStepSuspendLambda id 26 in the same
        // view model scope, with an ErrorLogHandler built from this instance as the second
        // argument.
        f0_2.A(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new ErrorLogHandler(this), null, new MultiStepSuspendLambda(this, null, 26), 2);
    }
}
