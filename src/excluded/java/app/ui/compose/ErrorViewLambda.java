/*
 * Stores an error, a retry callback and two flag words, and on invoke passes them with the
 * supplied composer to Components.ErrorView, returning Unit.
 */
package app.ui.compose;

import b1.j_2;
import b1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorViewLambda implements Function2 {
    public final Throwable error;
    public final Function0 onRetry;
    public final int changedFlags;
    public final int defaultFlags;

    public ErrorViewLambda(Throwable error, Function0 onRetry, int changedFlags, int defaultFlags) {
        this.error = error;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        o_2 composerParam = (o_2) composer;
        ((Integer) changed).getClass();
        int updatedFlags = j_2.E(changedFlags | 1);
        Components.ErrorView(error, onRetry, composerParam, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
