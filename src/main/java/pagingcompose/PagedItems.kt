package pagingcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Stand-in for paging-compose's lazy paged items (the paging-compose library is not served): the
 * pages of a PagingData flow as Compose state, presented through paging-common's
 * PagingDataPresenter. Only the members the app calls.
 */
class PagedItems<T : Any>(private val flow: Flow<PagingData<T>>) {
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            items = snapshot()
        }
    }

    /** The presented items as Compose state, as paging-compose's item snapshot: a changed item draws again. */
    private var items: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())

    val itemCount: Int get() = items.size

    var loadStates: CombinedLoadStates by mutableStateOf(
        CombinedLoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false),
            LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false)))
    )
        private set

    /** The item at [index], or null while its page is not loaded; reading it asks for the pages near it. */
    operator fun get(index: Int): T? {
        presenter[index]
        return items[index]
    }

    internal suspend fun collect() {
        kotlinx.coroutines.coroutineScope {
            launch { presenter.loadStateFlow.filterNotNull().collect { loadStates = it } }
            launch { presenter.onPagesUpdatedFlow.collect { items = presenter.snapshot() } }
            flow.collectLatest { presenter.collectFrom(it) }
        }
    }
}

/** Collects [flow] while in composition and hands back its pages. */
@Composable
fun <T : Any> collectAsPagedItems(flow: Flow<PagingData<T>>): PagedItems<T> {
    val items = remember(flow) { PagedItems(flow) }
    LaunchedEffect(items) { items.collect() }
    return items
}
