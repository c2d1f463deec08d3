/*
 * Defines the contract between the survey screen and its view model. The fragment observes three
 * LiveData streams and reports two clicks, and NavigationTarget's only case is Exit.
 */
package com.bralador.bralador.ui.aggregated_architecture.duke.survey

import androidx.lifecycle.LiveData
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.response.PostModal

interface SurveyViewModel {
    val uiData: LiveData<PostModal>
    val generalNavigation: LiveData<GeneralNavigationTarget>
    val localNavigation: LiveData<NavigationTarget>
    fun onActionClick()
    fun onCloseClick()

    sealed class NavigationTarget {
        object Exit : NavigationTarget()
    }
}
