/*
 * Turns SearchView text changes into debounced callbacks. Each change is emitted into a shared
 * flow. A coroutine started at construction in the given scope collects that flow through
 * debounce, so only a query left unchanged for debouncePeriod milliseconds reaches
 * onDebounceQueryTextChange. Both the emitting and collecting coroutines run in the caller's
 * scope.
 */
package com.bralador.bralador.utils

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

internal class DebounceQueryTextListener(
    private val scope: CoroutineScope,
    private val debouncePeriod: Long = 500,
    private val onDebounceQueryTextChange: (String) -> Unit) : SearchView.OnQueryTextListener, LifecycleObserver {
    /**
     * A replay cache of one holds the latest query text.
     */
    private val queryChannel = MutableSharedFlow<String>(1, 0)

    init {
        scope.launch {
            queryChannel.asSharedFlow()
                .debounce(debouncePeriod)
                .collect { queryText -> onDebounceQueryTextChange(queryText) }
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean = false
    /**
     * Returning false lets the SearchView carry on with its default handling, while the query
     * reaches the callback only after the debounce.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        scope.launch {
            queryChannel.tryEmit(newText)
        }
        return false
    }
}
