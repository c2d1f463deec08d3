/*
 * Declares what a view binds to for a home section of the user's mentored sessions: the list
 * items, visibility flags, click handlers and two navigation streams.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.home

import android.view.View
import androidx.lifecycle.LiveData
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiItem

interface MyMentoredSessionHomeViewModel {
    /**
     * Destinations handled inside this feature, kept apart from generalNavigation.
     */
    sealed class NavigationTarget {
        object AllMyZenneNiaScreen : NavigationTarget()
    }

    val localNavigation: LiveData<NavigationTarget>
    val generalNavigation: LiveData<GeneralNavigationTarget>
    val myZenneNiaUiItems: LiveData<List<ZenneNiaUiItem>>
    val onClickSession: (sessionId: String, sessionName: String, clickView: View) -> Unit
    val onClickJoinSession: () -> Unit
    fun onSeeAllClick()
    /**
     * Both visibility values are View visibility constants.
     */
    val rootViewVisibility: LiveData<Int>
    val seeAllBtnVisibility: LiveData<Int>
}
