/*
 * Routes the callbacks of CalvaTorActivity through one Function1, with the constructor type
 * picking the branch. The branches set counter text, handle the save result, toggle save progress,
 * request the save, refresh, or append loaded steps. Each branch casts value to the shape it
 * expects: a Pair of numbers for 1 and 2, a Boolean for 3 and 4, and a List of UserStepUi for the
 * default branch. A mismatched value throws, and branches 0, 5 and 6 ignore it.
 */
package calvator

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.R
import com.bralador.bralador.activities.SuggestedConnectionsFullScreenActivity
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity
import com.bralador.bralador.activities.experiences.steps.SavedStepsDialogFragment
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import journey.SaveExceptionHandler
import app.chat7.UserStepUi
import kotlinx.coroutines.launch
import app.feature.LoadState
import java.text.DecimalFormat

/**
 * Function callbacks of [CalvaTorActivity]; [type] selects which one runs.
 */
class CalvaTorDispatcher(
    private val type: Int,
    private val activity: CalvaTorActivity
) : Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        with(activity) {
            when (type) {
                // Dialog closed: leave the screen
                0 -> {
                    supportFinishAfterTransition()
                }
                // "Been there" count and its increase
                1 -> {
                    // Both numbers are cut to Int before formatting, so the pattern's fractional
                    // digits never appear, and grouping follows the default locale. With counts
                    // (1234567, 12) an English locale shows "1,234,567" and "+12". A zero total
                    // shows "-", while a zero increase still shows "+0".
                    val counts = value as Pair<Number, Number>
                    val strike = if (counts.first.toInt() != 0) DecimalFormat("###,###,###,###.##")
                        .format(counts.first.toInt()) else "-"
                    val positive = ("+" + DecimalFormat("###,###,###,###.##")
                        .format(counts.second.toInt()))
                    binding.stepsStats.beenThereCount.text = strike
                    binding.stepsStats.beenThereDelta.text = positive
                }
                // "Following" count and its increase
                2 -> {
                    val counts = value as Pair<Number, Number>
                    val strike = if (counts.first.toInt() != 0) DecimalFormat("###,###,###,###.##")
                        .format(counts.first.toInt()) else "-"
                    val positive = ("+" + DecimalFormat("###,###,###,###.##")
                        .format(counts.second.toInt()))
                    binding.stepsStats.followingCount.text = strike
                    binding.stepsStats.followingDelta.text = positive
                }
                // Result of saving the steps
                3 -> {
                    // A null result and a false result both lead to the toast; only true logs the
                    // save event and goes on.
                    val saved = value as Boolean?
                    if (saved == true) {
                        eventSink.value.logExperience(
                            experienceMapContext, "save"
                        )
                        // A non-null timerJob is passed to SavedStepsDialogFragment as the
                        // parcelable under SAVE_STEPS_UI_DATA, and that path does not call
                        // onSaveCompleted here.
                        viewModel().timerJob
                            .let { saveStepsUiData ->
                                if (saveStepsUiData != null) {
                                    SavedStepsDialogFragment().apply {
                                        experienceActivity = this@CalvaTorDispatcher.activity
                                        arguments = Bundle().also { it.putParcelable("SAVE_STEPS_UI_DATA", saveStepsUiData) }
                                    }.show(supportFragmentManager, "SavedStepsDialogFragment")
                                } else {
                                    val chatViewModel = viewModel()
                                    val suggestions = chatViewModel.suggestionsLiveData?.value
                                    // All four checks must hold. A null suggestion list counts as
                                    // empty through the elvis fallback, so a successful response
                                    // without a list opens nothing.
                                    val hasSuggestions = suggestions != null &&
                                        chatViewModel.flowType == "join_group" &&
                                        suggestions.status == LoadState.SUCCESS &&
                                        (suggestions.data?.suggestions?.isNotEmpty() ?: false)
                                    if (hasSuggestions) {
                                        // The cast on null picks the String overload of putExtra,
                                        // so goal_id is present in the extras with a null value.
                                        val intent = Intent(
                                            activity,
                                            SuggestedConnectionsFullScreenActivity::class.java
                                        ).putExtra("type", SuggestionsServerModel.Type.JOIN_GROUP)
                                            .putExtra("life_challenge_id", lifeChallengeID)
                                            .putExtra("goal_id", null as String?)
                                        startActivity(intent)
                                    }
                                    // Runs whether or not the suggestions screen was started.
                                    onSaveCompleted()
                                }
                            }
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // Saving progress visibility
                4 -> {
                    val visible = value as Boolean
                    binding.saveProgress.container.visibility = if (visible) View.VISIBLE else View.GONE
                }
                5 -> {
                    refresh()
                }
                // Save button pressed
                6 -> {
                    logger.debug("save pressed to added Experience")
                    val chatViewModel = viewModel()
                    val pendingSteps = chatViewModel.pendingSteps
                    // The save is requested only while onboarding is allowed, not yet done and
                    // steps are pending; a null isOnboardingDone counts as not done. Otherwise the
                    // press only logs.
                    if (chatViewModel.isOnboardingAllowed
                        && chatViewModel.isOnboardingDone.value != true
                        && pendingSteps.isNotEmpty()
                    ) {
                        // Only selected steps are sent; with none selected, saveSteps still runs
                        // with an empty list.
                        val stepIds = pendingSteps.asSequence()
                            .filter { it.isSelected }
                            .map { it.id }
                            .toList()
                        // The save runs in the view model's scope, with SaveExceptionHandler in
                        // its coroutine context.
                        chatViewModel.viewModelScope.launch(SaveExceptionHandler(chatViewModel, 1)) {
                            chatViewModel.saveSteps(stepIds)
                        }
                    }
                }
                // More steps loaded: append them to the adapter
                else -> {
                    val steps = value as List<UserStepUi>
                    // Removing the spacing decoration before the insert and adding it back
                    // afterwards makes the RecyclerView recompute offsets, so the bottom spacing
                    // can follow the new last item. It also keeps the decoration from being added
                    // twice.
                    binding.stepsRecyclerView.removeItemDecoration(spacingDecoration.value)
                    // prev is the old size, so with 10 items and 5 loaded the adapter learns of
                    // inserts at positions 10 to 14.
                    val prev = calvaTorAdapter.items.size
                    calvaTorAdapter.items.addAll(steps)
                    calvaTorAdapter.notifyItemRangeInserted(prev, steps.size)
                    binding.stepsRecyclerView.addItemDecoration(spacingDecoration.value)
                }
            }
        }
        return Unit
    }
}
