package app.chat7;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One setup step of ChatViewModel, chosen by kind. Kinds 0 and 1 run ChatSetupCoroutine with the
 * same kind, and any other kind runs androidx.room.m0_2.
 */
public final class ChatLoadCoroutine extends er.j_2 implements Function2 {
    public Object scope;
    public final int kind;
    public final ChatViewModel viewModel;

    public ChatLoadCoroutine(ChatViewModel chatViewModel, cr.c_2 continuation, int i) {
        super(2, continuation);
        kind = i;
        viewModel = chatViewModel;
    }

    @Override
    public final cr.c_2 create(Object value, cr.c_2 continuation) {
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
        xr.c0_2 coroutineScope = (xr.c0_2) o;
        cr.c_2 continuation = (cr.c_2) o1;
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
                    xr.c0_2 coroutineScope = (xr.c0_2) this.scope;
                    dr.a_2 suspended = dr.a_2.COROUTINE_SUSPENDED;
                    df.b_2.G(o);
                    // The handler kind matches this kind, so a failure here is logged as a menu
                    // init failure.
                    return xr.f0_2.A(coroutineScope, new MenuInitErrorHandler(viewModel, coroutineScope, 0), null, new ChatSetupCoroutine(viewModel, null, 0), 2);
                }
            case 1:
                {
                    xr.c0_2 coroutineScope = (xr.c0_2) this.scope;
                    dr.a_2 suspended = dr.a_2.COROUTINE_SUSPENDED;
                    df.b_2.G(o);
                    // Kind 1 failures are logged as toolbar init failures.
                    return xr.f0_2.A(coroutineScope, new MenuInitErrorHandler(viewModel, coroutineScope, 1), null, new ChatSetupCoroutine(viewModel, null, 1), 2);
                }
            default:
                {
                    xr.c0_2 coroutineScope = (xr.c0_2) this.scope;
                    dr.a_2 suspended = dr.a_2.COROUTINE_SUSPENDED;
                    df.b_2.G(o);
                    // Any kind other than 0 or 1 lands here. Its handler kind 2 also posts the
                    // error text to pendingEvents.
                    return xr.f0_2.A(coroutineScope, new MenuInitErrorHandler(viewModel, coroutineScope, 2), null, new androidx.room.m0_2(viewModel, null), 2);
                }
        }
    }
}
