/*
 * Describes the state-picker screen's model: LiveData for the list, layout state, toolbar title,
 * navigation and error text, plus the adapter click callbacks it inherits.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection.state

import androidx.lifecycle.LiveData
import com.bralador.bralador.viewModels.BaseViewModel

interface SelectStateViewModel : StatesAdapter.InteractionInterface {

    val statesLiveData: LiveData<List<StatesAdapter.StateItem>>
    val layoutState: LiveData<BaseViewModel.LayoutState>
    val toolBarTitle: LiveData<String>
    val navigationTarget: LiveData<NavigationTarget>
    val errorToast: LiveData<String>

    fun setFilter(filter: String?)

    fun hasForceCountryCode(): Boolean

    /**
     * NavigationTarget has one case, Exit, so navigationTarget can only signal leaving this
     * screen.
     */
    sealed class NavigationTarget {
        object Exit : NavigationTarget()
    }
}
