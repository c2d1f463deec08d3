package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityFeatureRequestBinding
import com.bralador.bralador.viewModels.FeatureRequestViewModelImpl
import org.koin.android.ext.android.inject

/**
 * The feature request screen, opened from the settings list and from the rate-us dialog's "no"
 * button with the name of the feature the request is about (empty when none is named): the request
 * text goes to the server through the view model; sending is possible once text is typed, and the
 * screen closes when the server has it.
 */
class FeatureRequestActivity : BaseActivity() {

    /** The request text's state: nothing typed, typed, being sent, sent. */
    sealed class UiState {
        object Empty : UiState()
        object Typing : UiState()
        object Saving : UiState()
        object Saved : UiState()
    }

    lateinit var binding: ActivityFeatureRequestBinding
    private val viewModel: FeatureRequestViewModelImpl by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeatureRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.frTitleTv.setText(R.string.feature_request_settings_item)
        binding.frSaveTv.setText(R.string.send)
        viewModel.setWhereAreFrom(intent.getStringExtra(EXTRA_FEATURE_NAME).orEmpty())
        binding.frDescriptionEt.doAfterTextChanged { viewModel.onAnswerTextChanged(it.toString()) }
        binding.frSaveTv.setOnClickListener { viewModel.onSaveClick(binding.frDescriptionEt.text.toString()) }
        binding.frBackBtn.setOnClickListener {
            viewModel.backButtonClicked()
            finish()
        }
        viewModel.uiState.observe(this) { state ->
            binding.frSaveTv.isEnabled = state == UiState.Typing
            if (state == UiState.Saved) finish()
        }
    }

    companion object {
        const val EXTRA_FEATURE_NAME = "feature_name"

        fun getIntent(context: Context, featureName: String): Intent =
            Intent(context, FeatureRequestActivity::class.java).putExtra(EXTRA_FEATURE_NAME, featureName)
    }
}
