/*
 * Runs one coroutine job for a community feed view model, chosen by caseId on each invoke. Case 0
 * fills the community state from a cached chat list or loads it, and case 2 fetches the group on
 * the IO dispatcher. Cases 3 onward collect realtime or chat flows into FeedFlowCollector
 * instances with distinct indexes.
 */
package ui.community

import chat.ChatViewModel
import collectors.ForwardingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mappers.communityInfo

// Coroutine jobs of the community feed view model; caseId selects which job runs.
class FeedCoroutine2(
    val viewModel: CommunityFeedViewModel,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // Requires preferencesStore to be a ChatViewModel; any other type throws
                // ClassCastException.
                val chatViewModel = viewModel.preferencesStore as ChatViewModel
                val communityInfo =
                    chatViewModel.communities.value
                        ?.firstOrNull { it.first.id == viewModel.groupId }
                        ?.first
                        ?.communityInfo(true)
                // This is null when the list is null, when no pair's first item has the view
                // model's groupId, or when communityInfo returns null; in each of those cases the
                // community is loaded instead.
                if (communityInfo != null) {
                    viewModel.communityState.value = communityInfo
                } else {
                    viewModel.loadCommunity()
                }
            }

            1 -> {
                // The flag is true only while updateJoinState runs; if that call throws, the reset
                // below is skipped.
                viewModel.setTutorialVisible(true)
                viewModel.updateJoinState()
                viewModel.setTutorialVisible(false)
            }

            2 -> {
                val groupApi = viewModel.groupApi
                val groupId = viewModel.groupId
                withContext(Dispatchers.IO) {
                    groupApi.getGroup(groupId)
                }
            }

            3 -> {
                // collect suspends here until the flow completes or the coroutine is cancelled, as
                // in every later case.
                viewModel.groupApi.realtimeClient.closeStream.collect(
                    ForwardingCollector(FeedFlowCollector(viewModel, 0), 19)
                )
            }

            4 -> {
                viewModel.groupApi.realtimeClient.errorStream.collect(FeedFlowCollector(viewModel, 1))
            }

            5 -> {
                val chatViewModel = viewModel.preferencesStore as ChatViewModel
                chatViewModel.events.collect(
                    ForwardingCollector(FeedFlowCollector(viewModel, 2), 4)
                )
            }

            6 -> {
                viewModel.groupApi.realtimeClient.resetFlow.collect(FeedFlowCollector(viewModel, 3))
            }

            else -> {
                // Any caseId other than 0 to 6, negative ones included, lands here.
                viewModel.groupApi.realtimeClient.ackStream.collect(FeedFlowCollector(viewModel, 4))
            }
        }
    }
}
