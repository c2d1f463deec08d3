package com.bralador.bralador.activities.experiences.steps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityCalvaTorBinding
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.ui.adapters.CalvaTorAdapter
import com.bralador.bralador.viewModels.CalvaTorViewModel
import com.bralador.bralador.viewModels.CalvaTorViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The steps of one life challenge's journey (host of CalvaTorViewModel and CalvaTorAdapter);
 * opened with the challenge, the context it is opened from (e.g. "update_experience"), whether the
 * steps can be edited and the user's journey. Each step is marked "been there" or "there now";
 * the next button saves the marks, and the server's post-update dialog (SavedStepsDialogFragment)
 * ends the screen.
 */
class CalvaTorActivity : BaseActivity() {

    lateinit var binding: ActivityCalvaTorBinding

    var adapter: CalvaTorAdapter? = null

    val viewModel: CalvaTorViewModel by viewModel<CalvaTorViewModelImpl> {
        parametersOf(
            intent.getBooleanExtra(IS_EDITABLE, false),
            intent.getStringExtra(FROM_CONTEXT).orEmpty(),
            intent.getParcelableExtra<LifeChallengeItem>(LIFE_CHALLENGE)!!.id,
            intent.getParcelableExtra<CalvaTorViewModel.UserJourneyItem>(USER_JOURNEY),
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalvaTorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val editable = intent.getBooleanExtra(IS_EDITABLE, false)
        val saveButton = binding.containerExperienceCounterCard.eccNextBtn
        saveButton.isEnabled = false
        saveButton.setOnClickListener { viewModel.saveJourney() }

        viewModel.userSteps.observe(this) { steps ->
            adapter = CalvaTorAdapter(steps, editable, viewModel.onBoardingMaxSteps, viewModel.isJourneyUpdating) { _, status, position ->
                viewModel.onJourneyStepUpdated(status, position)
            }
            binding.aesRv.adapter = adapter
        }
        // The view model marks the step itself; its row is drawn again.
        viewModel.observeCurrentUserStep().observe(this) { (position, _) -> adapter?.notifyItemChanged(position) }
        viewModel.observeStepChangedTracker().observe(this) { saveButton.isEnabled = viewModel.isAbleToSave }
        viewModel.observeBeenThereCount().observe(this) {
            binding.containerExperienceCounterCard.eccTotalYouCanHelpText.text = it.first.toString()
        }
        viewModel.observeThereNowCount().observe(this) {
            binding.containerExperienceCounterCard.eccTotalCanHelpYouText.text = it.first.toString()
        }
        viewModel.showLoader.observe(this) {
            binding.aesProgressBar.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.mapSaved.observe(this) { saved ->
            if (saved != true) {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            } else if (viewModel.isJourneyUpdating) {
                SavedStepsDialogFragment.newInstance(viewModel.postSavedDialog, this)
                    .show(supportFragmentManager, "SavedStepsDialogFragment")
            } else {
                finish()
            }
        }
    }

    companion object {
        const val LIFE_CHALLENGE = "ESA_LIFE_CHALLENGE"
        const val USER_JOURNEY = "ESA_EJ"
        // No caller names the next two keys; they follow the two above and are a guess.
        const val FROM_CONTEXT = "ESA_FROM_CONTEXT"
        const val IS_EDITABLE = "ESA_IS_EDITABLE"

        fun getIntent(
            context: Context,
            lifeChallenge: LifeChallengeItem,
            fromContext: String,
            isEditable: Boolean,
            userJourney: CalvaTorViewModel.UserJourneyItem?
        ): Intent = Intent(context, CalvaTorActivity::class.java).apply {
            putExtra(LIFE_CHALLENGE, lifeChallenge)
            putExtra(FROM_CONTEXT, fromContext)
            putExtra(IS_EDITABLE, isEditable)
            userJourney?.let { putExtra(USER_JOURNEY, it) }
        }
    }
}
