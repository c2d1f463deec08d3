/*
 * Two-argument suspend lambda that runs one scroll for a captured time value. invoke casts its
 * first argument to DragController, builds a fresh copy through create with that controller as
 * scope, and runs it at once with Unit.
 */
package app.wiring;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScrollAnimationCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final long timeMillis;

    public ScrollAnimationCoroutine(long j2, Continuation continuation2) {
        super(2, continuation2);
        this.timeMillis = j2;
    }

    @Override
    public final Continuation create(Object appContext2, Continuation continuation2) {
        // Every call gets its own instance, so concurrent runs never share the scope field.
        ScrollAnimationCoroutine using = new ScrollAnimationCoroutine(this.timeMillis, continuation2);
        using.scope = appContext2;
        return using;
    }

    @Override
    public final Object invoke(Object nullable, Object continuation2) {
        return ((ScrollAnimationCoroutine) create((DragController) nullable, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any scroll is attempted.
        kotlin.ResultKt.throwOnFailure(obj);
        QuestionnaireAnswersRequest invoke = ((DragController) scope).logic;
        // The scroll runs without suspending, so Unit is returned directly and this lambda never
        // reports COROUTINE_SUSPENDED.
        invoke.performScroll(invoke.scrollScope, this.timeMillis, 1);
        return Unit.INSTANCE;
    }
}
