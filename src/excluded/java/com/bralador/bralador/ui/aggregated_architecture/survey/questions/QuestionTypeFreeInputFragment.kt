package com.bralador.bralador.ui.aggregated_architecture.survey.questions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bralador.bralador.databinding.FragmentQuestionTypeFreeInputBinding
import app.util2.CountryFlags

class QuestionTypeFreeInputFragment : BaseSurveyFragment() {

    private var binding: FragmentQuestionTypeFreeInputBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuestionTypeFreeInputBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The binding is cleared before super, so anything that touches binding!! after this point
     * throws.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        updateNavigationIcon()
        // Progress is pendingIndex × (questionIndex + 1). For example, pendingIndex 10 on question
        // index 2 gives 30.
        listener3?.setProgress(viewModel.pendingIndex.times(viewModel.questionIndex + 1))
        binding!!.apply {
            title.text = CountryFlags.formatTitle(viewModel.currentQuestionTitle())
        }
        listener3?.setNextVisibility(visibility = View.VISIBLE)
        listener3?.setNextVisible(visible = viewModel.isCurrentRequired())

        binding!!.sdlFreeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The text is saved on every edit, including blank text, but only if an answer
                // object already exists for this index.
                viewModel.answers[viewModel.questionIndex]?.chosenFreeText = s?.toString()
                if (s.isNullOrBlank().not()) {
                    setNextEnabled(true)
                } else {
                    setNextEnabled(false)
                }
            }
        })

        // This is restored after the watcher is attached, so setText runs afterTextChanged and
        // Next's enabled state matches the restored text.
        viewModel.answers[viewModel.questionIndex]?.chosenFreeText?.let {
            binding!!.sdlFreeEditText.setText(it)
        }

        listener3?.setNextClickListener {
            viewModel.submitAnswer()
            viewModel.advanceQuestion()
        }
        binding!!.sdlFreeEditText.requestFocus()
    }

    override fun showProgress() {
        binding!!.progressBar.root.isVisible = true
    }

    override fun setNextEnabled(enabled: Boolean) {
        listener3?.setNextEnabled(enabled)
    }
}
