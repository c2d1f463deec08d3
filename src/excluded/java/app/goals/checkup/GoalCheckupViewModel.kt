package app.goals.checkup

import analytics.EventSink
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics3.ViewHowToAchieveGoalsEvent
import app.chat6.ConfigStore
import app.chat6.ContentFeedRepository
import app.chat6.GoalsCheckupRepository
import app.chat6.GoalsRepository
import app.chat6.UserRepository
import app.chat7.ScopedViewModel
import app.feature.SingleLiveEvent
import app.lifecycle.ObserverAdapter
import logging.LogFacade
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds
import kotlinx.coroutines.launch

/**
 * Backs the goal checkup screen. It builds the option list, title and one-shot results from
 * displayOptions, and sends a GeneralError event when displayOptions is null.
 */
class GoalCheckupViewModel constructor(
    val eventBus: EventSink,
    val resources: LogFacade,
    val goalRepository: ConfigStore,
    val goalsRepository: ContentFeedRepository,
    val goalStorage: GoalsCheckupRepository,
    val journeyRepository: GoalsRepository,
    val userSession: UserRepository,
    val displayOptions: DisplayOptions?
) : ScopedViewModel() {

    private val tag = GoalCheckupViewModel::class.java.simpleName

    /**
     * Assigned only when displayOptions is non-null. Reading it before that throws
     * UninitializedPropertyAccessException, as buildOptions and onOptionSelected do.
     */
    lateinit var goalId: String
    private val _optionsLiveData = MediatorLiveData<List<Any>>()

    val optionsLiveData: LiveData<List<Any>>
        get() = _optionsLiveData

    private val _titleLiveData = MutableLiveData<String>()
    val titleLiveData: LiveData<String>
        get() = _titleLiveData

    // single-shot event delivery
    private val _events = SingleLiveEvent<Any>()
    val events: LiveData<Any>
        get() = _events

    private val _resultLiveData = MutableLiveData<Any?>()
    val resultLiveData: LiveData<Any?>
        get() = _resultLiveData

    init {
        if (displayOptions != null) {
            // Must be set first, because the preference key, the launched job and buildOptions all
            // read goalId.
            goalId = displayOptions.userGoal.goalId

            // Records that this goal's options screen was seen. apply() writes to disk
            // asynchronously.
            goalStorage.prefs.getPreferences("preferences_general_data")
                .edit()
                .putBoolean("goal_options_screen_seen_}_$goalId", true)
                .apply()

            // Variant 0 loads the feeds. The handler given to launch receives failures that escape
            // the job.
            viewModelScope.launch(GoalCheckupFeedErrorHandler(this, 0)) {
                GoalCheckupLambda(this@GoalCheckupViewModel, 0)(this)
            }

            buildOptions(displayOptions)

            eventBus.logEventWithProperties(ViewHowToAchieveGoalsEvent.EVENT)
        } else {
            // With nothing to show, the title and options stay unset and only a one-shot error is
            // emitted.
            _events.value = GeneralError()
        }
        // Added in both branches, so changes to unreadLiveData reach the options source even after
        // the error path.
        _optionsLiveData.addSource(goalStorage.unreadLiveData, ObserverAdapter(GoalsCheckupEventHandler(this, 1), 7))
    }

    /**
     * One GoalCheckupOption is added per questioner option, in order. Only chat and posts get a
     * count, and a missing map entry counts as 0. An AchievedOption is always appended last.
     */
    fun buildOptions(displayOptions: DisplayOptions) {
        val optionsArray = mutableListOf<GoalCheckupOption>().apply {
            val iterator = displayOptions.questionerOptions.iterator()
            while (iterator.hasNext()) {
                val questionerOption = iterator.next()
                val num = when (questionerOption.id) {
                    GoalCheckupQuestionerIds.CHAT_WITH_USER_WITH_GOALS -> goalStorage.goalCheckedMap[goalId] ?: 0
                    GoalCheckupQuestionerIds.POSTS -> goalStorage.goalStatusMap[goalId] ?: 0
                    else -> 0
                }
                val checkupOption = GoalCheckupOption(
                    optionId = questionerOption.id,
                    name = questionerOption.text,
                    color = questionerOption.color,
                    newItemsCounter = num
                )
                add(checkupOption)
            }
        }

        val availableOptions = mutableListOf<Any>().apply {
            addAll(optionsArray)
            val itemCount = goalStorage.goalSeenMap[goalId]
            // The success story is shown unless goalSeenMap holds true for this goal, so a missing
            // entry means it is shown.
            val showSuccessStory = !(itemCount ?: false)
            // Read from the constructor's displayOptions rather than the argument. It falls back
            // to 0 when either is absent.
            val achievedCount = this@GoalCheckupViewModel.displayOptions?.goal?.achievedCount ?: 0
            add(AchievedOption(achievedCount, showSuccessStory))
        }

        _titleLiveData.value = displayOptions.userGoal.goalTitle
        _optionsLiveData.value = availableOptions
    }

    /**
     * Returns null when an option that needs displayOptions finds it null, and Unit otherwise.
     * Without an else, the when must cover every GoalCheckupQuestionerIds value.
     */
    fun onOptionSelected(id: GoalCheckupQuestionerIds): Unit? {
        return when (id) {
            GoalCheckupQuestionerIds.CHAT_WITH_USER_WITH_GOALS -> {
                displayOptions?.let {
                    // Stores -1 as this goal's chat count, then posts true so the unread source
                    // added in init is notified.
                    goalStorage.goalCheckedMap[goalId] = -1
                    goalStorage.unreadLiveData.postValue(true)
                    _resultLiveData.value = SocialComponentAction(
                        goalId = it.userGoal.goalId,
                    )
                }
            }

            GoalCheckupQuestionerIds.POSTS -> {
                displayOptions?.let {
                    // Same pattern as chat, but on goalStatusMap, the map that feeds the posts
                    // count.
                    goalStorage.goalStatusMap[goalId] = -1
                    goalStorage.unreadLiveData.postValue(true)
                    _resultLiveData.value = ReadPostAction(it.userGoal.goalId)
                }
            }

            GoalCheckupQuestionerIds.COMMUNITIES -> {
                _resultLiveData.value = ShowError
                // An explicit Unit keeps this branch's type in line with the let branches.
                Unit
            }

            GoalCheckupQuestionerIds.ACHIEVED -> {
                _resultLiveData.value = ShowSuccess
                Unit
            }

            GoalCheckupQuestionerIds.SHARE -> {
                displayOptions?.let {
                    _resultLiveData.value = ShareTarget(it)
                }
            }
        }
    }
}
