/*
 * Links a ConversationsAdapter to paging diff and load-state handling. Adapter changes go through
 * updateCallback, and diffWorker is built from the adapter's DIFF_CALLBACK and an executor shared
 * by every instance. dispatchStates passes each state change to all listeners in the listeners
 * list.
 */
package app.coroutines

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ListUpdateCallback
import conversations.ConversationsAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PagedListDiffer(adapter: ConversationsAdapter) {
    @JvmField
    val updateCallback = AdapterListUpdateCallback(adapter)
    val diffWorker: u0.k
    val listeners: CopyOnWriteArrayList<LoadStateListener> = CopyOnWriteArrayList()
    var currentStates: LoadState? = null
    val stateListener: LoadStateHolder = LoadStateHolder(this, 0)
    val stateSetter: FeedDao = FeedDao(2, stateListener, LoadStateHolder::class.java, "setState", "setState(Landroidx/paging/LoadType;Landroidx/paging/LoadState;)V", 0, 0)
    val pendingListeners = CopyOnWriteArrayList<Any>()
    var pendingStates: LoadState? = null
    var generation: Int = 0
    val retryCallback: QuestionType = QuestionType(this)

    init {
        val diffCallback = ConversationsAdapter.DIFF_CALLBACK
        // The diff executor is shared and created lazily on first use.
        synchronized(androidx.recyclerview.widget.d_2.a) {
            // The null check sits inside the lock, so instances created at the same time still end
            // up with a single two-thread pool.
            if (androidx.recyclerview.widget.d_2.b == null) {
                androidx.recyclerview.widget.d_2.b = Executors.newFixedThreadPool(2)
            }
        }
        val executor: ExecutorService = androidx.recyclerview.widget.d_2.b

        this.diffWorker = u0.k(executor, diffCallback)
    }

    fun getUpdateCallback(): ListUpdateCallback {
        return updateCallback
    }

    fun dispatchStates(previousState: LoadState, newState: LoadState) {
        // CopyOnWriteArrayList iterates over a snapshot, so a listener added or removed during
        // dispatch doesn't disturb this loop.
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().callback.invoke(previousState, newState)
        }
    }

}
