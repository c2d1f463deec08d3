/*
 * Reacts to each value emitted by a repository flow by launching a separate coroutine through
 * CoroutineLauncher, with the repository as the first argument. With kind 0, values are connection
 * requests and the coroutine gets a SuspendContinuation holding the requesting user's id. With any
 * other kind, values are wrapped chat messages and the coroutine gets a ChatUpdateWorker holding
 * the unwrapped message.
 */
package chat5;

import app.chat6.ErrorHandlerDispatcher;
import app.coroutines.SuspendContinuation;

import viewmodel.ChatViewModelCallback;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.users.models.ConnectionRequestData;
import com.bralador.bralador.network.response.ChatMessageWrapped;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

public final class MessageCollector implements FlowCollector {
    /* 0 collects connection requests, anything else wrapped chat messages */
    public final int kind;
    public final ChatRepository2 repository;

    public MessageCollector(ChatRepository2 chatRepository2, int i) {
        this.kind = i;
        this.repository = chatRepository2;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation2) {
        switch (this.kind) {
            case 0:
                String userId = ((ConnectionRequestData) obj).requestingUserId;
                // Throws a NullPointerException here if the id is null, so nothing is launched for
                // that request.
                userId.getClass();
                ChatRepository2 chatRepository2 = this.repository;
                CoroutineLauncher.launch(chatRepository2, new ErrorHandlerDispatcher(chatRepository2), null, new SuspendContinuation(chatRepository2, userId, null), 2);
                break;
            default:
                ChatMessage message = ((ChatMessageWrapped) obj).getChatMessage();
                ChatRepository2 chatRepository22 = this.repository;
                CoroutineLauncher.launch(chatRepository22, new ChatViewModelCallback(chatRepository22, message), null, new ChatUpdateWorker(chatRepository22, message, null), 2);
                break;
        }
        // Returning Unit without suspending means collection moves to the next value at once,
        // without waiting for the launched work.
        return Unit.INSTANCE;
    }
}
