/*
 * Wraps a source flow so that each collection passes the downstream collector through a
 * StateMachineCollector. variant picks the mode that collector is built with: 0 gives 2, and any
 * other value gives 20.
 */
package app.community.ui;

import app.coroutines.StateMachineCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;


import kotlin.Unit;

public final class SharedFlowAdapter implements Flow {

    public final Flow source;

    // Selects the mode passed to the wrapping collector.
    public final int variant;

    public SharedFlowAdapter(Flow flowOperator, int variant) {
        this.variant = variant;
        this.source = flowOperator;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (variant) {
            case 0 :
                Object collect = source.collect(new StateMachineCollector(flowCollector, 2), continuation);
                // A suspended marker is passed up so the caller suspends too. Any other completion
                // value is replaced by Unit, so the adapter reports no result of its own.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default :
                Object collect2 = source.collect(new StateMachineCollector(flowCollector, 20), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
