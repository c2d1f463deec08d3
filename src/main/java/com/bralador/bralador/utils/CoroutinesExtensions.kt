package com.bralador.bralador.utils

import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*

internal suspend fun <T> zipWithTimer(timeFrame: Long = 400L, function: suspend () -> T): T = coroutineScope {
    // coroutineScope waits for this child, so the result arrives no sooner than timeFrame, even if
    // function finishes first.
    launch {
        delay(timeFrame)
    }
    function()
}

/**
 * Emits the first value and then drops upstream values while the window started by it is still running.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> {
    var lastEmissionTime: Job = Job().apply { complete() }

    // This cancels the pending window when upstream ends, so coroutineScope does not wait out the
    // delay before completing.
    return onCompletion { lastEmissionTime.cancel() }.run {
        flow {
            coroutineScope {
                collect { upstream ->
                    if (!lastEmissionTime.isActive) {
                        emit(upstream)
                        lastEmissionTime = launch { delay(windowDuration) }
                    }
                }
            }
        }
    }
}
