/*
 * Holds a logger, an event sink and a PopupRepoHolder for a scoped view model. It null-checks each
 * with getClass, so a missing dependency throws NullPointerException at construction.
 */
package app.lifecycle;

import app.chat6.PopupRepoHolder;

import app.chat7.ScopedViewModel;

import logging.LogFacade;

import analytics.EventSink;

public final class BaseViewModel extends ScopedViewModel {
    public final EventSink eventSink;
    public final LogFacade logger;
    public final PopupRepoHolder popupRepoHolder;

    public BaseViewModel(LogFacade logFacade, EventSink eventSink, PopupRepoHolder popupRepoHolder) {
        logFacade.getClass();
        eventSink.getClass();
        popupRepoHolder.getClass();
        this.popupRepoHolder = popupRepoHolder;
        this.logger = logFacade;
        this.eventSink = eventSink;
    }
}
