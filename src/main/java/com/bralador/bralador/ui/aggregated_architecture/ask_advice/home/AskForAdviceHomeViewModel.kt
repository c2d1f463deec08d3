/*
 * Declares the contract the home fragment works with: a sealed set of navigation targets, three
 * LiveData streams and three click callbacks.
 */
@file:JvmName("AskForAdviceHomeViewModelKt")

package com.bralador.bralador.ui.aggregated_architecture.ask_advice.home

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

/**
 * Initial answer count, which the fragment shows with the answers text left empty.
 */
const val ADVICE_ANSWERS_INIT_COUNTER = -1

interface AskForAdviceHomeViewModel {
  /**
   * Sealed, so a when over these targets can cover every case.
   */
  sealed class NavigationTarget {
    object AskForAdviceScreen : NavigationTarget()
    data class MyProfileScreen(val deepLink: DeepLinkUtils.DeepLink) :
			NavigationTarget()
    object AskAdviceScreen : NavigationTarget()
  }

  val navigation: LiveData<NavigationTarget>
  val myUser: LiveData<User>
  val answersCounter: LiveData<Int>

  fun onTextBoxClicked()
  fun onUserImageClicked()
  fun onMyQuestionsClicked()
}
