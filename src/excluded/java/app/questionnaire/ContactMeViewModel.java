/*
 * Holds the contact-me screen's state, which starts at IdleState. The state is exposed through a
 * SharedFlowWrapper built over the same MutableLiveState, so observers of stateFlow see every
 * update made to state. Building the view model logs the contact-me screen event once.
 */
package app.questionnaire;

import analytics.AnalyticsManager;
import analytics.EventSink;
import app.analytics.events.ContactMeScreenEvent;
import app.chat6.UserRepository;
import app.chat7.ScopedViewModel;
import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;

public final class ContactMeViewModel extends ScopedViewModel {
    public final UserRepository userRepository;
    public final EventSink eventSink;
    public final MutableLiveState state;
    public final SharedFlowWrapper stateFlow;
    public ContactMeViewModel(UserRepository userRepository, EventSink eventSink) {
        super();
        userRepository.getClass();
        eventSink.getClass();
        this.userRepository = userRepository;
        this.eventSink = eventSink;
        MutableLiveState mutableLiveStateObj = RepositoryFactory.stateOf(IdleState.instance);
        this.state = mutableLiveStateObj;
        this.stateFlow = new SharedFlowWrapper(mutableLiveStateObj);
        ContactMeScreenEvent contactMeScreen = ContactMeScreenEvent.contactMeScreen;
        // The cast requires the injected EventSink to be an AnalyticsManager; any other
        // implementation throws ClassCastException here.
        AnalyticsManager analyticsManager = (AnalyticsManager)eventSink;
        analyticsManager.logEventWithProperties(contactMeScreen);
    }
}
