/*
 * Shows a short toast with a localized generic error message and logs a throwable when the held
 * image request's load state reports an error; otherwise it does nothing. It runs as a
 * two-argument suspend lambda. invoke builds a fresh copy through create, then runs invokeSuspend
 * at once with Unit. The body never suspends and always returns Unit, so the caller gets its
 * result in one step. A failure delivered in the resume value is rethrown before any check.
 */
package app.community.ui;

import android.content.Context;
import android.widget.Toast;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import image.ImageRequestHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.LogFacade;

public final class ErrorToastSuspendLambda extends SuspendLambda implements Function2 {

    public final LogFacade errorCallback;
    public final ImageRequestHolder result;
    public final Context context;

    // Selects which of the two identical bodies runs.
    public final int variant;

    /**
     * The arity of 2 given to the superclass matches the scope and continuation taken by invoke,
     * and completion receives the result.
     */
    public ErrorToastSuspendLambda(ImageRequestHolder result, Context context, LogFacade errorCallback, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.result = result;
        this.context = context;
        this.errorCallback = errorCallback;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation completion) {
        // Any non-zero variant becomes 1 in the copy, so variant 7 creates an instance with
        // variant 1. The same result, context and callback references are passed on.
        switch (variant) {
            case 0 : {
                    return new ErrorToastSuspendLambda(result, context, errorCallback, completion, 0);
            }
            default : {
                    return new ErrorToastSuspendLambda(result, context, errorCallback, completion, 1);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0 : {
                    // Each call gets a new instance, which keeps that run's continuation apart
                    // from this one. create never reads the scope argument.
                    return ((ErrorToastSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            default : {
                    return ((ErrorToastSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0 : {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure, before the load state is read.
                kotlin.ResultKt.throwOnFailure(obj);
                {
                    if (result.getLoadState().hasError) {
                        Context context2 = context;
                        Toast.makeText(context2, context2.getString(com.bralador.bralador.R.string.something_went_wrong), 0).show();
                        Throwable error = app.util4.AppUtils.extractError(result.getLoadState());
                        // When no throwable can be extracted, one carrying the same toast message
                        // is built, so logThrowable never receives null.
                        if (error == null) {
                            error = new Throwable(context2.getString(com.bralador.bralador.R.string.something_went_wrong));
                        }
                        errorCallback.logThrowable(error);
                    }
                }
                return Unit.INSTANCE;
            }
            default : {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
                {
                    if (result.getLoadState().hasError) {
                        Context context2 = context;
                        Toast.makeText(context2, context2.getString(com.bralador.bralador.R.string.something_went_wrong), 0).show();
                        Throwable error = app.util4.AppUtils.extractError(result.getLoadState());
                        if (error == null) {
                            error = new Throwable(context2.getString(com.bralador.bralador.R.string.something_went_wrong));
                        }
                        errorCallback.logThrowable(error);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
