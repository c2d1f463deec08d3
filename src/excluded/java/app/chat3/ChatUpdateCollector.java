/*
 * Handles each value delivered to emit, with kind fixing both the value's expected type and where
 * it goes in ChatManager. Kind 0 logs an analytics event for a new chat message and forwards the
 * message to eventFlow. Kind 1 turns a private notification into a MessageAcceptedData for
 * messagesLiveData. Any other kind hands a ChatMessage to stateLiveData. A value of the wrong type
 * for the kind throws ClassCastException.
 */
package app.chat3;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import flow.k;

import analytics.AnalyticsEvent;
import analytics.AnalyticsManager;

import analytics2.EventName;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.network.response.ChatMessageWrapped;

import kotlin.coroutines.Continuation;

import java.util.Objects;

import kotlin.Unit;

public final class ChatUpdateCollector implements k {
    public final int kind;
    public final ChatManager owner;

    public ChatUpdateCollector(ChatManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation cc) {
        switch (kind) {
            case 0: {
                ChatMessageWrapped messageWrapped = (ChatMessageWrapped) value;
                ChatManager chatManager = this.owner;

                // The analytics event carries one string parameter, force_web_socket, always set
                // to "true".
                Boolean data = Boolean.TRUE;
                AnalyticsManager manager = (AnalyticsManager) chatManager.sessionStore;
                EventName eventName = EventName.NewChatMessage;
                Bundle bundle = new Bundle();
                bundle.putString("force_web_socket", data.toString());
                AnalyticsEvent event = new AnalyticsEvent();
                new Bundle();
                event.type = eventName;
                event.parameters = bundle;
                manager.logBundleEvent(event);

                // If eventFlow suspends, the suspension marker is returned so the caller waits;
                // otherwise the step completes with Unit.
                Object emit = chatManager.eventFlow.emit(messageWrapped.getChatMessage(), cc);
                return emit == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
            }
            case 1: {
                PrivateNotification notification = (PrivateNotification) value;
                androidx.lifecycle.LiveData messagesLiveData = this.owner.messagesLiveData;

                // requireNonNull throws NullPointerException when the payload lacks the accepting
                // user ID or the room ID, so nothing reaches messagesLiveData in that case.
                MessageAcceptedData value2 = new MessageAcceptedData(Objects.requireNonNull(notification.payload.acceptingUserId), Objects.requireNonNull(notification.payload.roomId));
                // The value is followed at once by null, both in this branch and in the default
                // branch.
                messagesLiveData.i(value2);
                messagesLiveData.i(null);
                return Unit.INSTANCE;
            }
            default: {
                ChatMessage message = (ChatMessage) value;
                androidx.lifecycle.LiveData stateLiveData = this.owner.stateLiveData;

                stateLiveData.i(message);
                stateLiveData.i(null);
                return Unit.INSTANCE;
            }
        }
    }
}
