/*
 * Holds the bodies of suspending lambdas, each taking its captured values as parameters, so the
 * class itself keeps no state and every effect lands on the objects passed in. The paging
 * functions load pages from a data source, rebuild a list on refresh and feed insert, drop and
 * load-state events to a presenter while tracking whether a hint must be resent. The table
 * functions match invalidated table names against observers and compare observer counts with
 * tracked flags, both under locks. The rest run scroll, drag and pointer handlers or load screen
 * state, doing repository work on Dispatchers.IO before publishing a result.
 */
package app.coroutines

import analytics.track
import android.app.Activity
import android.net.Uri
import android.view.InputEvent
import androidx.lifecycle.coroutineScope
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.ProgressSteps
import com.bralador.bralador.ui.aggregated_architecture.community.info.CommunityInfoActivity
import community.CommunityEvent
import community.CommunityInfoArgs
import app.chat6.CommunityViewModel
import country.CountryViewModel
import dragscope.DragReceiver
import events.CountrySelectionEvent
import events.LeaveCommunityEvent
import events.LoyaltyScreenEvent
import gestures.Axis
import gestures.DragNode
import gestures.DragRunner
import gestures.DragStopped
import gestures.PointerReceiver
import gestures.ScrollReceiver
import gestures.ScrollableStateImpl
import gestures.TransformNode
import gestures.TransformReceiver
import geometry.ScreenOffset
import holder.LazyRepositoryHolder
import indexedsource.IndexedValueSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import loadstates.LoadStatesCollection
import loyalty.LoyaltyEmpty
import loyalty.LoyaltyLoaded
import loyalty.LoyaltyViewModel
import loyaltymodel.LoyaltySummary
import measurement.MeasurementApi
import mediator.RemoteMediatorHandle
import mutation.MutationPriority
import mutation.MutexTask
import navigation.CommunityDestination
import pointer.PointerChange
import presenter.PageEventPresenter
import progress.ProgressStepsHidden
import progress.ProgressStepsLoaded
import progress.ProgressStepsLoading
import progress.ProgressStepsViewModel
import progresscard.ProgressCard
import app.chat6.CountryRepository
import repository.LoyaltyRepositoryImpl
import repository.LoyaltyRepositoryTask
import repository.ProgressStepsTask
import repository.UserRepositoryTask
import runtime.EffectTarget
import runtime.StateCollector
import runtime.StateProducerScope
import velocity.VelocityMath
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Bodies of a set of suspending lambdas; each function is one lambda,
 * its captured values passed in as parameters.
 */
class SuspendStateWorker {

    /**
     * Every value is loaded before the job is started, and the values are then emitted one by one
     * in the loader's order, so the collector sees nothing until loading has finished.
     */
    suspend fun emitIndexedValues(collector: FlowCollector<IndexedValue<Any?>>, source: IndexedValueSource) {
        val values = source.loader.loadAll()
        source.job.start()
        for (value in values) {
            collector.emit(value)
        }
    }

    suspend fun closeOnJobCompletion(
        receiver: ChannelProducerScope,
        job: Job,
        block: suspend (ChannelProducerScope) -> Unit
    ) {
        // The completion handler is registered before the block runs, so it still fires if the job
        // finishes while the block is suspended; on an already completed job, invokeOnCompletion
        // calls the handler at once.
        job.invokeOnCompletion(IndexedCallback(receiver, 2))
        block(receiver)
    }

    suspend fun forwardValue(value: Any?, action: suspend (EmitTarget, Any?) -> Unit, target: EmitTarget) {
        // Only changes the argument order: the captured action gets the target first and the
        // emitted value second.
        action(target, value)
    }

    suspend fun loadFromDataSource(
        adapter: DataSourcePagingAdapter,
        params: DataSourceParams,
        request: LoadRequest
    ): LoadedPage {
        // Only the previous and next keys are changed below; the data and the itemsBefore and
        // itemsAfter counts are passed through as they came.
        val result = adapter.dataSource.load(params)
        // For example, an empty page from a PrependRequest gets a null previous key, an empty page
        // from an AppendRequest gets a null next key, and an empty page from any other request
        // keeps both keys.
        val data = result.data
        // An empty page ends paging in the direction it was requested for.
        return LoadedPage(
            data,
            if (data.isEmpty() && request is PrependRequest) null else result.prevKey,
            if (result.data.isNotEmpty() || request !is AppendRequest) result.nextKey else null,
            result.itemsBefore,
            result.itemsAfter
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun refreshPagedList(liveData: PagedListLiveData) {
        val fetchDispatcher = liveData.fetchDispatcher
        val callback = liveData.invalidationCallback
        val config = liveData.config
        // The invalidation callback is moved from the old source to the new one, so later
        // invalidations reach this live data only through the source now in use.
        liveData.currentList.source().invalidateCallbacks.remove(callback)
        val source = liveData.sourceFactory.invoke()
        source.invalidateCallbacks.add(callback)
        if (source is DataSourcePagingAdapter) {
            // Only this adapter type is given the configured page size.
            source.setPageSize(config.pageSize)
        }
        // PagedListTask runs on the notify dispatcher, and this call returns before the refresh
        // load below is started.
        withContext(liveData.notifyDispatcher, PagedListTask(liveData, null, 0) as suspend CoroutineScope.() -> Any?)
        val key = liveData.currentList.lastKey()
        // The refresh load asks for config.initialLoadSize items around the key, which may be null
        // when the current list has none.
        val result = source.load(RefreshRequest(key, true, config.initialLoadSize))
        when (result) {
            is InvalidResult -> {
                // An invalid result sets the refresh state to not loading and invalidates the new
                // source, which starts this cycle again through the callback that was just
                // attached.
                liveData.currentList.setLoadState(LoadKind.REFRESH, NotLoadingState(false))
                source.invalidate()
            }
            is ErrorResult -> liveData.currentList.setLoadState(LoadKind.REFRESH, ErrorState(result.error))
            is LoadedPage -> {
                val list = ContiguousList(
                    source,
                    liveData.coroutineScope,
                    fetchDispatcher,
                    liveData.notifyDispatcher,
                    liveData.boundaryCallback,
                    config,
                    result,
                    key
                )
                // The new list replaces currentList before publish, so the next refresh reads its
                // key from this list.
                liveData.currentList = list
                liveData.publish(list)
            }
        }
    }

    suspend fun collectFetcherPages(
        receiver: ChannelProducerScope,
        mediator: RemoteMediatorHandle?,
        fetcher: PageFetcher
    ) {
        // Without a mediator the accessor is null, and the same null is handed to every step of
        // the pipeline.
        val accessor = if (mediator != null) MediatorAccessor(receiver, mediator) else null
        val refreshFlow = fetcher.refreshEvents.flow as BlockFlow
        // The refresh events flow goes through a FlowTask step and FetcherScanStep, and the
        // scanned result goes through FetcherTransformStep; each page built is sent to the
        // producer scope.
        val pages = FlowBuilders.create(
            TransformLatestStep(
                `as`.n0_2(
                    BlockFlow(
                        ScanFlowStep(
                            `as`.v_2(FlowTask(accessor, null, 2), refreshFlow),
                            FetcherScanStep(fetcher, accessor, null),
                            null,
                            0
                        )
                    ),
                    0
                ),
                FetcherTransformStep(fetcher, accessor, null),
                null,
                1
            )
        )
        pages.collect(ProducerSender(receiver))
    }

    suspend fun forwardChannel(scope: CoroutineScope, channel: Channel<Any?>, sink: ChannelEventSink) {
        // Each value from the channel is handed to a ChannelForwarder, which gets the sink and
        // this scope.
        `as`.z0_2.k(channel).collect(ChannelForwarder(1, sink, scope))
    }

    /**
     * Applies one paging event to the presenter. The first three branches return from the handled
     * block, so the listener loop at the end still runs for inserts and drops.
     */
    suspend fun presentEvent(event: PagingEvent, presenter: PageEventPresenter, host: UiReceiverHolder) {
        run handled@{
            // A refresh insert replaces the whole list through presentNewList, and none of the
            // hint logic below runs for it.
            if (event is InsertEvent && event.loadType == LoadKind.REFRESH) {
                PageEventPresenter.presentNewList(
                    presenter,
                    event.pages,
                    event.placeholdersBefore,
                    event.placeholdersAfter,
                    true,
                    event.sourceStates,
                    event.mediatorStates,
                    host.hintReceiver
                )
                return@handled
            }
            if (event is InsertEvent) {
                if (presenter.inGetItem.value) {
                    // While an item read is in progress, the coroutine yields once so other work
                    // can run before the page store changes.
                    yield()
                }
                presenter.pageStore.processEvent(event)
                val snapshotHolder = presenter.snapshotHolder
                // The snapshot is taken right after the event is applied, so readers of
                // snapshotState see the pages including this insert.
                snapshotHolder.snapshotState.value = snapshotHolder.source.snapshot()
                presenter.loadStates.set(event.sourceStates, event.mediatorStates)
                val sourceStates = presenter.loadStates.stateFlow.value?.source
                checkNotNull(sourceStates) {
                    "PagingDataPresenter.combinedLoadStatesCollection.stateFlow should not hold null CombinedLoadStates after Insert event."
                }
                val prependDone = sourceStates.prepend.endReached
                val appendDone = sourceStates.append.endReached
                val loadType = event.loadType
                // Loading may go on unless this insert is a prepend or append and that end has
                // been reached; a refresh never stops it here.
                val canContinue = !(loadType == LoadKind.PREPEND && prependDone ||
                    loadType == LoadKind.APPEND && appendDone)
                val allPagesEmpty = event.pages.all { it.data.isEmpty() }
                if (!canContinue) {
                    presenter.hintPending = false
                    return@handled
                }
                // With no pending hint and at least one non-empty page, nothing has to be resent.
                if (!presenter.hintPending && !allPagesEmpty) {
                    return@handled
                }
                if (!allPagesEmpty) {
                    val pageStore = presenter.pageStore
                    // The bounds are inclusive. With 10 placeholders before and 20 loaded items,
                    // indexes 10 to 30 count as covered and clear the pending hint, while index 35
                    // falls through and its hint is sent again.
                    if (presenter.lastAccessedIndex >= pageStore.placeholdersBefore &&
                        presenter.lastAccessedIndex <= pageStore.placeholdersBefore + pageStore.dataCount
                    ) {
                        presenter.hintPending = false
                        return@handled
                    }
                }
                // The last accessed item is still outside the loaded data: resend its hint.
                presenter.hintReceiver?.send(presenter.pageStore.hintFor(presenter.lastAccessedIndex))
                return@handled
            }
            if (event is DropEvent) {
                if (presenter.inGetItem.value) {
                    yield()
                }
                presenter.pageStore.processEvent(event)
                val snapshotHolder = presenter.snapshotHolder
                snapshotHolder.snapshotState.value = snapshotHolder.source.snapshot()
                val collection = presenter.loadStates
                val loadType = event.loadType
                val mutableState = collection.mutableState
                // Retries until the combined states are swapped in atomically.
                while (true) {
                    val previous = mutableState.value
                    // With no combined states yet, the source states start from IDLE and the
                    // mediator states stay null.
                    val source = previous?.source ?: SourceLoadStates.IDLE
                    val mediator = previous?.mediator
                    val updatedSource = when (loadType) {
                        LoadKind.APPEND -> SourceLoadStates.copyWith(source, 3)
                        LoadKind.PREPEND -> SourceLoadStates.copyWith(source, 5)
                        LoadKind.REFRESH -> SourceLoadStates.copyWith(source, 6)
                    }
                    val updated = LoadStatesCollection.combine(previous, updatedSource, mediator)
                    // When nothing changed, the compare-and-set and the listeners are skipped, but
                    // the pending hint is still cleared.
                    if (previous != updated) {
                        // A failed compare-and-set means another writer changed the value, so the
                        // loop reads it again and rebuilds the update on top of it.
                        if (!mutableState.compareAndSet(previous, updated)) {
                            continue
                        }
                        // Listeners are called only after a successful swap, and they are given
                        // the states that were stored.
                        for (listener in collection.listeners) {
                            listener(updated)
                        }
                    }
                    presenter.hintPending = false
                    break
                }
                return@handled
            }
            if (event is LoadStatesEvent) {
                // A load-state event only updates the combined states; it does not change the
                // pages and does not reach the pages-updated listeners.
                presenter.loadStates.set(event.source, event.mediator)
            }
        }
        if (event is InsertEvent || event is DropEvent) {
            // These listeners run after each insert or drop, including one that ended early in the
            // hint logic.
            for (listener in presenter.pagesUpdatedListeners) {
                listener()
            }
        }
    }

    suspend fun runInProducerScope(
        scope: CoroutineScope,
        channel: Channel<Any?>,
        block: suspend (ChannelProducerScope) -> Unit
    ) {
        // The block gets a new ChannelProducerScope built from the given scope and channel.
        block(ChannelProducerScope(scope, channel))
    }

    suspend fun openCommunityInfo(activity: CommunityInfoActivity, args: CommunityInfoArgs, host: Activity) {
        // Navigation uses the activity's lifecycle coroutine scope, and the host activity is
        // passed along.
        activity.navigator.navigate(
            CommunityDestination(args.community),
            activity.lifecycle.coroutineScope,
            host
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun leaveCommunity(scope: CoroutineScope, viewModel: CommunityViewModel) {
        // The analytics event is tracked before the checks below, so it is recorded even when
        // leaving fails.
        viewModel.analytics.track(LeaveCommunityEvent)
        val community = viewModel.community
        val communityId = community?.id
        val isPublic = community?.isPublic
        // If the id or the public flag is missing, the failure is logged and the function returns
        // without calling a repository or changing state.
        if (communityId == null || isPublic == null) {
            viewModel.logger.log(
                com.bumptech.glide.c_2.s(scope),
                "Failed to leave the community, the communityId or isPublic is null"
            )
            return
        }
        // With a join request present, the membership repository task runs; otherwise the
        // community repository task does, both on the IO dispatcher.
        if (community?.joinRequest != null) {
            val repository = viewModel.membershipRepository
            withContext(
                Dispatchers.IO,
                androidx.room.m0_2(repository, communityId, isPublic, null, 10) as suspend CoroutineScope.() -> Any?
            )
        } else {
            val repository = viewModel.communityRepository
            withContext(
                Dispatchers.IO,
                androidx.room.m0_2(repository, communityId, isPublic, null, 4) as suspend CoroutineScope.() -> Any?
            )
        }
        // Local membership is set and the Left state is published only after the repository call
        // returns; if that call throws, neither happens.
        viewModel.communityRepository.setMembership(communityId, false)
        viewModel.state.value = CommunityEvent.Left
    }

    suspend fun notifyInvalidatedTables(tables: Array<String>, tracker: androidx.room.r) {
        val tableNames = setOf(*tables)
        // The set of names is emitted before any observer is checked.
        tracker.h.emit(tableNames)
        val registry = tracker.b
        val lock = registry.e
        // The observers are copied into a list while the lock is held, and they are called after
        // it is released.
        lock.lock()
        val observers = try {
            registry.d.values.toList()
        } finally {
            lock.unlock()
        }
        for (observer in observers) {
            if (observer.a is androidx.room.p_2) {
                continue
            }
            val observedNames = observer.c
            // Names are compared ignoring case. With tables {Users, posts} and observed names
            // [users, tags], the multi-name branch yields {users}; an observer with the single
            // name users gets its own set d instead; an observer with no names gets nothing.
            val invalidated: Set<String> = when (observedNames.size) {
                0 -> emptySet()
                1 -> if (tableNames.any { it.equals(observedNames[0], ignoreCase = true) }) observer.d else emptySet()
                else -> buildSet {
                    for (table in tableNames) {
                        for (name in observedNames) {
                            if (name.equals(table, ignoreCase = true)) {
                                add(name)
                                break
                            }
                        }
                    }
                }
            }
            // Observers whose result is empty are not called.
            if (invalidated.isNotEmpty()) {
                observer.a.a(invalidated)
            }
        }
    }

    suspend fun syncTriggers(connection: androidx.room.i1_2, owner: androidx.room.v1_2) {
        // Nothing is done when connection.b() reports true.
        if (connection.b()) {
            return
        }
        val state = owner.h
        val lock = state.e
        // The outer lock is held for the whole sync. The inner lock only guards the comparison
        // below and is released before the connection is used.
        lock.lock()
        try {
            // The f flag is true while a sync is running and is reset in a finally block, even if
            // the connection call fails.
            state.f = true
            val stateLock = state.a
            stateLock.lock()
            val actions: Array<androidx.room.u_2>? = try {
                // The comparison runs only when the d flag is set, and the flag is cleared first.
                if (state.d) {
                    state.d = false
                    val size = state.b.size
                    var changed = false
                    // Compares the observer counts with the tracked flags and records the needed change per table.
                    val pending = Array(size) { index ->
                        val observed = state.b[index] > 0L
                        val tracked = state.c
                        if (observed != tracked[index]) {
                            tracked[index] = observed
                            changed = true
                            if (observed) androidx.room.u_2.ADD else androidx.room.u_2.REMOVE
                        } else {
                            androidx.room.u_2.NO_OP
                        }
                    }
                    // When no table changed, the result is null and the connection is not used.
                    if (changed) pending else null
                } else {
                    null
                }
            } finally {
                stateLock.unlock()
            }
            try {
                if (actions != null && actions.isNotEmpty()) {
                    connection.a(
                        androidx.room.h1_2.IMMEDIATE,
                        androidx.room.u1_2(actions, owner, connection, null)
                    )
                }
            } finally {
                state.f = false
            }
        } finally {
            lock.unlock()
        }
    }

    suspend fun trackScrollProgress(
        receiver: ScrollReceiver,
        state: ScrollableStateImpl,
        block: suspend (ScrollReceiver) -> Unit
    ) {
        val inProgress = state.scrollInProgress
        // The flag stays true for as long as the block runs and is reset in finally, so
        // cancellation or an exception cannot leave it set.
        inProgress.value = true
        try {
            block(receiver)
        } finally {
            inProgress.value = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun scrollWithPriority(
        state: ScrollableStateImpl,
        priority: MutationPriority,
        block: suspend (ScrollReceiver) -> Unit
    ) {
        val mutex = state.mutex
        val scrollScope = state.scrollScope
        // The block is wrapped so the in-progress flag covers every scroll that runs through this
        // path.
        val task: suspend (ScrollReceiver) -> Unit = { receiver -> trackScrollProgress(receiver, state, block) }
        // MutexTask gets the priority, the state's mutex, the wrapped block and the state's own
        // scroll scope.
        kotlinx.coroutines.coroutineScope(
            MutexTask(priority, mutex, task, scrollScope, null) as suspend CoroutineScope.() -> Any?
        )
    }

    suspend fun dispatchDrag(receiver: DragReceiver, runner: DragRunner, node: DragNode) {
        // The drag is handed to the runner as an IndexedAction that carries the receiver and the
        // node.
        runner.invoke(IndexedAction(12, receiver, node))
    }

    suspend fun dispatchDragStopped(scope: CoroutineScope, node: DragNode, event: DragStopped) {
        val onStopped = node.onStopped
        // The velocity is scaled by 1.0 before one axis is taken from it.
        val velocity = VelocityMath.scale(1.0f, event.velocity)
        val axis = node.axis
        // Only a vertical axis uses the y component; any other axis uses x.
        val value = if (axis == Axis.Vertical) VelocityMath.y(velocity) else VelocityMath.x(velocity)
        onStopped.invoke(scope, value)
    }

    suspend fun dispatchTransform(receiver: TransformReceiver, runner: DragRunner, node: TransformNode) {
        // Same as the drag path, but with action index 13 and a transform receiver.
        runner.invoke(IndexedAction(13, receiver, node))
    }

    suspend fun runTransform(
        receiver: ScrollReceiver,
        node: TransformNode,
        block: suspend (TransformReceiver) -> Unit
    ) {
        // The scroll receiver is stored on the node before the block runs, so it is already set
        // while the node's transform scope is in use.
        node.currentScope = receiver
        block(node.transformScope)
    }

    suspend fun dispatchPointer(
        handler: suspend (PointerReceiver, ScreenOffset) -> Unit,
        receiver: PointerReceiver,
        change: PointerChange
    ) {
        // Only the position of the change is passed to the handler.
        handler(receiver, change.position)
    }

    suspend fun runAfterJoin(scope: CoroutineScope, job: Job, block: suspend (CoroutineScope) -> Unit) {
        // join waits until the job has finished, but does not rethrow the job's failure, so the
        // block runs after a failed job too.
        job.join()
        block(scope)
    }

    suspend fun runEffect(
        scope: CoroutineScope,
        effect: suspend (CoroutineScope, EffectTarget) -> Unit,
        target: EffectTarget
    ) {
        // Only calls the captured effect with the given scope and target.
        effect(scope, target)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun runWithDispatcher(receiver: StateProducerScope, context: CoroutineContext, flow: Flow<Any?>) {
        // An empty context means no switch is needed, so the flow is collected right here; any
        // other context runs the collection through withContext.
        if (context == EmptyCoroutineContext) {
            flow.collect(StateCollector(receiver, 0))
        } else {
            withContext(context, FlowTask(flow, receiver, null, 26) as suspend CoroutineScope.() -> Any?)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadProgressSteps(viewModel: ProgressStepsViewModel) {
        // The loading state is shown before the repository call, and the result is stored in
        // progressSteps before any state is built from it.
        viewModel.setState(ProgressStepsLoading())
        val repository = viewModel.repository
        viewModel.progressSteps = withContext(
            Dispatchers.IO,
            ProgressStepsTask(repository, null, 1) as suspend CoroutineScope.() -> ProgressSteps?
        )
        val steps = viewModel.progressSteps
        if (steps != null) {
            // Steps count as completed when there is no action; the button then shows
            // steps.buttonText instead of the action's title.
            val isCompleted = steps.action == null
            val action = steps.action
            val buttonText = if (action != null) action.title else steps.buttonText
            val progress = steps.progress
            viewModel.setState(
                ProgressStepsLoaded(
                    ProgressCard(
                        steps.title,
                        steps.progress,
                        (progress.completed.toFloat() / progress.total * 100).toInt(),
                        isCompleted,
                        buttonText
                    )
                )
            )
        } else {
            // A null result hides the card and does not show an error.
            viewModel.setState(ProgressStepsHidden)
        }
    }

    suspend fun emitChannelFlow(scope: CoroutineScope, collector: FlowCollector<Any?>, flow: ChannelFlow<Any?>) {
        // emitAll reads the channel produced in the given scope until it is closed, and it cancels
        // the channel if collection stops early.
        collector.emitAll(flow.produceImpl(scope))
    }

    suspend fun runSuspendStep(
        scope: CoroutineScope,
        block: suspend (CoroutineScope, FlowCollector<Any?>) -> Unit,
        collector: FlowCollector<Any?>
    ) {
        // Only calls the captured block with the scope and the collector.
        block(scope, collector)
    }

    suspend fun fetchValueByKey(holder: LazyRepositoryHolder, key: String, value: String): Any? {
        // The repository is created the first time the lazy value is read.
        return holder.repositoryLazy.value.fetchValue(key, value)
    }

    suspend fun handleInputEvent(api: MeasurementApi, uri: Uri, event: InputEvent) {
        // The URI and the input event are passed on unchanged to the manager's registerSource.
        api.manager.registerSource(uri, event)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadUserLoyalty(viewModel: LoyaltyViewModel) {
        // The loaded flag is cleared first and is set again in both branches below.
        viewModel.isLoaded.value = false
        viewModel.analytics.track(LoyaltyScreenEvent)
        val userRepository = viewModel.userRepository
        val user = withContext(
            Dispatchers.IO,
            UserRepositoryTask(userRepository, null, 0) as suspend CoroutineScope.() -> User
        )
        // The store is updated with the fetched user before the loyalty repository runs.
        viewModel.userStore.update(user)
        val loyaltyRepository = viewModel.loyaltyRepository as LoyaltyRepositoryImpl
        // The cached info is cleared before the repository task, so that task does not find an
        // earlier result in the cache.
        loyaltyRepository.cachedInfo = null
        withContext(
            Dispatchers.IO,
            LoyaltyRepositoryTask(loyaltyRepository, null, 1) as suspend CoroutineScope.() -> Any?
        )
        // The summary is built from the user's loyalty info, not from the loyalty repository's
        // result.
        val info = user.loyaltyInfo
        if (info != null) {
            viewModel.state.value = LoyaltyLoaded(
                LoyaltySummary(info.currentLevelId, info.listOfPossibleLevels, info.points, null, null, null, null)
            )
            viewModel.isLoaded.value = true
        } else {
            viewModel.state.value = LoyaltyEmpty
            viewModel.isLoaded.value = true
        }
    }

    suspend fun loadCountryData(repository: CountryRepository, viewModel: CountryViewModel) {
        // The query is reset before the fetch below.
        repository.setQuery("")
        val liveData = viewModel.countryData
        // The fetched result is passed to countryData through k, and the selection event is
        // tracked only after that.
        liveData.k(repository.fetchForCountry("US"))
        viewModel.analytics.track(CountrySelectionEvent)
    }
}
