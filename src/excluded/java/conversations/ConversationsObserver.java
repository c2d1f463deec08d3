/*
 * Handles three kinds of LiveData values for a conversations fragment, and the kind passed at
 * construction picks which one. Kind 0 feeds a new paged list into the adapter's differ. Kind 1
 * turns a LoadState into the visibility of the list, empty text, error text and refresh spinner.
 * Any other kind opens a personal chat for a ChatRoomId. The fragment and kind stay fixed for the
 * observer's life, so one instance serves one stream. Case 0 reads and writes the differ's shared
 * pagedList, snapshot and generation fields, which later submissions read back.
 */
package conversations;

import app.chat7.ChatRoomId;
import app.support.AppUtils;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c_2;
import androidx.recyclerview.widget.k0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import checks.Preconditions;

import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.fragments.chat.conversations.ConversationsFragment;

import errors.ErrorReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.collections.d0_2;

import kotlin.Lazy;

import paging.CallbackPredicate;
import paging.ClearedReferencePredicate;
import app.coroutines.DiffDispatchRunnable;
import paging.IdleState;
import paging.ListenerPredicate;
import app.coroutines.LoadStateHolder;
import paging.LoadStateRecorder;
import paging.LoadType;
import paging.LoadingState;
import paging.PagedList;
import paging.PagedListCallback;
import app.coroutines.PagedListDiffer;
import paging.PlaceholderPagedList;
import paging.SnapshotPagedList;

public final class ConversationsObserver implements Observer {

    /**
     * Selects the branch of onChanged. Every value other than 0 and 1 reaches the chat-opening
     * branch, so the kind must match the type the observed stream emits, or the cast in that
     * branch throws.
     */
    public final int kind;
    public final ConversationsFragment fragment;

    public ConversationsObserver(ConversationsFragment conversationsFragment, int i) {
        this.kind = i;
        this.fragment = conversationsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                final PagedList newList = (PagedList) obj;
                PagedListDiffer differ = ((ConversationsAdapter) ((kotlin.Lazy) fragment.adapter).getValue()).differ;
                LoadStateHolder loadStates = differ.loadStateManager;
                PagedListCallback callback = differ.pagedListCallback;
                LoadStateRecorder listener = differ.loadStateListener;
                // Incremented on every call of this branch, even when newList is the list already
                // shown. The value after the increment is what the background diff receives, so of
                // two quick submissions the second runnable gets the higher number.
                int generation = ++differ.generation;
                PagedList current = differ.pagedList;
                // Submitting the same instance again changes nothing beyond the generation
                // counter.
                if (newList != current) {
                    // When a placeholder list replaces a real one, differ.pagedList still points
                    // at current and no item changes are posted; only the refresh, prepend and
                    // append states are reset.
                    if (current != null && newList instanceof PlaceholderPagedList) {
                        // Detach the current list and report a fresh refresh
                        d0_2.s(current.loadStateListeners, new ListenerPredicate(listener, 3));
                        d0_2.s(current.callbacks, new CallbackPredicate(0, callback));
                        loadStates.set(LoadType.REFRESH, LoadingState.INSTANCE);
                        loadStates.set(LoadType.PREPEND, new IdleState(false));
                        loadStates.set(LoadType.APPEND, new IdleState(false));
                    } else {
                        PagedList snapshot = differ.snapshot;
                        // previous is what the screen last showed: the frozen snapshot when one
                        // exists, otherwise the live list. Whether it is null decides between the
                        // first-list path and the diff path below.
                        PagedList previous = snapshot == null ? current : snapshot;
                        if (newList == null) {
                            if (snapshot == null) {
                                snapshot = current;
                            }
                            // Counts the items on screen so they are all reported from position 0.
                            // For example, a shown list of 20 items gives a call with 0 and 20,
                            // and no shown list gives 0 and 0.
                            int removedCount = snapshot != null ? snapshot.storage.getSize() : 0;
                            // Only one of the live list and the pending snapshot is cleared here,
                            // and the live list takes priority.
                            if (current != null) {
                                d0_2.s(current.loadStateListeners, new ListenerPredicate(listener, 3));
                                d0_2.s(current.callbacks, new CallbackPredicate(0, callback));
                                differ.pagedList = null;
                            } else if (differ.snapshot != null) {
                                differ.snapshot = null;
                            }
                            ((c_2) differ.getUpdateCallback()).c(0, removedCount);
                            // Listeners hear of the change only after the update callback has
                            // received the removed range.
                            differ.onListChanged(previous, null);
                        } else if (previous == null) {
                            // First list: attach it and insert all of its items
                            differ.pagedList = newList;
                            ArrayList callbacks = newList.callbacks;
                            // The callback list is filtered with ClearedReferencePredicate before
                            // this differ's callback is appended. The callback is held through a
                            // WeakReference, so that entry alone does not keep it reachable.
                            d0_2.s(callbacks, new ClearedReferencePredicate(1));
                            callbacks.add(new WeakReference(callback));
                            newList.registerCallback(callback);
                            newList.addLoadStateListener(listener);
                            k0_2 updateCallback = differ.getUpdateCallback();
                            // The whole first list is reported from position 0, so a 15-item list
                            // passes 0 and 15 to the update callback.
                            int insertedCount = newList.storage.getSize();
                            ((c_2) updateCallback).b(0, insertedCount);
                            differ.onListChanged(null, newList);
                        } else {
                            if (current != null) {
                                d0_2.s(current.loadStateListeners, new ListenerPredicate(listener, 3));
                                d0_2.s(current.callbacks, new CallbackPredicate(0, callback));
                                // The outgoing list is frozen: an immutable list serves as is, and
                                // a mutable one is wrapped in SnapshotPagedList. pagedList is then
                                // cleared, which is the state the check just below requires.
                                differ.snapshot = !current.isImmutable() ? new SnapshotPagedList(current) : current;
                                differ.pagedList = null;
                            }
                            PagedList oldSnapshot = differ.snapshot;
                            if (oldSnapshot != null && differ.pagedList == null) {
                                // Diff the two snapshots on the background executor
                                PagedList newSnapshot = newList.isImmutable() ? newList : new SnapshotPagedList(newList);
                                LoadStateRecorder recorder = new LoadStateRecorder();
                                // The recorder is registered on newList before the runnable is
                                // queued. It travels with the runnable, together with newList and
                                // the generation captured above.
                                newList.addLoadStateListener(recorder);
                                ((Executor) differ.config.backgroundExecutor).execute(
                                        new DiffDispatchRunnable(oldSnapshot, newSnapshot, differ, generation, newList, recorder));
                            } else {
                                Preconditions.fail("must be in snapshot state to diff");
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                final LoadState loadState = (LoadState) obj;
                // INITIAL_LOADING only starts the spinner and leaves every visibility as it was.
                // LOAD_ERROR and NO_ITEMS each hide the list but touch only their own text view,
                // so a text shown by the other state stays visible. MORE_ITEMS_LOADING and
                // LOAD_SUCCESS both fall to the last branch, which shows the list, hides both
                // texts and stops the spinner.
                if (loadState == LoadState.INITIAL_LOADING) {
                    ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(true);
                } else if (loadState == LoadState.LOAD_ERROR) {
                    ((TextView) fragment.binding.errorText).setVisibility(View.VISIBLE);
                    ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.GONE);
                    ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
                } else if (loadState == LoadState.NO_ITEMS) {
                    ((TextView) fragment.binding.emptyText).setVisibility(View.VISIBLE);
                    ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.GONE);
                    ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
                } else {
                    ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);
                    ((TextView) fragment.binding.errorText).setVisibility(View.GONE);
                    ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.VISIBLE);
                    ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
                }
                return;
            }
            default: {
                // A non-null value of another type fails at this cast. null passes the cast and
                // reaches the error report below, because instanceof is false for null.
                final ChatRoomId chatRoomId = (ChatRoomId) obj;
                if (chatRoomId instanceof ChatRoomId) {
                    int requestCode = PersonalChatRoomActivity.REQUEST_CODE;
                    String id = chatRoomId.chatRoomId;
                    FragmentActivity activity = fragment.requireActivity();
                    activity.getClass();
                    // The chat room id and the activity are the only per-call inputs to the intent
                    // builder; the other arguments are fixed.
                    fragment.startActivity(AppUtils.createPersonalChatIntent(activity, id, null, null, 28));
                } else {
                    ErrorReporter.report();
                }
                return;
            }
        }
    }
}
