/*
 * Stores the state of a suspended ChatEventCollector.onPinnedUpdate call, a session and a
 * participant name, between suspensions. When resumed it saves the result, sets the sign bit of
 * label and calls onPinnedUpdate again, passing itself.
 */
package ui.community;

import app.chat.tasks.ScreenRepository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public ScreenRepository session;
    public String participantName;
    public Object result;
    public int label;
    public final ChatEventCollector collector;

    public SessionContinuation(ChatEventCollector chatEventCollector, Continuation continuation) {
        super(continuation);
        this.collector = chatEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.onPinnedUpdate(null, this);
    }
}
