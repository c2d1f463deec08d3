/*
 * Builds the join-session list from two repository reads, the user's own sessions and all
 * sessions, and flags the rows the user takes part in. Both reads are zipped, and the resulting
 * pair is mapped through generateUiList into SessionUI rows. A row click logs analytics, checks
 * the session cache and then posts a one-shot navigation target. Failures while loading or
 * clicking go to coroutine exception handlers, which only log them.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.JoinSessionScreen
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiItem
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.utils.isSessionLiveNow
import androidx.lifecycle.switchMap
import com.bralador.bralador.utils.zipLiveData
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class JoinZenneNiaViewModelImpl(
	private val sessionsRepo: MentorsSessionsRepo,
	private val logger: Logger,
	private val analyticsManager: AnalyticsManager,
) : BaseViewModel(), JoinZenneNiaViewModel {

	init {
		// Fires once for each ViewModel instance, so a configuration change that keeps the
		// ViewModel alive does not send it again.
		analyticsManager.sendAnalyticsEvent(JoinSessionScreen.JoinSessionScreenShown)
	}

	override var items: LiveData<List<ZenneNiaUiItem.SessionUI>> =
		sessionsRepo.getMyZenneNia().asLiveData().zipLiveData(
			liveData(context = CoroutineExceptionHandler { _, exception ->
				logger.e(getLogTag(this), "Fail to get all mentored session: $exception")
			}) {
				// If this call throws, the handler logs the error and this source emits nothing.
				emit(sessionsRepo.getAllZenneNia(true))
			}
		).switchMap {
			liveData(context = CoroutineExceptionHandler { _, exception ->
				logger.e(getLogTag(this), exception.toString())
			}) {
				// Null lists become empty ones. A null second list gives no rows, and a null first
				// list leaves every row marked as not a participant.
				emit(generateUiList(it.first.orEmpty() to it.second.orEmpty()))
			}
		}

	override val generalNavigation: SingleLiveEvent<GeneralNavigationTarget> = SingleLiveEvent()

	override val onSessionClick: (chatRoomId: String, title: String, clickedView: View) -> Job =
		{ chatRoomId, _, clickedView ->
			viewModelScope.launch(
				CoroutineExceptionHandler { _, exception ->
					logger.e(
						getLogTag(this), "Failed to handle session click", exception
					)
				}) {
				// The title is looked up in the rows already loaded, and the title argument is
				// ignored; before any rows have loaded it falls back to an empty string.
				analyticsManager.sendAnalyticsEvent(
					JoinSessionScreen.ClickSessionFromJoinSession(
						items.value?.find { it.id == chatRoomId }?.title ?: "", chatRoomId
					)
				)
				// Navigation only happens after this returns; if it throws, the handler logs the
				// error and no navigation target is posted.
				sessionsRepo.validateSessionCached(chatRoomId)
				generalNavigation.value = GeneralNavigationTarget.MentoredSessionInfoScreen(chatRoomId, clickedView)
			}
		}


	// ----------------------------------- Util -----------------------------------
	private fun generateUiList(data: Pair<List<SessionGroup>, List<SessionGroup>>): List<ZenneNiaUiItem.SessionUI> {
		val (zenneNia, allSessions) = data
		return allSessions.map { session ->
			var isMentor = false
			// A row counts as a participant when its roomId also appears in the user's own list,
			// for example roomId "r1" present in both lists gives isParticipant true.
			zenneNia.indexOfFirst { it.roomId == session.roomId }.let { index ->
				if (index != -1) isMentor = true
			}
			ZenneNiaUiItem.SessionUI(
				id = session.roomId,
				title = session.title,
				mentorName = session.mentor.name,
				mentorId = session.mentor.id,
				sessionDate = session.date,
				imageUrl = session.imageUrl,
				isLive = isSessionLiveNow(DateTime(session.date), session.lengthInMinutes),
				isParticipant = isMentor
			)
		}
	}
}
