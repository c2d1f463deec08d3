// Not compiled: FlowMapper's variants 0-2 and 4-8 as they stood, moved verbatim out of
// app/coroutines/FlowMapper.java. They wrap collectors of screens that can't be built yet
// (communities, country select, mentored sessions, chat input); only variant 3 (the thread
// screen) is built. Their tags fall to FlowMapper's default branch.
/*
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
*/
