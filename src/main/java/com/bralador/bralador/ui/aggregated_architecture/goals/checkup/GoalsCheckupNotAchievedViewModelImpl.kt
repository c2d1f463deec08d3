/*
 * Backs the goal checkup screen for a goal that is not yet achieved. When display options are
 * given, creation marks the screen seen, loads the social and content feeds in the background,
 * builds the option list and sends a view event; without them it only posts an error. The list is
 * rebuilt whenever the repo's unread-counter LiveData emits true. Close, Achieved and item clicks
 * each send an analytics event and then post a NavigationTarget to localNavigation, which the
 * screen observes.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType.GoalsCheckup.TapAchievedOnHowToAchieved
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType.GoalsCheckup.TapCloseOnHowToAchieved
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType.GoalsCheckup.TapOptionFromHowToAchieved
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType.GoalsCheckup.ViewHowToAchieved
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds.ACHIEVED
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds.CHAT_WITH_USER_WITH_GOALS
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds.COACH
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds.EXPLORE_COMMUNITIES
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds.POSTS
import com.bralador.bralador.repositories.ContentFeedRepo
import com.bralador.bralador.repositories.GoalsCheckupRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModel.GeneralError
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModel.GoalOptionUiData
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModel.GoalOptionUiData.Achieved
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModel.GoalOptionUiData.Option
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModel.NavigationTarget
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Implementation of the ViewModel that provides the available screens to follow.
 */
class GoalsCheckupNotAchievedViewModelImpl(
	private val analyticsManager: AnalyticsManager,
	private val logger: Logger,
	private val socialFeedRepo: SocialFeedRepo,
	private val contentFeedRepo: ContentFeedRepo,
	private val goalsCheckupRepo: GoalsCheckupRepo,
	private val lifeChallengeRepo: LifeChallengeRepo,
	private val myUserRepo: MyUserRepo,
	private val displayOptions: DisplayOptions?
) : BaseViewModel(), GoalsCheckupNotAchievedViewModel {

	/**
	 * Tag passed to every logger call in this class.
	 */
	private val logTag = GoalsCheckupNotAchievedViewModelImpl::class.java.simpleName

	// Private fields.
	private lateinit var goalId: String

	// Live data fields.
	override val listData = MediatorLiveData<List<GoalOptionUiData>>()
	/**
	 * Filled from the user goal's title each time the list is built.
	 */
	override val goalName = MutableLiveData<String>()
	/**
	 * Posted only when no display options were supplied.
	 */
	override val error = SingleLiveEvent<GeneralError>()
	override val localNavigation = MutableLiveData<NavigationTarget>()
	override val toolbarTargetViewVisibility = MutableLiveData<Int>()

	// Init call.
	init {
		// goalId is assigned only in this branch, so every later read of it sits behind a non-null
		// displayOptions check.
		displayOptions?.let { options ->
			goalId = options.userGoal.goalId
			// Called before initViewsData, so the seen flag read while building the list already
			// reflects this call.
			goalsCheckupRepo.setNotAchievedScreenSeenByGoalId(goalId)

			// Load social and content feeds.
			viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
				logger.e(logTag, "Failed to get social or content feed", exception)
			}) {
				// Both loads run one after the other in a single coroutine; if the social feed
				// throws, the content feed is skipped and the handler only logs.
				socialFeedRepo.getSocialFeedForGoalsCheckup(goalId)
				contentFeedRepo.getContentFeedByGoalId(goalId)
			}

			// Init views data.
			initViewsData(options)

			// Send event.
			analyticsManager.sendAnalyticsEvent(ViewHowToAchieved)
		} ?: run {
			// Show failure.
			error.value = GeneralError("Goal displayOptions is empty!")
		}

		// Add observer to goals checkup unread counter
		listData.addSource(goalsCheckupRepo.getGoalsCheckupUnreadCounter()) {
			// Only a true emission triggers a rebuild; false or null emissions are ignored.
			if (it == true) {
				displayOptions?.let { options ->
					// Refresh views data.
					initViewsData(options)
				}
			}
		}
	}

	/**
	 * A function that create the views data.
	 *
	 * @param options the available display options for this UI screen.
	 */
	private fun initViewsData(options: DisplayOptions) {
		// Init & add data
		val mappedList = options.questionerOptions.map {
			// Only the two feed options carry unread counts from the repo; every other option
			// shows 0.
			val unreadCounter = when (it.id) {
				CHAT_WITH_USER_WITH_GOALS -> goalsCheckupRepo.getUnreadCounterSocialFeedByGoalId(goalId)
				POSTS -> goalsCheckupRepo.getUnreadCounterContentFeedByGoalId(goalId)
				else -> 0
			}
			// Option order follows questionerOptions as received.
			Option(it.id, it.text, it.color, unreadCounter)
		}.toMutableList<GoalOptionUiData>()

		// The repo's seen flag is negated and passed as isFirstTimeInSession.
		val isSeen = goalsCheckupRepo.isNotAchievedScreenSeenByGoalId(goalId).not()
		// Reads the constructor field rather than options; falls back to 0 when the goal or its
		// count is null.
		val achievedCount = displayOptions?.goal?.achievedCount ?: 0
		// Achieved is always appended last, so three questioner options give four items with
		// Achieved at index 3.
		mappedList.add(Achieved(achievedCount = achievedCount, isFirstTimeInSession = isSeen))

		// Save data
		goalName.value = options.userGoal.goalTitle
		// LiveData value assignment, so this must run on the main thread.
		listData.value = mappedList
	}

	/**
	 * Inner business logic - handle close click
	 */
	override fun onCloseClick() {
		analyticsManager.sendAnalyticsEvent(TapCloseOnHowToAchieved)
		// Finish is posted after the close event is sent.
		localNavigation.value = NavigationTarget.Finish
	}

	/**
	 * Inner business logic - handle Achieved! click
	 */
	override fun onAchievedClick() {
		// Any failure inside, including a null current user hitting the non-null assertion, is
		// only logged, and the event and navigation below are skipped.
		viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
			logger.e(logTag, "Error while update goal's achieved state: $exception")
		}) {
			// With no display options the server update is skipped, but the analytics event is
			// still sent.
			displayOptions?.let { data ->
				lifeChallengeRepo.updateUserGoalAchievedInfo(
					userId = myUserRepo.myUser.value!!.id,
					userGoalId = data.userGoal.id,
					state = "ACHIEVED"
				)
			}
			analyticsManager.sendAnalyticsEvent(TapAchievedOnHowToAchieved)

			// Runs only after the update call has returned without throwing.
			navigateToScreenByOptionId(ACHIEVED)
		}
	}

	/**
	 * Inner business logic - handle "`listData`'s item" click
	 */
	override fun onCheckedItemClick(position: Int) {
		// Does nothing while the list has not been built.
		listData.value?.apply {
			// The position must point to an Option; the trailing Achieved item is not an Option
			// and fails this cast.
			val clickedItem = (get(position) as Option)
			val optionId = clickedItem.id
			logger.i(logTag, "onCheckedItemClick, $optionId")
			// The option is reported by its enum name.
			analyticsManager.sendAnalyticsEvent(TapOptionFromHowToAchieved(optionId.name))
			navigateToScreenByOptionId(optionId)
		}
	}

	/**
	 * Inner business logic - handle selection on "`listData`'s item"
	 *
	 * @param optionId the target path option to handler
	 */
	private fun navigateToScreenByOptionId(optionId: GoalCheckupQuestionerIds) {
		// Each branch maps one option id to one navigation target.
		when (optionId) {
			CHAT_WITH_USER_WITH_GOALS -> displayOptions?.run {
				// The feed is reported as read before the screen navigates to it.
				goalsCheckupRepo.reportReadSocialFeedByGoalId(goalId)
				localNavigation.value = NavigationTarget.SocialComponent(userGoal.goalId)
			}

			// Same pattern as the social option, but for the content feed and ReadPost.
			POSTS -> displayOptions?.run {
				goalsCheckupRepo.reportReadContentFeedByGoalId(goalId)
				localNavigation.value = NavigationTarget.ReadPost(userGoal.goalId)
			}

			EXPLORE_COMMUNITIES -> {
				localNavigation.value = NavigationTarget.ExploreCommunities
			}

			COACH -> {
				localNavigation.value = NavigationTarget.ConnectToCoach
			}

			// Posts nothing when display options are null.
			ACHIEVED -> displayOptions?.run {
				// The whole DisplayOptions object is handed to the achieved screen.
				localNavigation.value = NavigationTarget.AchievedScreen(this)
			}
		}
	}
}
