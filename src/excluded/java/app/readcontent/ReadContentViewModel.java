/*
 * Holds the read-content feed state for one goal id: content, error and loading as LiveData, plus
 * one-shot effects. The constructor logs a view-content-feed analytics event and then launches a
 * coroutine in the view model scope under a ReadContentExceptionHandler.
 */
package app.readcontent;

import app.chat6.ContentFeedRepository;

import app.analytics3.ViewContentFeedEvent;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.feature.SingleLiveEvent;

import app.deeplink.Marker;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.coroutines.ActionSuspendLambda;

import logging.LogFacade;

import app.chat7.ScopedViewModel;

import xr.f0_2;

/**
 * View model for the read-content feed of one goal id.
 */
public final class ReadContentViewModel extends ScopedViewModel implements ContentFeedViewModel {
    /**
     * Created with the no-argument MutableLiveData constructor, so it holds no value until the
     * launched work sets one.
     */
    public final androidx.lifecycle.MutableLiveData contentLiveData;
    public final SingleLiveEvent effects;
    public final androidx.lifecycle.MutableLiveData errorLiveData;
    public final String goalId;
    public final LogFacade logger;
    public final androidx.lifecycle.MutableLiveData loadingLiveData;
    public final ContentFeedRepository repository;
    public final Marker navigator;
    public final EventSink tracker;
    public final String tag;

    /**
     * Dependencies are stored before the analytics call and the launch, so they are already set
     * when the coroutine and handler receive this.
     */
    public ReadContentViewModel(ContentFeedRepository repository2, EventSink eventSink, String goalId2, LogFacade logger2, Marker navigator2) {
        this.repository = repository2;
        this.tracker = eventSink;
        this.goalId = goalId2;
        this.logger = logger2;
        this.navigator = navigator2;
        this.tag = "ReadContentViewModelImpl";
        this.contentLiveData = new androidx.lifecycle.MutableLiveData();
        this.errorLiveData = new androidx.lifecycle.MutableLiveData();
        ((AnalyticsManager) eventSink).logEventWithProperties(ViewContentFeedEvent.INSTANCE);
        // Uses handler type 2, so a failure while starting is logged but never sent to effects.
        f0_2.A(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new ReadContentExceptionHandler(this, 2), null, new ActionSuspendLambda(this, null, 8), 2);
        // Created after the coroutine is launched, unlike contentLiveData and errorLiveData.
        this.loadingLiveData = new androidx.lifecycle.MutableLiveData();
        this.effects = new SingleLiveEvent();
    }
}
