/*
 * Defines what a mentored-sessions screen observes: navigation targets and mapped session items as
 * LiveData, plus the click callbacks that the implementation turns into navigation.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all

import android.view.View
import androidx.lifecycle.LiveData
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiItem

interface MyAllMentoredSessionViewModel {
    val generalNavigation: LiveData<GeneralNavigationTarget>
    val myZenneNiaUiItems: LiveData<List<ZenneNiaUiItem>>
    val onClickJoinSession: () -> Unit
    val onClickSession: (sessionId: String, sessionTitle: String, clickedView: View) -> Unit
}
