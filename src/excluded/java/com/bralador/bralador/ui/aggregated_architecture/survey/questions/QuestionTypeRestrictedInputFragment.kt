package com.bralador.bralador.ui.aggregated_architecture.survey.questions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentQuestionTypeRestrictedInputBinding
import app.util2.CountryFlags

class QuestionTypeRestrictedInputFragment : BaseSurveyFragment() {

    private var binding: FragmentQuestionTypeRestrictedInputBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuestionTypeRestrictedInputBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Unlike the free-input screen, super runs first here and the binding is cleared
        // afterwards.
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        updateNavigationIcon()
        listener3?.setProgress(viewModel.pendingIndex.times(viewModel.questionIndex + 1))
        listener3?.setNextVisibility(visibility = View.VISIBLE)
        listener3?.setNextVisible(visible = viewModel.isCurrentRequired())
        binding!!.apply {
            title.text = CountryFlags.formatTitle(viewModel.currentQuestionTitle())
        }
        binding!!.sdlNumericEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only input that insertQuestionNumericAnswers accepts clears the error and
                // updates Next. Rejected input leaves any earlier error showing.
                if (viewModel.answers[viewModel.questionIndex]?.insertQuestionNumericAnswers(s?.toString()) == true) {
                    updateNextState(true)
                    binding!!.sdlEditTextErrorMessage.isVisible = false
                    binding!!.sdlNumericEditText.background = ContextCompat.getDrawable(requireContext(), R.drawable.edittext_survey_remove_error_shape)
                }
            }
        })

        listener3?.setNextClickListener {
            // If there is no answer for this index, or the range check returns null, tapping Next
            // does nothing.
            viewModel.answers[viewModel.questionIndex]?.validateNumberRange()?.let {
                if (it) {
                    viewModel.submitAnswer()
                    viewModel.advanceQuestion()
                } else {
                    showRangeError()
                }
            }
        }
        // This runs after the watcher is attached, so restoring goes through the same insert path.
        // toInt() truncates, so a stored 4.7 shows as 4.
        viewModel.let { viewModel ->
            viewModel.answers[viewModel.questionIndex]?.chosenNumber?.let {
                binding!!.sdlNumericEditText.setText(it.toInt().toString())
            }
        }
        binding!!.sdlNumericEditText.requestFocus()
    }

    override fun showProgress() {
        binding!!.progressBar.root.isVisible = true

    }

    override fun setNextEnabled(enabled: Boolean) {
        listener3?.setNextEnabled(enabled)
    }

    /**
     * Only optional questions change Next's visibility here. Required questions keep the
     * visibility set in onViewCreated.
     */
    private fun updateNextState(visible: Boolean) {
        if (viewModel.isCurrentRequired().not()) {
            listener3?.setNextVisible(visible = visible)
        }
    }

    private fun showRangeError() {
        updateNextState(false)
        // If the question has no numericRange, the message shows 0 to 0.
        val range = viewModel.currentQuestion().numericRange
                ?.let { it.min to it.max } ?: (0 to 0)
        binding!!.sdlEditTextErrorMessage.isVisible = true
        binding!!.sdlEditTextErrorMessage.text = String.format(
            getString(R.string.human_survey_numeric_range_error_msg),
            range.first,
            range.second
        )
        context?.let { contextNotNull ->
            binding!!.sdlNumericEditText.background = ContextCompat.getDrawable(contextNotNull, R.drawable.edittext_survey_background_error_shape)
        }
    }
}
