package com.bralador.bralador.ui.aggregated_architecture.survey.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralador.bralador.ui.aggregated_architecture.survey.adapters.SurveyOptionsAdapter
import com.bralador.bralador.databinding.FragmentQuestionTypeSelectionBinding

class QuestionTypeSelectionFragment : BaseSurveyFragment() {
    private var binding: FragmentQuestionTypeSelectionBinding? = null
    private var multipleChoice = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuestionTypeSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateNavigationIcon()
        binding!!.title.text = viewModel.getCurrentStepQuestion()
        // A question with null answers shows an empty list.
        val answersOfStep = viewModel.getAnswersOfCurrentStep()
        val hasMultipleChoice = answersOfStep.isMultiSelected
        val options = ArrayList(answersOfStep.answerList)
        multipleChoice = hasMultipleChoice
        // An optional question may go on with nothing chosen; a required one only once chosen.
        listener3?.setButtonNextEnabled(
            viewModel.isOptionalQuestion() || viewModel.getChosenAnswer()?.chosenOptions?.any() == true
        )
        // Next is shown for multi-select or required questions. A single-select optional question
        // hides it, because a tap advances on its own.
        listener3?.setButtonNextVisibility(
            if (multipleChoice || !viewModel.isOptionalQuestion()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        // Earlier choices are copied into a new set, so taps in the adapter do not change
        // the saved answer until saveAnswers runs.
        val adapter = viewModel.getChosenAnswer()?.let { currentQuestionAnswer ->
            // Restore the answers selected on an earlier visit to this question
            SurveyOptionsAdapter(
                options,
                currentQuestionAnswer.chosenOptions.toMutableSet(),
                hasMultipleChoice,
                this::onItemClicked
            )
        } ?: run {
            // No earlier answer: start with nothing selected
            SurveyOptionsAdapter(
                options,
                LinkedHashSet(),
                hasMultipleChoice,
                this::onItemClicked
            )
        }
        binding!!.rvSurvey.also { recycler ->
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(recycler.context)
        }
        listener3?.setUpNextButtonListener {
            saveAnswers()
        }
        listener3?.setProgressBar(viewModel.getProgressState())
    }

    override fun showProgress() {
        binding!!.progressBar.root.isVisible = true
    }

    override fun setNextEnabled(enabled: Boolean) {
        listener3?.setButtonNextEnabled(enabled)
    }

    /** isEmpty: no answer is selected after the tap. */
    private fun onItemClicked(isEmpty: Boolean) {
        if (multipleChoice.not() && isEmpty.not()) {

            // A single-choice tap saves and advances after 200 ms. The delay is posted on the
            // title view, and Next is not involved. A single-choice deselection only sets Next.
            binding!!.title.postDelayed(
                {
                    binding?.let { saveAnswers() }
                },
                200L
            )
        } else {
            val handler = if (isEmpty.not()) View.VISIBLE else View.GONE
            if (viewModel.isOptionalQuestion().not()) {
                listener3?.setButtonNextEnabled(handler == View.VISIBLE)
            }
        }
    }

    private fun saveAnswers() {
        val adapter = (binding!!.rvSurvey.adapter as SurveyOptionsAdapter)
        // The view model sends the answer (an empty selection as none) and goes on: on the last
        // question outside onboarding it waits for the server's answer to choose the end screen.
        viewModel.onSelectionOptionSaved(adapter.getUserAnswers())
    }
}
