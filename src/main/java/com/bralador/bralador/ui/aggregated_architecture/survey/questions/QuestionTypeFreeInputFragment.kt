/*
 * Shows a survey question answered with free text. The base fragment starts collecting the shared
 * view model's flows; this screen then sets the navigation icon, progress bar, title and Next
 * button. A text watcher writes each edit into the current answer and sets Next from the text and
 * whether the question is optional. Next sends the text to onFreeTextQuestionSaved, with blank
 * text sent as null.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey.questions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bralador.bralador.databinding.FragmentQuestionTypeFreeInputBinding

class QuestionTypeFreeInputFragment : BaseSurveyFragment() {

    /**
     * Holds the inflated views only between onCreateView and onDestroyView.
     */
    private var binding: FragmentQuestionTypeFreeInputBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuestionTypeFreeInputBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropped so the fragment keeps no reference to views that are being destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        updateNavigationIcon()
        // Progress is the per-question step × (step + 1). For example, step 10 on question
        // index 2 gives 30.
        listener3?.setProgressBar(viewModel.getProgressState())
        binding!!.apply {
            title.text = viewModel.getCurrentStepQuestion()
        }
        listener3?.setButtonNextVisibility(View.VISIBLE)
        // Next starts enabled only for an optional question; the text watcher updates it on each
        // edit.
        listener3?.setButtonNextEnabled(viewModel.isOptionalQuestion())

        binding!!.sdlFreeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The text is saved on every edit, including blank text, but only if an answer
                // object already exists for this step.
                viewModel.getChosenAnswer()?.chosenFreeText = s?.toString()
                // Blank text can go on only where the question is optional.
                setNextEnabled(s.isNullOrBlank().not() || viewModel.isOptionalQuestion())
            }
        })

        // This runs after the watcher is attached, so setText fires afterTextChanged, which writes
        // the same text back into the answer and sets Next from it.
        viewModel.getChosenAnswer()?.chosenFreeText?.let {
            binding!!.sdlFreeEditText.setText(it)
        }

        listener3?.setUpNextButtonListener {
            // For example, "  " is sent as null and "abc" is sent unchanged.
            viewModel.onFreeTextQuestionSaved(binding!!.sdlFreeEditText.text?.toString()?.ifBlank { null })
        }
        binding!!.sdlFreeEditText.requestFocus()
    }

    override fun showProgress() {
        // Called for BlockedLoading by the base fragment's collector; nothing in this screen hides
        // it again.
        binding!!.progressBar.root.isVisible = true
    }

    override fun setNextEnabled(enabled: Boolean) {
        listener3?.setButtonNextEnabled(enabled)
    }
}
