package com.bralador.bralador.ui.aggregated_architecture.survey.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import survey.model.ChosenAnswers
import survey.model.SurveyAnswerDto
import app.ui.survey.SurveyMultiChoiceAdapter
import com.bralador.bralador.databinding.FragmentQuestionTypeSelectionBinding
import app.util2.CountryFlags
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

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
        binding!!.title.text = CountryFlags.formatTitle(viewModel.currentQuestionTitle())
        val survey = viewModel.survey
        val currentQuestionIndex = viewModel.questionIndex
        // The question is read by direct index, so an index outside survey.questions throws.
        val question = survey.questions[currentQuestionIndex]
        // A question with null answers shows an empty list.
        val answers = question.answers?.map { SurveyAnswerDto(title = it.displayText, id = it.id) }
            ?: ArrayList<SurveyAnswerDto>()
        val hasMultipleChoice = question.isMultiSelect == true
        val options = ArrayList(answers)
        multipleChoice = hasMultipleChoice
        listener3?.setNextVisible(visible = viewModel.isCurrentRequired())
        // Next is shown for multi-select or required questions. A single-select optional question
        // hides it, because a tap advances on its own.
        listener3?.setNextVisibility(
            visibility = if (multipleChoice || viewModel.isCurrentRequired()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        // Earlier choices are copied into a new set, so taps in the adapter do not change
        // viewModel.answers until saveAnswers runs.
        val adapter = viewModel.answers[currentQuestionIndex]?.let { currentQuestionAnswer ->
            // Restore the answers selected on an earlier visit to this question
            SurveyMultiChoiceAdapter(
                options,
                currentQuestionAnswer.chosenOptions.toMutableSet(),
                hasMultipleChoice,
                this::onItemClicked
            )
        } ?: run {
            // No earlier answer: start with nothing selected
            SurveyMultiChoiceAdapter(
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
        listener3?.setNextClickListener {
            saveAnswers()
        }
        listener3?.setProgress(viewModel.pendingIndex.times(viewModel.questionIndex + 1))
    }

    override fun showProgress() {
        binding!!.progressBar.root.isVisible = true
    }

    override fun setNextEnabled(enabled: Boolean) {
        listener3?.setNextEnabled(enabled)
    }

    private fun onItemClicked(isSelected: Boolean) {
        if (multipleChoice.not()) {

            // A single-choice tap advances after 200 ms. The delay is posted on the title view,
            // and Next is not involved.
            binding!!.title.postDelayed(
                {
                    viewModel.advanceQuestion()
                },
                200L
            )
        } else {
            val handler = if (isSelected.not()) View.VISIBLE else View.GONE
            if (viewModel.isCurrentRequired().not()) {
                listener3?.setNextVisible(visible = handler == View.VISIBLE)
            }
        }
    }

    private fun saveAnswers() {
        val adapter = (binding!!.rvSurvey.adapter as SurveyMultiChoiceAdapter)
        val selectedIds = adapter.selectedIds.toList()
        val chosenOptions = selectedIds.toMutableList()
        // This replaces the whole answer for the index rather than merging with the old one.
        viewModel.answers[viewModel.questionIndex] = ChosenAnswers(
            question = viewModel.currentQuestion(),
            chosenOptions = chosenOptions
        )
        if (viewModel.isFromOnBoarding) {
            // An empty selection is submitted as null, not as an empty list.
            viewModel.submitAnswer(options = if (chosenOptions.isEmpty()) null else chosenOptions)
            viewModel.advanceQuestion()
        } else {
            // On the last question outside onboarding, the survey is marked complete before all
            // answers are sent, and advanceQuestion is not called. The send runs in the view
            // model's scope, and failures go to handleError.
            if (viewModel.isLastQuestion()) {
                viewModel.markSurveyComplete()
                viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                    viewModel.handleError(throwable)
                }) {
                    viewModel.submitSurveyAnswers(chosenOptions)
                }
            } else {
                viewModel.submitAnswer(options = if (chosenOptions.isEmpty()) null else chosenOptions)
                viewModel.advanceQuestion()
            }
        }
    }
}
