/*
 * A two-argument suspend lambda whose type picks one of two lookups over the items in
 * viewModel.differ.f, each returning a ChatMessage or null. Type 0 returns the message of the last
 * item. Any other type returns the message of the first item, or of the second item when the first
 * is a ChatSystemItem. invoke builds a fresh copy through create and runs invokeSuspend with Unit,
 * and the body never suspends, so the result comes back directly.
 */
package app.chat9;

import androidx.recyclerview.widget.h_2;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;

import errors.ErrorReporter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LastMessageSuspendLambda extends SuspendLambda implements Function2 {
    public final int type;
    public final ChatAdapter viewModel;

    public LastMessageSuspendLambda(ChatAdapter viewModel, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.viewModel = viewModel;
    }

    /**
     * The fresh instance keeps viewModel; type 0 stays 0 and every other type becomes 1, which
     * invokeSuspend handles the same way as any non-zero type.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                return new LastMessageSuspendLambda(this.viewModel, continuation, 0);
            default:
                return new LastMessageSuspendLambda(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((LastMessageSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LastMessageSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.type;
        ChatAdapter adapter = this.viewModel;
        ChatMessage chatMessage = null;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the incoming result is a failure, so a failed
                // resumption surfaces before the items are read.
                ResultKt.throwOnFailure(obj);
                h_2 differ = adapter.differ;
                int size = differ.f.size();
                // An empty list gives null, and so does a last item of any type other than
                // ChatMessageItem.
                if (size != 0) {
                    ChatListItem chatListItem = (ChatListItem) differ.f.get(size - 1);
                    if (chatListItem instanceof ChatMessageItem) {
                        chatMessage = ((ChatMessageItem) chatListItem).message;
                    }
                }
                return chatMessage;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                h_2 differ2 = adapter.differ;
                int size2 = differ2.f.size();
                if (size2 != 0) {
                    ChatListItem chatListItem2 = (ChatListItem) differ2.f.get(0);
                    if (chatListItem2 instanceof ChatMessageItem) {
                        chatMessage = ((ChatMessageItem) chatListItem2).message;
                    } else if (chatListItem2 instanceof ChatSystemItem) {
                        if (size2 > 1) {
                            ChatListItem chatListItem3 = (ChatListItem) differ2.f.get(1);
                            if (chatListItem3 instanceof ChatMessageItem) {
                                chatMessage = ((ChatMessageItem) chatListItem3).message;
                            }
                        }
                    } else if (!(chatListItem2 instanceof InformationalMessage)) {
                        ErrorReporter.noWhenBranchMatched();
                    }
                }
                return chatMessage;
        }
    }
}
