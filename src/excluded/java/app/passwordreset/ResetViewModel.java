/*
 * Turns reset request outcomes into events for the screen. The constructor logs the reset screen
 * event and registers this model on the EventBus. The TextResultListener callbacks push ResetError
 * or ResetSuccess into events, which eventFlow wraps for readers, and onCleared undoes the
 * registration.
 */
package app.passwordreset;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics.events.EmailResetErrorScreen;
import app.analytics.events.EmailResetScreen;
import app.callbacks2.TextResultListener;
import app.chat7.ScopedViewModel;
import app.threading2.AuthRepositoryInterface;

import flow.s0_2;
import flow.y0_2;
import flow.z0_2;

import events.EventBus;

public final class ResetViewModel extends ScopedViewModel implements TextResultListener {

    public final AuthRepositoryInterface repository;
    public final EventSink dispatcher;
    public final y0_2 events;
    public final s0_2 eventFlow;
    public String pendingEmail;

    public ResetViewModel(AuthRepositoryInterface repository, EventSink dispatcher) {
        super();
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.events = z0_2.b(1, 0, null, 6);
        this.eventFlow = new s0_2(this.events);
        this.pendingEmail = "";
        // EventBus.register takes an array of subscribers; here the array holds only this model.
        Object[] subscribers = new Object[] {this};
        ((AnalyticsManager) dispatcher).logEventWithProperties(EmailResetScreen.INSTANCE);
        EventBus.getInstance().register(subscribers);
    }

    @Override
    public final void onError(String str) {
        ((AnalyticsManager) this.dispatcher).logEventWithProperties(EmailResetErrorScreen.INSTANCE);
        this.events.d(new ResetError(str));
    }

    @Override
    public final void onInfo(String str) {
        // The callback's text is ignored; success instead reports pendingEmail, which stays empty
        // until it is assigned.
        String it = this.pendingEmail;
        this.events.d(new ResetSuccess(it));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Unregistering pairs with the constructor's register so the bus stops delivering to a
        // model that has been cleared.
        EventBus.getInstance().unregister(this);
    }
}
