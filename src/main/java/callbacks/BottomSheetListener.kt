/*
 * Handles the edit and delete choices for one about-me field of my profile, and both paths dismiss
 * the chooser first. Edit starts AboutMeUpdateActivity for the field. Delete writes an empty value
 * through the fragment's myUserRepo. The bio goes through an Rx call and the helper introduction
 * through a suspend call in the fragment's lifecycle scope. A question answer is cleared by
 * resending the whole answer list with that answer emptied. Any failure shows a long "something
 * went wrong" toast, but only while the fragment still has a context.
 */
package callbacks

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.R
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.managers.server.users.models.AboutMeAnswer
import com.bralador.bralador.ui.aggregated_architecture.profile.my.MyProfileFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.my.dialog.EditDeleteChooserBottomSheetDialogFragment
import com.bralador.bralador.viewModels.AboutMeViewModelImpl.AboutMeType
import com.bralador.bralador.viewModels.BIO_ID
import com.bralador.bralador.viewModels.HELPING_OTHER_ID
import com.bralador.bralador.viewModels.MY_FONDEST_MEMORY_QUESTION_ID
import com.bralador.bralador.viewModels.THE_BEST_PIECE_OF_ADVICE_QUESTION_ID
import com.bralador.bralador.viewModels.THE_HARDEST_LESSON_QUESTION_ID
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * The edit/delete chooser's answer for one about-me field of my profile (kind): edit opens the
 * field's editor, delete clears the field on the server (my user then comes back without it).
 * Either closes the chooser.
 */
class BottomSheetListener(val fragment: MyProfileFragment, val kind: AboutMeType) {

    /**
     * The chooser is closed before the editor starts, so it is gone when the user returns.
     */
    fun editClicked() {
        dismiss()
        fragment.startActivity(AboutMeUpdateActivity.getIntent(fragment.requireContext(), kind))
    }

    /**
     * A successful delete needs no handling here; nothing is done on success.
     */
    fun deleteClicked() {
        dismiss()
        val repo = fragment.myUserRepo
        when (kind) {
            // Work runs on the io scheduler, and results arrive on the main thread so that
            // failed() can show its toast.
            AboutMeType.AboutMeBioType -> repo.updateMyBio("")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { failed() })
            // The launch lives in the fragment's lifecycle scope, so it is cancelled once that
            // lifecycle is destroyed.
            AboutMeType.AboutMeHelpingAnswerType -> fragment.lifecycleScope.launch {
                runCatching { repo.updateMyHelperIntroduction("") }.onFailure { failed() }
            }
            else -> {
                // This branch covers the fondest-memory, advice and lesson kinds.
                val id = questionId()
                // My other answers go along as they are; this one goes empty.
                val answers = repo.myUser.value?.aboutMeAnswers.orEmpty()
                    .filter { it.questionId != id } + AboutMeAnswer(questionId = id, answer = "")
                // The list is built from the cached myUser. For example, [memory:"a", advice:"b"]
                // with kind advice becomes [memory:"a", advice:""], with the emptied answer placed
                // last. With no cached user, only the emptied answer is sent.
                repo.updateMyAnswers(answers)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, { failed() })
            }
        }
    }

    /**
     * This is an exhaustive mapping, so adding an AboutMeType requires a new branch here.
     */
    private fun questionId(): String = when (kind) {
        AboutMeType.AboutMeMemoryAnswerType -> MY_FONDEST_MEMORY_QUESTION_ID
        AboutMeType.AboutAdviceAnswerType -> THE_BEST_PIECE_OF_ADVICE_QUESTION_ID
        AboutMeType.AboutLessonAnswerType -> THE_HARDEST_LESSON_QUESTION_ID
        AboutMeType.AboutMeBioType -> BIO_ID
        AboutMeType.AboutMeHelpingAnswerType -> HELPING_OTHER_ID
    }

    /**
     * Once the fragment is detached its context is null, and the failure then passes silently.
     */
    private fun failed() {
        fragment.context?.let { Toast.makeText(it, R.string.something_went_wrong, Toast.LENGTH_LONG).show() }
    }

    /**
     * The lookup uses the chooser class's simple name as its tag. If no fragment has that tag, or
     * the fragment found is not a DialogFragment, nothing happens.
     */
    private fun dismiss() {
        (fragment.parentFragmentManager.findFragmentByTag(EditDeleteChooserBottomSheetDialogFragment::class.simpleName) as? DialogFragment)
            ?.dismiss()
    }
}
