/*
 * Collector that fails on the first emit by throwing the error it was built with.
 */
package flow;

import kotlin.coroutines.Continuation;

public final class ThrowingCollector implements FlowCollector {
    public final Throwable error;

    public ThrowingCollector(Throwable th) {
        this.error = th;
    }

    @Override
    public final Object emit(Object value, Continuation continuation2) {
        // sneakyThrow always throws, so the outer throw is never reached. It only lets the
        // expression stand where a throwable is expected.
        throw sneakyThrow(this.error);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
