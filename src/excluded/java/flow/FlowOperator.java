/*
 * Flow operator whose collect behaviour is picked by mode. Mode 0 treats other as a second Flow
 * and combines it with upstream through a CombineBlock. Each pair goes through a FlowEmitLambda
 * around the callback, and the block runs in a FlowScope tied to the caller's continuation. Any
 * other mode collects upstream directly through a CollectorAdapter2 built from the downstream
 * collector, other and the callback. In both modes the caller gets either Unit or
 * COROUTINE_SUSPENDED.
 */
package flow;

import app.coroutines.CollectorAdapter2;
import app.coroutines.FlowEmitLambda;
import app.coroutines2.CombineBlock;
import app.coroutines2.FlowScope;
import callbacks.ItemCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import jaldaza.PreferencesMerge;

public final class FlowOperator implements Flow {

    public final int mode;
    public final Flow upstream;
    public final Object other;
    public final ItemCallback callback;

    public FlowOperator(Flow upstream, Object other, ItemCallback callback, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.other = other;
        this.callback = callback;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation2) {
        ItemCallback callback = this.callback;
        Object other = this.other;
        Flow upstream = this.upstream;
        switch (this.mode) {
            case 0: {
                // Upstream comes first in the array, so the combined values arrive in the order
                // upstream, other.
                Flow[] flows = {upstream, (Flow) other};
                CombineBlock scope = new CombineBlock(flows, new FlowEmitLambda((PreferencesMerge) callback, null, 2), collector, null);
                FlowScope context = new FlowScope(continuation2.getContext(), continuation2, 0);
                Object obj = com.bumptech.glide.f_2.v(context, true, context, scope);
                CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A result other than COROUTINE_SUSPENDED is mapped to Unit, so the suspension
                // marker is the only other value returned.
                if (obj != obj2) {
                    obj = Unit.INSTANCE;
                }
                return obj != obj2 ? Unit.INSTANCE : obj;
            }
            default: {
                Object result = upstream.collect(new CollectorAdapter2(collector, (androidx.room.n0_2) other, (Function1) callback), continuation2);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }

}
