/*
 * Contract for the become-helper box: it exposes the current user and a navigation event raised
 * when the box is clicked.
 */
package com.bralador.bralador.ui.aggregated_architecture.loyalty.helper

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.users.models.User

interface BecomeHelperBoxViewModel {
    val navigation: LiveData<NavigationTarget>
    val myUser: LiveData<User>

    fun onBecomeHelperBoxClicked()

    sealed class NavigationTarget {
        object LoyaltyScreen : NavigationTarget()
    }
}
