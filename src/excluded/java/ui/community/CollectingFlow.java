/*
 * Wraps a source Flow so that each value passes through a CommunityFlowMapper bound to a
 * CommunityViewModel before it reaches the downstream collector. The classId given at construction
 * picks the mapper's mode, and collect then just delegates to the source.
 */
package ui.community;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class CollectingFlow implements Flow {
    public final int classId;
    public final Flow source;
    public final CommunityViewModel sink;

    public CollectingFlow(Flow flow, CommunityViewModel communityViewModel, int i) {
        this.classId = i;
        this.source = flow;
        this.sink = communityViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CommunityFlowMapper communityFlowMapper;

        // Only 0 selects mapper mode 0; any other classId, such as 2, falls to the default branch
        // and uses mode 1.
        switch (this.classId) {

            case 0:
                communityFlowMapper = new CommunityFlowMapper(flowCollector, this.sink, 0);
                Object collect = this.source.collect(communityFlowMapper, continuation);
                // A suspension marker is passed straight back; any other return means the source
                // finished, so Unit is returned instead.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            default:
                communityFlowMapper = new CommunityFlowMapper(flowCollector, this.sink, 1);
                Object collect2 = this.source.collect(communityFlowMapper, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
        }
    }
}
