/*
 * Carries the state of a suspended ChatEventCollector.onMessage call: a message, session, sender
 * and a second ChatMessage stay in fields while it waits, and resumption hands this object back to
 * onMessage.
 */
package ui.community;

import app.chat.tasks.ScreenRepository;

import chat.ChatMessageSender;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatMessageStateContinuation extends ContinuationImpl {
    public ChatMessage message;
    public ScreenRepository session;
    public ChatMessageSender sender;
    public ChatMessage managedSession;
    public Object result;
    public int label;
    public final ChatEventCollector collector;

    public ChatMessageStateContinuation(ChatEventCollector chatEventCollector, Continuation continuation) {
        super(continuation);
        this.collector = chatEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label flags the re-entry as a resumption; the lower bits are left as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.collector.onMessage(null, this);
    }
}
