/*
 * Drives the ice-breaker screen shown after an instant-chat match. fetchData zips three Rx loads
 * on the IO scheduler: the room's ice-breakers, the other user's image from the store, and the
 * other user's journey titles. It delivers the combined result on the main thread. On success it
 * fills the LiveData fields the view observes and switches the layout to Data. Too few
 * ice-breakers or a non-network error posts Exit to navigation, while connectivity errors show an
 * error layout; click handlers log analytics and post navigation targets.
 */
package com.bralador.bralador.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.bralador.bralador.R
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.network.NoConnectivityError
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.utils.asOptional
import com.bralador.bralador.utils.value
import com.bralador.bralador.utils.Optional

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The getters hand out the MutableLiveData fields themselves, and every write here uses .value, so
 * writes must happen on the main thread.
 */
class IceBreakersFragmentViewModelImpl(
	application: Application,
	private val chatRepo: ChatRepo,
	private val chatRoom: ChatRoom,
	private val storeManager: StoreManager,
	private val userJourneyRepo: UserJourneyRepo,
	private val lifeChallengeRepo: LifeChallengeRepo,
	private val analyticsManager: AnalyticsManager
) : AndroidViewModel(application), IceBreakersFragmentViewModel {

	//region Init
	init {
		// Logged on construction, before any data is loaded, so the screen-shown event is recorded
		// even when fetchData later fails.
		analyticsManager.analyticsEvent(AnalyticsEventType.InstantChatSuccessMatch_ScreenShown)
	}
	//endregion

	//region Variables
	private val navigation = MutableLiveData<NavigationTarget>()
	/**
	 * Starts as Loading so the view shows the loading layout before fetchData first runs.
	 */
	private val mainLayoutType = MutableLiveData<MainLayoutType>().apply { value = MainLayoutType.Loading }
	private val iceBreakers = MutableLiveData<List<IceBreaker>>()
	private val subTitleTextData = MutableLiveData<List<String>>()
	/**
	 * The text fields start as empty strings rather than null until data arrives.
	 */
	private val titleTextData = MutableLiveData<String>().apply { value = "" }
	private val listTitleText = MutableLiveData<String>().apply { value = "" }
	private val otherUserImageUrl = MutableLiveData<String>()

	private val _disposable = CompositeDisposable()
	//endregion

	//region Getters
	override fun getNavigation(): MutableLiveData<NavigationTarget> = navigation

	override fun getMainLayoutType(): MutableLiveData<MainLayoutType> = mainLayoutType

	override fun getIceBreakers(): MutableLiveData<List<IceBreaker>> = iceBreakers

	override fun getSubTitleTextData(): MutableLiveData<List<String>> = subTitleTextData

	override fun getTitleTextData(): MutableLiveData<String> = titleTextData

	override fun getListTitleText(): MutableLiveData<String> = listTitleText

	override fun getOtherUserImageUrl(): MutableLiveData<String> = otherUserImageUrl
	//endregion

	//region Init func
	override fun fetchData(silently: Boolean) {
		// A silent refresh keeps the current layout, such as Data, visible while reloading instead
		// of switching back to Loading.
		if (!silently)
			mainLayoutType.value = MainLayoutType.Loading

		// The zip emits only after all three sources succeed; if any one fails, the whole zip
		// fails with that error. A missing image becomes the placeholder "no_image".
		val newDisposable = Singles.zip(loadIceBreakers(),
			loadOtherImage(),
			getJourneyTitles()) { t1: IceBreakersByRoomId, t2: Optional<String>, t3: List<String> ->
			Triple(t1, t2.value ?: "no_image", t3)
		}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { result, error ->
				if (error != null) {
					// handleError decides between an error layout and leaving the screen, and the
					// failure is logged in both cases with the error's localized message.
					handleError(error)
					analyticsManager.analyticsEvent(AnalyticsEventType.InstantChatSuccessMatch_Failure, mapOf("fail_reason" to error.localizedMessage))
				} else {
					// At least three ice-breakers are required to show the screen
					if (result.first.iceBreakers.size < 3) {
						navigation.value = NavigationTarget.Exit
						// Example: a room returning 2 ice-breakers exits the screen and logs
						// "Retrieved only 2 ice-breakers, need at least 3".
						analyticsManager.analyticsEvent(AnalyticsEventType.InstantChatSuccessMatch_Failure,
							mapOf("fail_reason" to "Retrieved only ${result.first.iceBreakers.size} ice-breakers, need at least 3"))
					} else {
						populateViewsData(result.first, result.second, result.third)
						mainLayoutType.value = MainLayoutType.Data
					}
				}
			}

		// Each call adds its own subscription, and all of them are disposed together in onCleared.
		_disposable.add(newDisposable)
	}

	private fun populateViewsData(iceBreakersByRoomId: IceBreakersByRoomId, imageUrl: String, journeys: List<String>) {
		iceBreakers.value = iceBreakersByRoomId.iceBreakers
		listTitleText.value = iceBreakersByRoomId.title
		otherUserImageUrl.value = imageUrl
		// This is a synchronous store lookup; if the user is not found, the title becomes null
		// instead of keeping its empty initial value.
		titleTextData.value = storeManager.getUserById(chatRoom.otherUserId)?.firstName
		subTitleTextData.value = journeys
	}

	private fun handleError(error: Throwable) {
		when (error) {
			is NoConnectivityError, is UnknownHostException, is SocketTimeoutException -> {
				// Only these connectivity failures keep the user on the screen, showing the
				// localized connection_error text.
				mainLayoutType.value = MainLayoutType.NetworkError(getApplication<Application>().getString(R.string.connection_error))
			}
			else -> {
				// Any other failure, including a server error from the ice-breaker or journey
				// requests, closes the screen.
				navigation.value = NavigationTarget.Exit
			}
		}
	}

	private fun getJourneyTitles(): Single<List<String>> {
		return Singles.zip(userJourneyRepo.getUserJourneysSingle(chatRoom.otherUserId ?: ""),
			lifeChallengeRepo.getLifeChallengeSummariesSingle()) { journeys, challengeSummaries ->
			val result = mutableListOf<String>()

			// Map each journey to the title of its life challenge, skipping unknown ones
			journeys.forEach { response ->
				val item = challengeSummaries.firstOrNull { response.lifeChallengeId == it.id }
				// Example: journeys with challenge ids A, B and C, checked against summaries for A
				// and C, yield two titles in journey order. A matching summary with a null title
				// is skipped too.
				item?.title?.let { result.add(it) }
			}
			result
		}
	}

	private fun loadOtherImage(): Single<Optional<String>> {
		// defer postpones the store lookup until subscription, so it runs on the IO scheduler
		// chosen in fetchData rather than when the Single is built.
		return Single.defer { Single.just(storeManager.getUserById(chatRoom.otherUserId)?.image.asOptional()) }
	}

	private fun loadIceBreakers(): Single<IceBreakersByRoomId> {
		return chatRepo.loadIceBreakersSingle(chatRoom.id)
	}

	override fun onCleared() {
		super.onCleared()
		// clear disposes pending loads so no result reaches the LiveData after the view model is
		// cleared.
		_disposable.clear()
	}
	//endregion

	//region Click Listeners
	override fun onGoToChatClick() {
		analyticsManager.analyticsEvent(AnalyticsEventType.InstantChatSuccessMatch_SkipToChat)
		// Skipping to chat posts the same Exit target as a failure; only the analytics event tells
		// them apart.
		navigation.value = NavigationTarget.Exit
	}

	override fun onIceBreakerClick(iceBreaker: IceBreaker, index: Int) {
		analyticsManager.analyticsEvent(AnalyticsEventType.InstantChatSuccessMatch_IceBreakerTap, mapOf("ice_breaker_index" to index.toString()))
		// The index goes to analytics as a string, and the target carries the clicked ice-breaker
		// to the destination.
		navigation.value = NavigationTarget.ChatAfterIceBreakerClick(iceBreaker)
	}

	override fun onBackPressed() {
		// Only logs the event; no navigation target is posted here.
		analyticsManager.analyticsEvent(AnalyticsEventType.InstantChatSuccessMatch_BackPressed)
	}
	//endregion

	//region Internal Types
	sealed class NavigationTarget {
		object Exit : NavigationTarget()
		data class ChatAfterIceBreakerClick(val clickedIceBreaker: IceBreaker) : NavigationTarget()
	}

	sealed class MainLayoutType {
		object Data : MainLayoutType()
		object Loading : MainLayoutType()
		/**
		 * Carries the already-localized text the view displays.
		 */
		data class NetworkError(val errorText: String) : MainLayoutType()
	}
	//endregion
}
