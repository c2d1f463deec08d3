package app.coroutines;

import app.communities2.CommunitiesViewModel;
import app.countryselect.CountryViewModel;
import app.mentor.session.ChatSessionCollector;
import app.mentor.session.ChatSessionViewModel;
import app.profile.avatar.ChatInputViewModel;
import flow.Flow2;
import kotlinx.coroutines.flow.FlowCollector;
import flow.WrappedFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import jaldaza.MentorSessionsViewModel;
import requests.SessionRequest;
import kotlin.coroutines.Continuation;
import ui.community.MultiTaskLambda;

/**
 * One Flow2 whose variant chooses the collector that wraps the downstream one. argument must have
 * the type that the variant casts it to, or collect throws ClassCastException.
 */
public final class FlowMapper implements Flow2 {

    public final int variant;
    public final Flow2 upstream;
    public final Object argument;

    public FlowMapper(Flow2 a_2, Object obj, int i) {
        this.variant = i;
        this.upstream = a_2;
        this.argument = obj;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                {
                    PagingFlowCollector mapped = new PagingFlowCollector(3, collector, (MultiTaskLambda) this.argument);
                    Object result = this.upstream.collect(mapped, continuation);
                    // COROUTINE_SUSPENDED must go back unchanged so the caller suspends; any other
                    // completion becomes Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    Object result = this.upstream.collect(new PagingFlowCollector(4, collector, (CountryViewModel) this.argument), continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 2:
                {
                    PagingFlowCollector mapped = new PagingFlowCollector(5, collector, (String[]) this.argument);
                    Object result = this.upstream.collect(mapped, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 3:
                {
                    // This variant passes argument on without a cast.
                    PagingFlowCollector mapped = new PagingFlowCollector(8, collector, this.argument);
                    Object result = this.upstream.collect(mapped, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 4:
                {
                    PagingFlowCollector mapped = new PagingFlowCollector(11, collector, (ChatInputViewModel) this.argument);
                    Object result = this.upstream.collect(mapped, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 5:
                {
                    PagingFlowCollector mapped = new PagingFlowCollector(13, collector, (CommunitiesViewModel) this.argument);
                    Object result = this.upstream.collect(mapped, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 6:
                {
                    Object result = this.upstream.collect(new MentorSessionsCollector(collector, (MentorSessionsViewModel) this.argument), continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 7:
                {
                    // This variant needs upstream to be a WrappedFlow, and it collects that flow's
                    // inner upstream directly.
                    WrappedFlow wrapped = (WrappedFlow) this.upstream;
                    ChatSessionCollector sessionCollector = new ChatSessionCollector(collector, (ChatSessionViewModel) this.argument, 0);
                    Object result = wrapped.upstream.collect(sessionCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 8:
                {
                    Object result = this.upstream.collect(new ChatSessionCollector(collector, (ChatSessionViewModel) this.argument, 1), continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Every variant outside 0–8 ends up here.
            default:
                {
                    PagingFlowCollector mapped = new PagingFlowCollector(18, collector, (SessionRequest) this.argument);
                    Object result = this.upstream.collect(mapped, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
