/*
 * Shows the ways forward for a goal the user has not reached yet, and routes each choice to
 * another screen. The view model is built from the "goal_display_options" extra. Its list data
 * fills GoalsCheckupNotAchievedAdapter, which is handed the view model itself. Observed navigation
 * targets start the matching activity; the achieved and finish targets also close this one. Errors
 * are logged and shown as a toast while the screen stays open.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bralador.bralador.R
import com.bralador.bralador.activities.ContentFeedActivity
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.SuggestedConnectionsFullScreenActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.databinding.ActivityGoalNotAcheivedBinding
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModel.NavigationTarget
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The goal check-up's "not there yet" screen (host of GoalsCheckupNotAchievedViewModel): the ways
 * to move on with the goal in the "goal_display_options" extra, and "achieved".
 */
class GoalsCheckupNotAchievedActivity : AppCompatActivity() {

    lateinit var binding: ActivityGoalNotAcheivedBinding

    /**
     * Shared with the adapter, which gets the same instance.
     */
    val logger: Logger by inject()

    /**
     * The extra is read at the view model's first access, in onCreate. A missing extra passes
     * null.
     */
    val viewModel: GoalsCheckupNotAchievedViewModel by viewModel<GoalsCheckupNotAchievedViewModelImpl> {
        parametersOf(intent.getParcelableExtra<DisplayOptions>("goal_display_options"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoalNotAcheivedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created on each onCreate. A re-created activity therefore gets a fresh adapter, filled
        // when listData delivers its latest value to the new observer.
        val adapter = GoalsCheckupNotAchievedAdapter(logger, viewModel)
        binding.agnaList.adapter = adapter
        // Close goes to the view model instead of finishing here. The activity closes when a
        // Finish target comes back.
        binding.agnaBtnClose.setOnClickListener { viewModel.onCloseClick() }

        viewModel.listData.observe(this) { adapter.notifyChanges(it) }
        viewModel.goalName.observe(this) { binding.agnaGoalName.text = it }
        viewModel.error.observe(this) {
            // The screen stays open; only a generic message shows.
            logger.i("GoalsCheckupNotAchievedActivity", it.text)
            // The error's text reaches only the log; the user sees the generic string.
            Toast.makeText(this, getString(R.string.something_went_wrong_2_lines), Toast.LENGTH_LONG).show()
        }
        viewModel.localNavigation.observe(this) { target ->
            when (target) {
                NavigationTarget.Finish -> finish()
                is NavigationTarget.AchievedScreen -> {
                    // Only the user's goal is passed on, under "selected_goal", the key
                    // GoalAchievedUpdateActivity reads. Null options pass a null goal.
                    startActivity(
                        Intent(this, GoalAchievedUpdateActivity::class.java)
                            .putExtra("selected_goal", target.displayOptions?.userGoal)
                    )
                    // Finishing after starting the next screen keeps this one out of the back stack.
                    finish()
                }
                is NavigationTarget.SocialComponent -> startActivity(
                    Intent(this, SuggestedConnectionsFullScreenActivity::class.java)
                        .putExtra("type", SuggestionsServerModel.Type.GOALS_CHECKUP)
                        .putExtra("goal_id", target.goalId)
                )
                is NavigationTarget.ReadPost -> startActivity(
                    Intent(this, ContentFeedActivity::class.java).putExtra("goal_id", target.goalId)
                )
                // As with the social and read-post targets, this activity stays open under the
                // started screen, so back returns to the list.
                NavigationTarget.ExploreCommunities -> startActivity(Intent(this, JoinCommunityActivity::class.java))
                NavigationTarget.ConnectToCoach -> startActivity(Intent(this, JoinZenneNiaActivity::class.java))
                else -> Unit
            }
        }
    }
}
