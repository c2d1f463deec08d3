package app.lifecycle;

import app.chat6.PopupRepoHolder;

import app.chat7.ScopedViewModel;

import logging.LogFacade;

import analytics.EventSink;

public final class BaseViewModel extends ScopedViewModel {
    public final EventSink navigator;
    public final LogFacade repository;
    public final PopupRepoHolder session;

    /**
     * Each dependency is null-checked with getClass() before any field is set, so a null argument
     * throws NullPointerException.
     */
    public BaseViewModel(LogFacade logFacade, EventSink eventSink, PopupRepoHolder popupRepoHolder) {
        logFacade.getClass();
        eventSink.getClass();
        popupRepoHolder.getClass();
        this.session = popupRepoHolder;
        this.repository = logFacade;
        this.navigator = eventSink;
    }
}
