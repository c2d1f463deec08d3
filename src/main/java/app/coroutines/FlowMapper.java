package app.coroutines;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * One Flow2 whose variant chooses the collector that wraps the downstream one. argument must have
 * the type that the variant casts it to, or collect throws ClassCastException.
 */
public final class FlowMapper implements Flow {

    public final int variant;
    public final Flow upstream;
    public final Object argument;

    public FlowMapper(Flow upstream, Object argument, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.argument = argument;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 3:
                {
                    // This variant runs argument, a suspend action, on each value before passing it
                    // on.
                    return FlowKt.onEach(this.upstream, (Function2) this.argument).collect(collector, continuation);
                }
            // The other variants wait in FlowMapperWaitingBranches (screens not built yet).
            default:
                throw new IllegalStateException("FlowMapper variant " + this.variant + " is not built");
        }
    }
}
