package streams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a view model's state flow, so a screen collecting it cannot set values.
 */
class ReadonlyFlow<T>(private val source: MutableStateFlow<T>) : StateFlow<T> by source
