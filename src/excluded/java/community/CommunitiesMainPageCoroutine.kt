/*
 * Suspend handler for two collected values, chosen by tag: tag 0 takes a community list and
 * installs it in the fragment's adapter, any other tag takes a community id, moves the selection
 * mark in the adapter and swaps the feed in the container for one bound to that id.
 */
package community

import android.os.Bundle
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.community.communities_main_page.CommunitiesMainPageFragment
import com.bralador.bralador.ui.aggregated_architecture.community.community_feed.CommunityFeedFragment
import community2.CommunityTabModel

// tag 0 collects the community list, any other tag collects the selected community id
class CommunitiesMainPageCoroutine(
  val fragment: CommunitiesMainPageFragment,
  val tag: Int
) : suspend (Any?) -> Unit {

  private fun handleCommunities(communities: List<CommunityTabModel>) {
    // An empty list is ignored, so the adapter keeps whatever items it already shows.
    if (communities.isNotEmpty()) {
      fragment.adapter.items = ArrayList(communities)
      fragment.adapter.notifyDataSetChanged()
    }
  }

  private fun handleSelectedCommunity(communityId: String) {
    // The index found in the view model's list is applied to adapter.items, so both lists must
    // hold the communities in the same order.
    val index = fragment.viewModel.communitiesFlow.value.indexOfFirst { it.id == communityId }

    val previouslySelectedIndex = fragment.adapter.items.indexOfFirst { it.selected }
    if (previouslySelectedIndex != -1) {
      fragment.adapter.items[previouslySelectedIndex].selected = false
      fragment.adapter.notifyItemChanged(previouslySelectedIndex)
    }

    if (index != -1) {
      fragment.adapter.items[index].selected = true
      fragment.adapter.items[index].hasPendingUpdates = false
      fragment.adapter.notifyItemChanged(index)
      fragment.binding.tabs.h0(index)
    }

    // Runs even when the id is not found, so the feed is replaced although no tab gets marked.
    fragment.parentFragmentManager.beginTransaction()
        .replace(R.id.fl_communities_container, CommunityFeedFragment().apply {
                arguments = Bundle().apply {
                  putString("arg_chat_room_id", communityId)
                  putBoolean("arg_show_as_full_screen_mode", false)
                }
              }
        )
        .setCustomAnimations(R.anim.item_animation_fade_in, R.anim.item_animation_fade_out, 0, 0)
        .commit()
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(value: Any?) {
    when(tag) {
      0 -> handleCommunities(value as List<CommunityTabModel>)
      else -> handleSelectedCommunity(value as String)
    }
  }
}
