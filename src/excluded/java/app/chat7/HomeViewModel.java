/*
 * Does all its work in the constructor. It rejects null arguments, exposes the user repository's
 * userLiveData as currentUser, and hands IdleState to the inherited resultData. It then hooks the
 * config source's configLiveData into mediator through an ObserverAdapter around SwitchLambda 9,
 * which also receives this and the event sink.
 */
package app.chat7;

import analytics.EventSink;
import app.dispatch4.SwitchLambda;
import com.bralador.bralador.network.response.HomeComponents;
import logging.LogFacade;
import app.lifecycle.ObserverAdapter;
import app.chat6.ConfigDependency;
import app.chat6.ConfigSource;
import app.chat6.UserRepository;

public final class HomeViewModel extends ScopedViewModel implements HomeItemsListener {
    public String title;
    public HomeComponents homeComponents;
    public final LogFacade logger;
    public final String tag;
    public final androidx.lifecycle.y0_2 mediator;
    public final androidx.lifecycle.MutableLiveData events;
    public final androidx.lifecycle.MutableLiveData currentUser;

    public HomeViewModel(LogFacade logFacade, EventSink eventSink, ConfigDependency configDependency, UserRepository userRepository) {
        configDependency.getClass();
        userRepository.getClass();
        eventSink.getClass();
        logFacade.getClass();
        this.logger = logFacade;
        // The tag is the simple name of HomeItemsListener, not of this class.
        this.tag = HomeItemsListener.class.getSimpleName();
        this.mediator = new androidx.lifecycle.y0_2();
        this.events = new androidx.lifecycle.MutableLiveData();
        this.currentUser = userRepository.userLiveData;
        this.resultData.k(IdleState.INSTANCE);
        // configDependency must be a ConfigSource, or this cast throws ClassCastException.
        this.mediator.l(((ConfigSource) configDependency).configLiveData, new ObserverAdapter(new SwitchLambda(9, this, eventSink), 16));
    }
}
