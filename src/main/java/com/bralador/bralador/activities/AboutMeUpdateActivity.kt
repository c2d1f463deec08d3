/*
 * Edits one about-me text of the signed-in user. The type from the intent extra titles the screen
 * and is handed to the Koin view model as its parameter. Typing goes to onAnswerTextChanged, and
 * Save sends the trimmed text to onSaveClick. After that the activity only renders uiState: Init
 * fills the field, Typing enables Save, Empty and Saving disable it, Saved closes the screen, and
 * Error re-enables Save and shows a toast. The progress bar is visible only while the state is
 * Saving.
 */
package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityAboutMeUpdateBinding
import com.bralador.bralador.viewModels.AboutMeViewModel
import com.bralador.bralador.viewModels.AboutMeViewModelImpl
import com.bralador.bralador.viewModels.AboutMeViewModelImpl.AboutMeType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Edits one "about me" text of the signed-in user (bio, helper introduction or one of the three
 * question answers), chosen by the ABOUT_ME_TYPE extra; AboutMeViewModelImpl loads and saves it.
 */
class AboutMeUpdateActivity : BaseActivity() {

    /** What the edit screen shows; AboutMeViewModelImpl moves between these. */
    sealed class AboutMeUiState {
        /**
         * Carries the stored text, which may be null, to seed the field.
         */
        data class Init(val text: String?) : AboutMeUiState()
        object Typing : AboutMeUiState()
        object Empty : AboutMeUiState()
        object Saving : AboutMeUiState()
        object Saved : AboutMeUiState()
        object Error : AboutMeUiState()
    }

    /**
     * This is assigned in onCreate before any view is touched.
     */
    private lateinit var binding: ActivityAboutMeUpdateBinding

    /**
     * This is read lazily. If the activity is started without the extra, the non-null cast throws
     * on first access, so callers should use getIntent.
     */
    private val aboutMeType: AboutMeType by lazy {
        intent?.extras?.getSerializable(ABOUT_ME_TYPE) as AboutMeType
    }

    /**
     * The parameter is evaluated only when the view model is first created, which happens in
     * onCreate after the intent is available.
     */
    private val viewModel: AboutMeViewModel by viewModel<AboutMeViewModelImpl> { parametersOf(aboutMeType) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutMeUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.aabmuTitleTv.text = getString(titleOf(aboutMeType))
        binding.aabmuBackBtn.setOnClickListener { finish() }
        // Save starts disabled, and only a Typing or Error state turns it on.
        binding.aabmuSaveTv.isEnabled = false
        binding.aabmuSaveTv.setOnClickListener {
            // Surrounding whitespace is trimmed, so "  hi \n" is saved as "hi", and a null text
            // becomes "".
            viewModel.onSaveClick(binding.inputContainer.aabmuDescriptionEt.text?.toString()?.trim().orEmpty())
        }
        // This also fires for the setText in Init, so the view model sees the seeded text as well
        // as the user's edits.
        binding.inputContainer.aabmuDescriptionEt.doAfterTextChanged {
            viewModel.onAnswerTextChanged(it?.toString().orEmpty())
        }

        // The view model follows my user only while it is observed; its answers seed the field.
        viewModel.myUser.observe(this) {}
        // The progress bar is updated for every state, before the when block acts on it.
        viewModel.uiState.observe(this) { state ->
            binding.aabmuProgressBar.visibility = if (state is AboutMeUiState.Saving) View.VISIBLE else View.GONE
            when (state) {
                is AboutMeUiState.Init -> {
                    // Save is disabled after setText, which leaves it off for the seeded text
                    // until the user changes it.
                    binding.inputContainer.aabmuDescriptionEt.setText(state.text)
                    binding.aabmuSaveTv.isEnabled = false
                }
                AboutMeUiState.Typing -> binding.aabmuSaveTv.isEnabled = true
                AboutMeUiState.Empty, AboutMeUiState.Saving -> binding.aabmuSaveTv.isEnabled = false
                // A successful save closes the screen.
                AboutMeUiState.Saved -> finish()
                // Save comes back on so the user can retry.
                AboutMeUiState.Error -> {
                    binding.aabmuSaveTv.isEnabled = true
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }
                // The state is nullable, and a null state changes nothing.
                null -> Unit
            }
        }
    }

    companion object {
        const val ABOUT_ME_TYPE = "ABOUT_ME_TYPE"

        /**
         * AboutMeType is passed as a Serializable extra, which the aboutMeType getter reads back.
         */
        fun getIntent(context: Context, aboutMeType: AboutMeType): Intent =
            Intent(context, AboutMeUpdateActivity::class.java).putExtra(ABOUT_ME_TYPE, aboutMeType)

        /**
         * This is an exhaustive mapping, so adding an AboutMeType requires a title here.
         */
        private fun titleOf(type: AboutMeType): Int = when (type) {
            AboutMeType.AboutMeMemoryAnswerType -> R.string.profile_about_me_fondest_memory
            AboutMeType.AboutAdviceAnswerType -> R.string.profile_about_me_best_advice
            AboutMeType.AboutLessonAnswerType -> R.string.profile_about_me_hard_lesson
            AboutMeType.AboutMeBioType -> R.string.profile_about_me_bio
            AboutMeType.AboutMeHelpingAnswerType -> R.string.profile_about_me_helping_others_intro_title
        }
    }
}
