/*
 * Runs one of three ChatViewModel setup steps as a coroutine body that takes a scope and a
 * continuation. invoke builds a fresh copy through create, which keeps the kind and view model and
 * stores the scope argument, then runs invokeSuspend on that copy with Unit. invokeSuspend pairs
 * each step with a MenuInitErrorHandler of the same kind, so each failure is logged under the
 * message for its own step. The kind is fixed when the object is built.
 */
package app.chat7;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One setup step of ChatViewModel, chosen by kind. Kinds 0 and 1 run ChatSetupCoroutine with the
 * same kind, and any other kind runs androidx.room.m0_2.
 */
public final class ChatLoadCoroutine extends er.j_2 implements Function2 {
    /**
     * Null until create sets it. invokeSuspend casts it to a CoroutineScope, so invokeSuspend is
     * meant to run on the copy that create returns, not on the first constructed object.
     */
    public Object scope;
    /**
     * Chooses both the step and the error handler. Only 0 and 1 keep their value through create,
     * and every other value becomes 2.
     */
    public final int kind;
    public final ChatViewModel viewModel;

    /**
     * Any int is stored as given. Only create narrows unknown kinds to 2.
     */
    public ChatLoadCoroutine(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        kind = i;
        viewModel = chatViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each branch gives the copy the same view model, the new continuation and the given
        // scope. For example, kind 7 makes a copy with kind 2, which still takes the default
        // branch in invokeSuspend.
        switch (kind) {
            case 0:
                {
                    ChatLoadCoroutine coroutine = new ChatLoadCoroutine(viewModel, continuation, 0);
                    coroutine.scope = value;
                    return coroutine;
                }
            case 1:
                {
                    ChatLoadCoroutine coroutine = new ChatLoadCoroutine(viewModel, continuation, 1);
                    coroutine.scope = value;
                    return coroutine;
                }
            default:
                {
                    ChatLoadCoroutine coroutine = new ChatLoadCoroutine(viewModel, continuation, 2);
                    coroutine.scope = value;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // These casts throw ClassCastException if the arguments are not a scope and a
        // continuation.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) o;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o1;
        // All three branches do the same work. The kind only matters later, inside invokeSuspend
        // on the copy.
        switch (kind) {
            case 0:
                return ((ChatLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ChatLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ChatLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        ChatViewModel viewModel = this.viewModel;
        // Each kind launches one setup step in the scope with its own error handler.
        switch (kind) {
            case 0:
                {
                    // Reads the scope that create stored, and uses it for both the launch and the
                    // handler's log tag.
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    df.b_2.G(o);
                    // The handler kind matches this kind, so a failure here is logged as a menu
                    // init failure.
                    return xr.f0_2.A(coroutineScope, new MenuInitErrorHandler(viewModel, coroutineScope, 0), null, new ChatSetupCoroutine(viewModel, null, 0), 2);
                }
            case 1:
                {
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    df.b_2.G(o);
                    // Kind 1 failures are logged as toolbar init failures.
                    return xr.f0_2.A(coroutineScope, new MenuInitErrorHandler(viewModel, coroutineScope, 1), null, new ChatSetupCoroutine(viewModel, null, 1), 2);
                }
            default:
                {
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    df.b_2.G(o);
                    // Any kind other than 0 or 1 lands here. Its handler kind 2 also posts the
                    // error text to pendingEvents.
                    return xr.f0_2.A(coroutineScope, new MenuInitErrorHandler(viewModel, coroutineScope, 2), null, new androidx.room.m0_2(viewModel, null), 2);
                }
        }
    }
}
