/*
 * Keeps the community tabs and the selected community id as read-only state flows, and logs
 * CommsHomeScreenEvent once when created. updateCommunities rebuilds the tabs from community and
 * participation pairs, then repairs the selection: when no id is selected or the selected id is
 * absent from the list, it picks the first tab and runs again so that tab is marked.
 */
package community

import analytics.EventSink
import app.analytics.events.CommsHomeScreenEvent
import app.chat6.ChatDependency
import app.chat7.ScopedViewModel
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.network.response.Community
import community2.CommunityTabModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.LogFacade

class CommunityListViewModel(
  private val communityRepository: ChatDependency,
  private val chatManager: EventSink,
  private val tracker: LogFacade
) : ScopedViewModel() {
  private val selectedCommunityId: MutableStateFlow<String?> = MutableStateFlow(null)
  val selectedCommunityIdState: StateFlow<String?> = selectedCommunityId.asStateFlow()

  private val communitiesState: MutableStateFlow<List<CommunityTabModel>> =
      MutableStateFlow(emptyList())
  val communitiesFlow: StateFlow<List<CommunityTabModel>> =
      communitiesState.asStateFlow()

  private var job: Job? = null

  init {
    chatManager.logEventWithProperties(CommsHomeScreenEvent)
  }

  fun updateCommunities(communities: List<Pair<Community, ParticipationInfo>>) {
    val selectedCommunityId = selectedCommunityId
    val selectedCommunityIdState = selectedCommunityIdState
    val communitiesState = communitiesState

    communitiesState.value =
        communities.sortedWith(Comparator { o1, o2 -> o1.first.name.compareTo(o2.first.name) })
            .map { community ->
              val selected =
                selectedCommunityIdState.value == community.first.id && communities.map { it.first.id }
                    .contains(selectedCommunityIdState.value)
              CommunityTabModel(
                  id = community.first.id, name = community.first.name,
                  hasPendingUpdates = community.second.unreadCount > 0, selected = selected
              )
            }

    // If the selected community is missing or not valid, change it to the first one
    val isSelectedCommunityValid =
      communitiesState.value.map { it.id }.contains(selectedCommunityId.value)

    // Example: input B then A with nothing selected gives tabs A, B with none marked; the id of A
    // is stored, and the second pass marks A, finds it valid and stops. An empty input leaves the
    // selection untouched and does not recurse.
    if ((selectedCommunityId.value == null || !isSelectedCommunityValid) && communitiesState.value.isNotEmpty()) {
      selectedCommunityId.value =
          communitiesState.value[0].id
      updateCommunities(communities)
    }
  }
}
