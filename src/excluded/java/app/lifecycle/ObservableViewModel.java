/*
 * Keeps a logger, an event sink and a single-fire event holder for a scoped view model, and
 * registers the repository's state live data with its own liveData through an IdDispatchFunction
 * bound to this instance.
 */
package app.lifecycle;

import androidx.lifecycle.y0_2;

import androidx.lifecycle.MutableLiveData;

import app.chat6.UserRepository;

import app.chat7.ScopedViewModel;

import app.coroutines.IdDispatchFunction;

import app.feature.SingleLiveEvent;

import analytics.EventSink;

import logging.LogFacade;

public final class ObservableViewModel extends ScopedViewModel {
    public final y0_2 liveData;
    public final EventSink navigator;
    public final LogFacade repository;
    public final SingleLiveEvent events;

    public ObservableViewModel(UserRepository userRepository, LogFacade logFacade, EventSink eventSink) {
        // Each getClass call throws NullPointerException on a null argument. The repository itself
        // is not stored; only its state is read.
        userRepository.getClass();
        logFacade.getClass();
        eventSink.getClass();
        this.repository = logFacade;
        this.navigator = eventSink;
        this.liveData = new y0_2();
        this.events = new SingleLiveEvent();
        androidx.lifecycle.MutableLiveData source = userRepository.state;
        IdDispatchFunction idDispatchFunction = new IdDispatchFunction(this, 23);
        // Forwards updates from the repository's live data.
        this.liveData.l(source, new ObserverAdapter(idDispatchFunction, 0));
    }
}
