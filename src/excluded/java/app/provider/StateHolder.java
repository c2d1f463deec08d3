/*
 * A Loader that keeps a j1_2 cache and an o1_2 state that starts as null. load wraps the provider
 * in a new CloseableChannel and runs a SwitchingSuspendLambda over the cache through j1_2.b.
 * renderContent reads the state; once it holds a channel, it calls the stored loader with that
 * channel, its provider and the content. Each render registers a RememberedContent so it can be
 * repeated.
 */
package app.provider;

import app.coroutines.SwitchingSuspendLambda;

import b1.a2_2;
import b1.j_2;
import b1.o1_2;
import b1.o_2;
import b1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import z.j1_2;

public final class StateHolder implements Loader {
    public final j1.e_2 loader;
    public final j1_2 cache;
    public final o1_2 state;

    public StateHolder(j1.e_2 lambda) {
        this.loader = lambda;
        this.cache = new j1_2();
        this.state = j_2.v(null);
    }

    @Override
    public final Object load(TextMeasureProvider context, er.j_2 source) {
        CloseableChannel channel = new CloseableChannel(context);

        SwitchingSuspendLambda lambda = new SwitchingSuspendLambda(this, channel, null, 5);

        Object res = j1_2.b(cache, lambda, source);
        // The suspension marker is returned unchanged so the caller can resume. A completed result
        // becomes Unit.
        if (res == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return res;
        }

        return Unit.a;
    }

    public final void renderContent(Function0 lambda, o_2 composer, int changed) {
        t_2 composer2 = (t_2) composer;
        composer2.c0(723898654);

        // Adds 32 to the changed bits when composer2.f(this) is true and 16 otherwise; for
        // example, changed 0 with f true gives 32.
        int flags = changed | (composer2.f(this) ? 32 : 16);
        // For flags 32, flags & 19 is 0, which is not 18, so the body runs. For flags 18, flags &
        // 19 is 18, so the body is skipped and V is called instead.
        if (composer2.S(flags & 1, (flags & 19) != 18)) {
            CloseableChannel current = (CloseableChannel) state.getValue();
            // With no channel stored yet, the method registers restart index 0 and returns early,
            // skipping the registration at the end.
            if (current == null) {
                a2_2 scope = composer2.t();
                if (scope != null) {
                    scope.d = new RememberedContent(this, lambda, changed, 0);
                }
                return;
            }
            TextMeasureProvider provider = current.source;
            Integer changedFlags = 384;

            loader.f(current, provider, lambda, composer2, changedFlags);
        } else {
            composer2.V();
        }
        a2_2 endScope = composer2.t();
        if (endScope != null) {
            endScope.d = new RememberedContent(this, lambda, changed, 1);
        }
    }
}
