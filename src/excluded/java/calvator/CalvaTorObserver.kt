/*
 * Observes CalvaTorActivity's LiveData through one Observer, with the constructor type picking the
 * branch. Type 0 takes the loaded step list and either shows the error view or builds a fresh
 * JourneyStepsAdapter. Any other type takes a position and step pair and updates that row. The
 * update branch indexes calvaTorAdapter, so a non-empty list must have reached type 0 first.
 */
package calvator

import adapters.JourneyStepsAdapter
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ActivityCallback
import com.bralador.bralador.R
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import app.chat7.UserStepUi
import ui.TextViewAction
import validation.isValid

/**
 * LiveData observers of [CalvaTorActivity]; [type] selects which one runs.
 */
class CalvaTorObserver(
    private val type: Int,
    private val activity: CalvaTorActivity
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(response: Any?) {
        with(activity) {
            when (type) {
                // Steps loaded: show the list or the error view
                0 -> {
                    val steps = response as List<UserStepUi>
                    logger.info(
                        "CalvaTorActivity",
                        "response: $steps"
                    )
                    // An empty list shows the error texts and leaves any existing adapter and its
                    // items in place.
                    if (steps.isEmpty()) {
                        binding.stepsRecyclerView.visibility = View.GONE
                        binding.errorView.constraintLayout.visibility = View.VISIBLE
                        binding.errorView.firstText.text =
                            getString(R.string.new_experience_map_header_error_title)
                        binding.errorView.secondText.text =
                            getString(R.string.new_experience_map_header_error_message)
                    } else {
                        binding.stepsRecyclerView.visibility = View.VISIBLE
                        binding.errorView.constraintLayout.visibility = View.GONE
                        binding.stepsRecyclerView.layoutManager = LinearLayoutManager(activity)
                        // Removing before adding keeps a single spacing decoration when the list
                        // is delivered again.
                        binding.stepsRecyclerView.removeItemDecoration(spacingDecoration.value)
                        binding.stepsRecyclerView.addItemDecoration(spacingDecoration.value)
                        // The visible cards count is 0 when the view model has none; otherwise it
                        // is 4 for a user that passes isValid and 3 for one that does not.
                        val visibleCards = if (viewModel().hasVisibleCards()) {
                            if (isValid(viewModel().session.currentUser)) 4 else 3
                        } else 0
                        binding.scrollView.setOnScrollChangeListener(scrollListener)
                        // The adapter gets a copy of the list, so appending more steps to
                        // calvaTorAdapter.items leaves the list held by the LiveData unchanged.
                        calvaTorAdapter = JourneyStepsAdapter(
                            ArrayList(steps),
                            showHeader,
                            visibleCards,
                            viewModel().flowType.let {
                                // True only for these two flow types; any other flow type gives
                                // false.
                                it == "profile_my_experience" || it == "update_experience"
                            },
                            ActivityCallback(activity, 11))
                        binding.stepsRecyclerView.adapter = calvaTorAdapter
                    }
                }
                // A step's status changed: update it and animate the matching counter
                else -> {
                    // The pair holds the adapter position and the changed step. Only the status is
                    // copied into the existing item, and a position outside items throws.
                    val normalized = response as Pair<Int, UserStepUi>
                    calvaTorAdapter.items[normalized.first].status =
                        normalized.second.status
                    calvaTorAdapter.notifyItemChanged(normalized.first)
                    // Only BEEN_THERE and FOLLOWING act on their delta view; other statuses only
                    // redraw the row, and refresh runs for every status.
                    when (normalized.second.status) {
                        JourneyStep.StepStatus.BEEN_THERE -> {
                            val textView = binding.stepsStats.beenThereDelta
                            requestManager.a(textView, TextViewAction(19, activity, textView))
                        }
                        JourneyStep.StepStatus.FOLLOWING -> {
                            val textView = binding.stepsStats.followingDelta
                            requestManager.a(textView, TextViewAction(19, activity, textView))
                        }
                        else -> {}
                    }
                    refresh()
                }
            }
        }
    }
}
