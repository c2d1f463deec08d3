/*
 * Contract for the join-session screen: a live list of session rows, one-shot navigation targets,
 * and a click handler that receives a room id, a title and the clicked view.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session

import android.view.View
import androidx.lifecycle.LiveData
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiItem

interface JoinZenneNiaViewModel {
	val items: LiveData<List<ZenneNiaUiItem.SessionUI>>

	val generalNavigation: LiveData<GeneralNavigationTarget>

	val onSessionClick: (chatRoomId: String, title: String, clickedView: View) -> Any
}
