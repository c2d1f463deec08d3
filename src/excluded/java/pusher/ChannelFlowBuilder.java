/*
 * Builds one cold flow over a shared socket event source. Collecting it wraps the downstream
 * collector in a StateMachineCollector whose mode is picked from the variant, and hands that
 * wrapper to the source's inner flow. A COROUTINE_SUSPENDED result from that collect is passed
 * back unchanged so the caller's state machine can resume later; any other completion becomes
 * Unit.
 */
package pusher;

import flow.s0_2;

import app.coroutines.StateMachineCollector;

import kotlin.Unit;

/**
 * Collects the shared socket events through a mapping collector chosen by the variant.
 */
public final class ChannelFlowBuilder implements as.j_2 {
    /**
     * Selects the collector mode: variants 0 to 3 map to modes 5 to 8, and any other value maps to
     * mode 9.
     */
    public final int variant;
    public final s0_2 source;

    public ChannelFlowBuilder(s0_2 source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object e(as.k flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0: {
                StateMachineCollector collector0 = new StateMachineCollector(flowCollector, 5);
                // The wrapper collects from the source's field a, not from the source object
                // itself, so each builder adds only its own collector around the same upstream.
                Object object0 = this.source.a.e(collector0, continuation);
                return object0 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object0;
            }
            case 1: {
                StateMachineCollector collector1 = new StateMachineCollector(flowCollector, 6);
                Object object1 = this.source.a.e(collector1, continuation);
                return object1 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object1;
            }
            case 2: {
                StateMachineCollector collector2 = new StateMachineCollector(flowCollector, 7);
                Object object2 = this.source.a.e(collector2, continuation);
                return object2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object2;
            }
            case 3: {
                StateMachineCollector collector3 = new StateMachineCollector(flowCollector, 8);
                Object object3 = this.source.a.e(collector3, continuation);
                return object3 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object3;
            }
            // Covers variant 4, which PusherChannels uses for its live-data holder, and any other
            // variant value.
            default: {
                StateMachineCollector collector4 = new StateMachineCollector(flowCollector, 9);
                Object object4 = this.source.a.e(collector4, continuation);
                return object4 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object4;
            }
        }
    }
}
