package journey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the loading block for the given kind: kind 0 loads journeys on the IO dispatcher,
 * any other kind syncs the user data.
 */
fun deferredLoad(viewModel: JourneyUpdateViewModel, kind: Int): suspend CoroutineScope.() -> Any? = {
    when (kind) {
        0 -> {
            val repository = viewModel.journeyRepository
            // Journeys load on IO, and the block returns whatever loadJourneys returns.
            withContext(Dispatchers.IO) { repository.loadJourneys() }
        }
        else -> viewModel.userDataRepository.sync()
    }
}
