/*
 * Loads the user's communities once, when the view model is created, and publishes the ones that
 * can be chosen as SelectCommunityItem values in communitiesLiveData. A selection is resolved
 * against that published list rather than fetched again, so the list and the navigation event
 * depend on each other. Closing the screen, or choosing an id that is not in the list, emits Exit
 * through navigation.
 */
package com.bralador.bralador.ui.communities.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.ui.communities.select.SelectCommunityAdapter.SelectCommunityItem
import com.bralador.bralador.ui.communities.select.SelectCommunityViewModel.NavigationAction
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SelectCommunityViewModelImpl(
  private val myCommunitiesRepo: MyCommunitiesRepo,
  private var analyticsManager: AnalyticsManager,
  val logger: Logger
) : SelectCommunityViewModel, BaseViewModel() {

  private val logTag = "SelectCommunityViewModelImpl"

  override val navigation = SingleLiveEvent<NavigationAction>()

  override val communitiesLiveData = MutableLiveData<List<SelectCommunityItem>>()

  init {
    // Load failures are only logged, so communitiesLiveData keeps no value and selection falls
    // back to Exit.
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
      logger.e(logTag, "Failed to retrieve communities", throwable)
    }

    viewModelScope.launch(exceptionHandler) {
      val communities = myCommunitiesRepo.getMyCommunitiesWithParticipation()

      // A null repository result still publishes an empty list, so observers receive a value.
      communitiesLiveData.value = if (communities != null) {
        // The filter drops communities without a lifeChallengeId, and keeps only those whose
        // isSubGroup is exactly false; the map's !! relies on this check.
        communities.filter {
          it.first.lifeChallengeId != null &&
              it.first.isSubGroup == false
        }.map { relation ->
          SelectCommunityItem(relation.first.id, relation.first.lifeChallengeId!!, relation.first.image, relation.first.title)
        }
      } else {
        logger.i(logTag, "Failed to find communities with lifeChallengeId")
        emptyList()
      }
    }
  }

  override fun onCloseClick() {
    navigation.value = NavigationAction.Exit
  }

  override fun onCommunitySelected(communityId: String) {
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
      logger.d(logTag, "Error getting goals $throwable")
    }
    viewModelScope.launch(exceptionHandler) {
      // If the list has not loaded yet (null) or has no matching communityId, Exit is sent
      // instead.
      navigation.value = communitiesLiveData.value?.firstOrNull { it.communityId == communityId }
        ?.let { community ->
          NavigationAction.CommunitySelected(community)
        } ?: NavigationAction.Exit
    }
  }


}
