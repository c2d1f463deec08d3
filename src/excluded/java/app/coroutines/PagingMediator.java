/*
 * Holds a paged list built from one initial page and drives further loading. The constructor fills
 * the PagingBufferImpl from that page and wires a PageFetcher to the same buffer, scope,
 * dispatchers and config, with this object as page consumer. Each loadAroundInternal call raises
 * running prepend and append request counts, asks the fetcher to schedule loads when the matching
 * state allows it, and widens the accessed index range. maybeDispatchBoundary and triggerLoad turn
 * those facts into boundary work; load state lives in the fetcher's LoadStateHolder, written by
 * updateState and read by dispatchLoadStates.
 */
package app.coroutines;

import conversations.ConversationsViewModel;
import coroutine.CoroutineContextHolder;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public class PagingMediator extends PagingMediatorBase {

    public static final int DEFAULT_VALUE=0;

    /**
     * endDeferred and beginDeferred are cleared by maybeDispatchBoundary once their side is
     * dispatched.
     */
    public boolean endDeferred;
    /**
     * Running maxima of items wanted before and after the stored range; loadAroundInternal only
     * ever raises them.
     */
    public int prependItemsRequested;
    public int appendItemsRequested;
    public boolean beginDeferred;
    public final ResultSink pagingSource;
    public final ConversationsViewModel boundaryCallback;
    public final Object lastKey;
    /**
     * MAX_VALUE and MIN_VALUE mean no index seen yet; triggerLoad replaces them with buffer.size()
     * and 0.
     */
    public int lowestIndexAccessed=Integer.MAX_VALUE;
    public int highestIndexAccessed=Integer.MIN_VALUE;
    public final PageFetcher fetcher;

    public PagingMediator(
        ResultSink pagingSource,
        CoroutineContextHolder coroutineScope,
        kotlinx.coroutines.CoroutineScope notifyDispatcher,
        kotlinx.coroutines.CoroutineScope fetchDispatcher,
        ConversationsViewModel boundaryCallback,
        MessagingServiceImplContinuation config,
        LoadedPage initialPage,
        Object lastKey
    ) {
        super(pagingSource, coroutineScope, notifyDispatcher, new PagingBufferImpl(), config);
        List data = initialPage.data;
        this.pagingSource = pagingSource;
        this.boundaryCallback = boundaryCallback;
        this.lastKey = lastKey;
        PagingBufferImpl keyProvider = this.buffer;
        PageFetcher pageFetcher = new PageFetcher();
        pageFetcher.scope = coroutineScope;
        pageFetcher.config = config;
        pageFetcher.pagingSource = pagingSource;
        pageFetcher.notifyDispatcher = notifyDispatcher;
        pageFetcher.fetchDispatcher = fetchDispatcher;
        pageFetcher.pageConsumer = this;
        pageFetcher.keyProvider = keyProvider;
        pageFetcher.detached = new AtomicBoolean(false);
        pageFetcher.loadStateManager = new LoadStateHolder(pageFetcher, 1);
        this.fetcher = pageFetcher;
        PagingBufferImpl buffer = this.buffer;
        // Integer.MIN_VALUE marks a count that the page does not know
        int itemsBefore = initialPage.itemsBefore;
        int placeholdersBefore = itemsBefore != Integer.MIN_VALUE ? itemsBefore : 0;
        int itemsAfter = initialPage.itemsAfter;
        int placeholdersAfter = itemsAfter != Integer.MIN_VALUE ? itemsAfter : 0;
        // Counted only when both ends are known, e.g. itemsBefore unknown and itemsAfter 5 give 0
        // placeholders before, 5 after and counted false.
        boolean counted = itemsBefore != Integer.MIN_VALUE && itemsAfter != Integer.MIN_VALUE;
        buffer.placeholdersBefore = placeholdersBefore;
        ArrayList pages = buffer.pages;
        pages.clear();
        pages.add(initialPage);
        buffer.placeholdersAfter = placeholdersAfter;
        buffer.positionOffset = 0;
        buffer.storageCount = data.size();
        buffer.counted = counted;
        // Starts the load-around position at the middle of the first page, e.g. 7 items give 3;
        // fetchSnapshot uses it for the anchor.
        buffer.lastLoadAroundIndex = data.size() / 2;
        // Reports the whole initial buffer as inserted before any load is triggered; with REFRESH,
        // triggerLoad can only launch work when that buffer is empty.
        notifyInserted(0, buffer.size());
        triggerLoad(LoadType.REFRESH, data);
    }

    @Override
    public final void dispatchLoadStates(Function2 function2) {
        // Reports the three states in a fixed order: REFRESH, then PREPEND, then APPEND.
        LoadStateHolder b1Var=(LoadStateHolder)this.fetcher.loadStateManager;

        function2.invoke(LoadType.REFRESH, b1Var.refreshState);

        function2.invoke(LoadType.PREPEND, b1Var.prependState);

        function2.invoke(LoadType.APPEND, b1Var.appendState);
    }

    @Override 
    public final Object fetchSnapshot() {
        PagingBufferImpl buffer = this.buffer;
        MessagingServiceImplContinuation config = this.config;
        ArrayList pages = buffer.pages;
        PagingSnapshot snapshot;
        if (pages.isEmpty()) {
            snapshot = null;
        } else {
            // The anchor counts placeholders, e.g. 10 placeholders before and lastLoadAroundIndex
            // 3 give 13.
            snapshot = new PagingSnapshot(CollectionsKt.W(pages), buffer.placeholdersBefore + buffer.lastLoadAroundIndex, new SnapshotConfig(true, 20, 20, config.initialLoadSize, 32), buffer.placeholdersBefore);
        }
        // Falls back to lastKey when there are no pages or the paging source gives a null refresh
        // key.
        if (snapshot != null) {
            Object refreshKey = pagingSource.getRefreshKey(snapshot);
            if (refreshKey != null) {
                return refreshKey;
            }
        }
        return lastKey;
    }

    @Override 
    public final ResultSink getLoadStrategy() {
        return this.pagingSource;
    }

    @Override
    public final boolean isDetached() {
        return ((AtomicBoolean)this.fetcher.detached).get();
    }

    /**
     * Writes straight into the fetcher's LoadStateHolder, the same holder that dispatchLoadStates
     * and loadAroundInternal read.
     */
    @Override
    public final void updateState(LoadType l_1Var, LoadState d_2Var) {
        ((LoadStateHolder) this.fetcher.loadStateManager).setLoadState(l_1Var, d_2Var);
    }

    /**
     * Reached inline from maybeDispatchBoundary when its argument is false; the append side ends
     * in boundaryCallback.load(false).
     */
    public final void dispatchBoundaryCallbacks(boolean atPrepend, boolean atAppend) {
        PagingBufferImpl buffer = this.buffer;
        ConversationsViewModel boundaryCallback = this.boundaryCallback;
        if (atPrepend) {
            CollectionsKt.E(((LoadedPage) CollectionsKt.E(buffer.pages)).data);
        }
        if (atAppend) {
            CollectionsKt.J(((LoadedPage) CollectionsKt.J(buffer.pages)).data);
            boundaryCallback.load(false);
        }
    }

    public final void triggerLoad(LoadType l_1Var, List list) {
        if (this.boundaryCallback != null) {
            PagingBufferImpl buffer = this.buffer;
            boolean isEmpty;
            if (buffer.size() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            boolean z;
            // z and z2 become true when a PREPEND or APPEND delivered an empty list while the
            // buffer holds items.
            if (!isEmpty && l_1Var == LoadType.PREPEND && list.isEmpty()) {
                z = true;
            } else {
                z = false;
            }
            boolean z2;
            if (!isEmpty && l_1Var == LoadType.APPEND && list.isEmpty()) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (this.lowestIndexAccessed == Integer.MAX_VALUE) {
                this.lowestIndexAccessed = buffer.size();
            }
            if (this.highestIndexAccessed == Integer.MIN_VALUE) {
                this.highestIndexAccessed = 0;
            }
            // Work is launched on notifyDispatcher in coroutineScope only when the buffer is empty
            // or one end got an empty load.
            if (isEmpty || z || z2) {
                LoadTriggerContinuation loadTriggerContinuation = new LoadTriggerContinuation(isEmpty, this, z, z2, null);
                CoroutineLauncher.launch(this.coroutineScope, this.notifyDispatcher, null, loadTriggerContinuation, 2);
            }
        }
    }

    @Override 
    public final void loadAroundInternal(int i) {
        PagingBufferImpl buffer = this.buffer;
        int placeholdersBefore = buffer.placeholdersBefore;
        // requests reach 20 items before and 21 items after the accessed index
        int appendDistance = i + 21 - (placeholdersBefore + buffer.storageCount);
        // Example with 10 placeholders before, 30 stored items and i = 15: prepend wants max(20 -
        // 5, previous) = 15, so a prepend may be scheduled, while appendDistance is 15 + 21 - 40 =
        // -4 and append asks for nothing new.
        int prependRequested = this.prependItemsRequested = Math.max(20 - (i - placeholdersBefore), this.prependItemsRequested);
        PageFetcher pageFetcher = this.fetcher;
        if (prependRequested > 0) {
            LoadState b1Var = ((LoadStateHolder) pageFetcher.loadStateManager).prependState;
            // A prepend is scheduled only if its state is NotLoadingState and the end has not been
            // reached, so a side already loading or finished is left alone.
            if (b1Var instanceof NotLoadingState && !b1Var.endOfPaginationReached) {
                pageFetcher.schedulePrepend();
            }
        }
        if ((this.appendItemsRequested = Math.max(appendDistance, this.appendItemsRequested)) > 0) {
            LoadState b1Var2 = ((LoadStateHolder) pageFetcher.loadStateManager).appendState;
            if (b1Var2 instanceof NotLoadingState && !b1Var2.endOfPaginationReached) {
                pageFetcher.scheduleAppend();
            }
        }
        this.lowestIndexAccessed = Math.min(this.lowestIndexAccessed, i);
        this.highestIndexAccessed = Math.max(this.highestIndexAccessed, i);
        maybeDispatchBoundary(true);
    }

    public final void maybeDispatchBoundary(boolean z) {
        boolean z2;
        boolean z3 = true;
        // The start side fires only while beginDeferred is set and some index at or below 20 has
        // been accessed.
        if (this.beginDeferred) {
            if (this.lowestIndexAccessed <= 20) {
                z2 = true;
            } else {
                z2 = false;
            }
        } else {
            z2 = false;
        }
        if (this.endDeferred) {
            int size = this.buffer.size();
            // The end side fires when the highest index is within 21 of the end: with size 100, 79
            // fires and 78 does not.
            if (this.highestIndexAccessed < size - 21) {
                z3 = false;
            }
        } else {
            z3 = false;
        }
        if (!z2 && !z3) {
            return;
        }
        // Clearing the flags before dispatch stops a later call from dispatching the same side
        // twice.
        if (z2) {
            this.beginDeferred = false;
        }
        if (z3) {
            this.endDeferred = false;
        }
        // true launches BoundaryDispatchContinuation on notifyDispatcher; false calls
        // dispatchBoundaryCallbacks on the current thread.
        if (z) {
            BoundaryDispatchContinuation dispatchContinuation = new BoundaryDispatchContinuation(this, z2, z3, null);
            CoroutineLauncher.launch(this.coroutineScope, this.notifyDispatcher, null, dispatchContinuation, 2);
            return;
        }
        dispatchBoundaryCallbacks(z2, z3);
    }
}
