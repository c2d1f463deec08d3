package app.ui.content

import app.chat6.ContentPostLoader
import app.chat6.ContentViewedSender
import app.coroutines.DispatchingCollector
import app.coroutines.FlowBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Kind 0 loads the post and collects it. Any other kind runs ContentViewedSender.
 */
internal suspend fun ContentViewModel.contentPostSyncCoroutine(kind: Int) {
    val repo = repository
    val postId = postId
    when (kind) {
        0 -> {
            // Load the post on the IO dispatcher and collect each emission with this view model's collector.
            val postLoader = ContentPostLoader(repo, postId, null)
            FlowBuilder(postLoader).flowOn(Dispatchers.IO).collect(DispatchingCollector(this, 16))
        }
        else -> {
            // The sender is the block run on the IO dispatcher, and the call suspends until it
            // finishes.
            withContext(Dispatchers.IO, ContentViewedSender(repo, postId, null))
        }
    }
}
