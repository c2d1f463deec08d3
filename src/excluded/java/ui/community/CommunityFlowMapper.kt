/*
 * Forwards values to a delegate collector after converting feed entities with f_2.z, which also
 * gets the view model's current join state. mode chooses the input shape: 0 takes a PagingData of
 * entities and maps each item, and any other value takes one nullable entity.
 */
package ui.community

import androidx.paging.PagingData
import androidx.paging.map
import chat.feed.CommunityFeedMessageEntity
import com.bumptech.glide.f_2
import kotlinx.coroutines.flow.FlowCollector

class CommunityFlowMapper(
    private val delegate: FlowCollector<Any?>,
    private val viewModel: CommunityViewModel,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val event = value as PagingData<CommunityFeedMessageEntity>
                val mapped = event.map { entity ->
                    f_2.z(entity, viewModel.joinStateStore.getCurrentState())
                }
                this.delegate.emit(mapped)
            }
            else -> {
                // A null entity is forwarded as null without calling f_2.z.
                val entity = value as CommunityFeedMessageEntity?
                this.delegate.emit(
                    if (entity != null) f_2.z(entity, viewModel.joinStateStore.getCurrentState()) else null
                )
            }
        }
    }
}
