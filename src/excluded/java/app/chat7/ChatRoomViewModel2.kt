/*
 * Holds the state of a life challenge screen in LiveData fields and lists that a view reads and
 * updates. On creation it loads the challenge for the source in the view model's scope. Outside
 * the onboarding flow it also exposes a playlist load as LiveData. The counters keep a running
 * total beside the last amount added. Selection checks combine the submitting flag, the selections
 * list and the onboarding permission.
 */
package app.chat7

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import chat5.ChatRepository
import app.chat6.JourneysRepository
import app.chat6.PoliciesRepository
import app.chat6.ProgressRepository
import app.chat6.SettingsRepository
import app.lifechallenges.ChallengeStore
import app.logging.Logger
import app.rewards.RewardRepository
import app.chat6.UserRepository
import app.timer.StepTimer
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import kotlinx.coroutines.launch

class LifeChallengeViewModel(
    val repository: ChatRepository,
    val settingsRepository: SettingsRepository,
    val logger: Logger,
    val journeysRepository: JourneysRepository,
    val analytics: Analytics,
    val userRepository: UserRepository,
    val progressRepository: ProgressRepository,
    val challengeStore: ChallengeStore,
    policiesRepository: PoliciesRepository,
    val rewardRepository: RewardRepository,
    val profileAnalytics: Analytics,
    val isOnboardingAllowed: Boolean,
    val flowType: String,
    val source: String,
    val chatNavigator: ChatNavigator?,
    val isPremium: Boolean
) : ViewModel(), ProgressCallbacks {
    var lifeChallenge: LifeChallengeItem? = null
    var timer: StepTimer? = null
    var pendingCount = 0
    val loadingState = MutableLiveData<Any?>()
    val resultMediator = MediatorLiveData<Any?>()
    val stepState = MutableLiveData<Any?>()
    val progress = MutableLiveData<Pair<Int, Int>>()
    val score = MutableLiveData<Pair<Int, Int>>()
    val resultState = MutableLiveData<Any?>()
    val isBusy = MutableLiveData<Boolean>(false)
    val isSubmitting = MutableLiveData<Boolean>()
    val items = ArrayList<Any?>()
    /**
     * This is null in the onboarding flow, where flowType is "onboarding". Otherwise the block
     * emits one loaded playlist once the LiveData first becomes active.
     */
    val playlist: LiveData<Any?>? = if (!isOnboardingFlow()) {
        liveData<Any?> {
            emit(policiesRepository.loadPlaylist(source))
        }
    } else {
        null
    }
    val selections = ArrayList<Boolean>()

    init {
        isSubmitting.value = false
        // lifeChallenge stays null until this load finishes, and the job is cancelled along with
        // the view model.
        viewModelScope.launch(JourneyErrorHandler(this, 0)) {
            lifeChallenge = challengeStore.getLifeChallenge(source)
        }
        if (playlist != null) {
            // The empty callback forwards nothing; adding the source only keeps the playlist
            // observed while the mediator has active observers.
            resultMediator.addSource(playlist) { }
        }
    }

    // True while submitting, when at least one selection is checked and onboarding is allowed.
    fun hasSelections(): Boolean {
        if (isSubmitting.value == true) {
            // Counts the true entries, so [true, false, true] gives 2.
            val count = selections.asSequence().filter { it }.count()
            if (count > 0 && isOnboardingAllowed) {
                return true
            }
        }
        return false
    }

    fun isOnboardingFlow(): Boolean {
        return "onboarding" == flowType
    }

    // Stores the running total together with the last added amount.
    fun addProgress(amount: Int) {
        // progress must already hold a pair, or !! throws. For example, (10, 3) plus 5 becomes
        // (15, 5).
        val pair = progress.value!!
        progress.value = Pair(pair.first + amount, amount)
    }

    fun addScore(amount: Int) {
        // The same rule as addProgress applies: score must be set first, and (4, 1) plus 2 becomes
        // (6, 2).
        val pair = score.value!!
        score.value = Pair(pair.first + amount, amount)
    }
}
