/*
 * Shows a survey question answered with a whole number and checks it against the question's range.
 * A text watcher clears the error once the field holds an integer. Next checks the typed value
 * with the view model, then either saves it or shows the range error. A saved number is restored
 * into the field after both are set up, so it goes through the watcher. For a required question,
 * updateNextState switches Next on for valid input and off for an out-of-range error. For an
 * optional question, Next keeps its starting state.
 */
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

class QuestionTypeRestrictedInputFragment : BaseSurveyFragment() {

    /**
     * Holds the inflated views only between onCreateView and onDestroyView.
     */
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
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        updateNavigationIcon()
        listener3?.setProgressBar(viewModel.getProgressState())
        listener3?.setButtonNextVisibility(View.VISIBLE)
        // Enabled at first only for an optional question; a required one waits for an integer in
        // the field.
        listener3?.setButtonNextEnabled(viewModel.isOptionalQuestion())
        binding!!.apply {
            title.text = viewModel.getCurrentStepQuestion()
        }
        binding!!.sdlNumericEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only a number clears the error and updates Next. Other input leaves any
                // earlier error showing.
                if (s?.toString()?.toIntOrNull() != null) {
                    // Any integer enables Next here, even one out of range; the range is checked
                    // again on the next tap.
                    updateNextState(true)
                    binding!!.sdlEditTextErrorMessage.isVisible = false
                    // Puts back the normal field shape that showRangeError replaced.
                    binding!!.sdlNumericEditText.background = ContextCompat.getDrawable(requireContext(), R.drawable.edittext_survey_remove_error_shape)
                }
            }
        })

        listener3?.setUpNextButtonListener {
            // With no number typed, an optional question goes on unanswered and a required one
            // stays; a number outside the question's range shows the range error.
            val number = binding!!.sdlNumericEditText.text?.toString()?.toIntOrNull()
            if (number == null) {
                if (viewModel.isOptionalQuestion()) viewModel.onNumericQuestionSaved(null)
            } else if (viewModel.isValidNumericInput(number)) {
                viewModel.onNumericQuestionSaved(number)
            } else {
                showRangeError()
            }
        }
        // This runs after the watcher is attached, so restoring goes through the same path.
        viewModel.getChosenAnswer()?.chosenNumber?.let {
            // For example, a saved 42 is set as "42", parses in the watcher, hides any error and,
            // for a required question, enables Next.
            binding!!.sdlNumericEditText.setText(it.toString())
        }
        binding!!.sdlNumericEditText.requestFocus()
    }

    override fun showProgress() {
        // Called for BlockedLoading by the base fragment's collector; not hidden again here.
        binding!!.progressBar.root.isVisible = true

    }

    override fun setNextEnabled(enabled: Boolean) {
        listener3?.setButtonNextEnabled(enabled)
    }

    /**
     * Only a required question has Next switched here; an optional one keeps the enabled state set
     * in onViewCreated.
     */
    private fun updateNextState(visible: Boolean) {
        if (viewModel.isOptionalQuestion().not()) {
            listener3?.setButtonNextEnabled(visible)
        }
    }

    private fun showRangeError() {
        // For a required question, Next stays disabled until a new integer is typed into the
        // field.
        updateNextState(false)
        val range = viewModel.getValidRange()
        binding!!.sdlEditTextErrorMessage.isVisible = true
        // range.first and range.second fill the message's placeholders in that order.
        binding!!.sdlEditTextErrorMessage.text = String.format(
            getString(R.string.human_survey_numeric_range_error_msg),
            range.first,
            range.second
        )
        // The error shape is applied only while a context is available; the message above is shown
        // either way.
        context?.let { contextNotNull ->
            binding!!.sdlNumericEditText.background = ContextCompat.getDrawable(contextNotNull, R.drawable.edittext_survey_background_error_shape)
        }
    }
}
