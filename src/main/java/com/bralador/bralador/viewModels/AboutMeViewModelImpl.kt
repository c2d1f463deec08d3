/*
 * Edits one About-me field, chosen by aboutMeType, and tracks whether the typed text differs from
 * the saved value. The init block follows the repository's user. Each time it emits, the view
 * model stores the user, rebuilds a map of saved values keyed by question id, picks the key to
 * edit and emits Init with the current text. onAnswerTextChanged compares the trimmed input
 * against that map to choose Typing or Empty. onSaveClick emits Saving and then calls one of three
 * repository paths. On success it emits Saved and puts the returned user into myUser. On failure
 * it logs and emits Error.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.activities.AboutMeUpdateActivity.AboutMeUiState
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.users.models.AboutMeAnswer
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.MyUserRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AboutMeViewModelImpl(
    private val myUsersRepo: MyUserRepo,
    private val aboutMeType: AboutMeType,
    val logger: Logger,
) : BaseViewModel(), AboutMeViewModel {
    /**
     * Selects the single field being edited. getIdByType maps each variant to its key.
     */
    sealed class AboutMeType : Serializable {
        object AboutMeMemoryAnswerType : AboutMeType()
        object AboutAdviceAnswerType : AboutMeType()
        object AboutLessonAnswerType : AboutMeType()
        object AboutMeBioType : AboutMeType()
        object AboutMeHelpingAnswerType : AboutMeType()
    }

    val logTag = "MyProfileViewModelImpl"

    /**
     * Follows the repository's user, and is also set directly with the user that a successful save
     * returns.
     */
    override val myUser: MediatorLiveData<User> = MediatorLiveData()
    override val uiState = MutableLiveData<AboutMeUiState>()

    /**
     * Stays uninitialised until the first user emission, so onAnswerTextChanged has to check it
     * first.
     */
    private lateinit var selectedId: String
    /**
     * Holds question-id keys plus BIO_ID and HELPING_OTHER_ID. Values may be null when nothing is
     * saved.
     */
    private val mapOriginalFieldsById = mutableMapOf<String, String?>()

    init {
        val source = myUsersRepo.myUser
        myUser.addSource(source) {
            // The !! throws if the repository emits a null user.
            myUser.value = it!!
            // The map and selectedId must be filled before Init is emitted, so that the next text
            // change has something to compare against.
            initOriginalAnswers()
            uiState.value = AboutMeUiState.Init(getAnswerByType())
        }
    }

    override fun onAnswerTextChanged(text: String) {
        if (!::selectedId.isInitialized) return
        // If the saved value is "Hi", then "  Hi " trims to "Hi" and gives Empty, while "Hello"
        // gives Typing. If the saved value is null, any non-blank text gives Typing.
        if (text.isNotBlank() && text.trim() != mapOriginalFieldsById[selectedId]) {
            uiState.value = AboutMeUiState.Typing
        } else {
            uiState.value = AboutMeUiState.Empty
        }
    }

    override fun onSaveClick(update: String) {
        uiState.value = AboutMeUiState.Saving

        // The bio and the helper introduction each have their own repository call. All three
        // question types share saveMyAnswers.
        if (aboutMeType is AboutMeType.AboutMeBioType) {
            saveMyBio(update)
        } else if (aboutMeType is AboutMeType.AboutMeHelpingAnswerType) {
            saveMyHelperIntroduction(update)
        } else {
            saveMyAnswers(update)
        }
    }

    private fun initOriginalAnswers() {
        myUser.value?.aboutMeAnswers?.forEach {
            it.questionId?.let { questionId ->
                mapOriginalFieldsById[questionId] = it.answer
            }
        }
        mapOriginalFieldsById[BIO_ID] = myUser.value?.bio
        mapOriginalFieldsById[HELPING_OTHER_ID] = myUser.value?.buddyProgram?.helperIntroduction
        selectedId = getIdByType()
    }

    private fun saveMyHelperIntroduction(intro: String) {
        // Runs if the coroutine throws, logging at error level, whereas the Rx paths log with d.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(
                logTag,
                "Error while saving about me Helping intro: $throwable"
            )
            uiState.value = AboutMeUiState.Error
        }

        viewModelScope.launch(exceptionHandler) {
            // Suspends until the repository returns the updated user. It runs in viewModelScope,
            // so it is tied to this view model's lifecycle.
            val user = myUsersRepo.updateMyHelperIntroduction(intro)
            uiState.value = AboutMeUiState.Saved
            myUser.value = user
        }
    }

    private fun saveMyBio(bioText: String) {
        val single = myUsersRepo
            .updateMyBio(bioText)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val subscribe = single.subscribe(
            { user ->
                uiState.value = AboutMeUiState.Saved
                myUser.value = user
            },
            {
                logger.d(
                    logTag,
                    "updateMyAnswersSingle: got error $it"
                )
                uiState.value = AboutMeUiState.Error
            }
        )
        // The subscription is added to the inherited disposable collection.
        disposable.add(subscribe)
    }

    private fun saveMyAnswers(newAnswer: String) {
        // The answer list is built on the calling thread, before the Single is subscribed.
        val answers = updateUserAnswers(newAnswer)
        val single = myUsersRepo
            .updateMyAnswers(answers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val subscribe = single.subscribe(
            { user ->
                uiState.value = AboutMeUiState.Saved
                myUser.value = user
            },
            {
                logger.d(
                    logTag,
                    "updateMyAnswersSingle: got error $it"
                )
                uiState.value = AboutMeUiState.Error
            }
        )
        disposable.add(subscribe)
    }

    private fun updateUserAnswers(newAnswer: String): List<AboutMeAnswer> {
        // Every stored entry is sent, not only the edited one, so other answers keep their
        // original values. The bio and helper-introduction entries are included as well. The
        // originals themselves change only when the saved user arrives.
        return (mapOriginalFieldsById + (selectedId to newAnswer)).map {
            AboutMeAnswer(
                questionId = it.key,
                answer = it.value
            )
        }
    }

    /**
     * The when is exhaustive over the sealed class, so adding a variant requires a new branch
     * here.
     */
    private fun getIdByType(): String = when (aboutMeType) {
        is AboutMeType.AboutMeMemoryAnswerType -> MY_FONDEST_MEMORY_QUESTION_ID
        is AboutMeType.AboutAdviceAnswerType -> THE_BEST_PIECE_OF_ADVICE_QUESTION_ID
        is AboutMeType.AboutLessonAnswerType -> THE_HARDEST_LESSON_QUESTION_ID
        is AboutMeType.AboutMeBioType -> BIO_ID
        is AboutMeType.AboutMeHelpingAnswerType -> HELPING_OTHER_ID
    }


    private fun getAnswerByType(): String? {
        val id = getIdByType()
        // The bio and the helper introduction fall back to an empty string. A question with no
        // matching answer yields null.
        return when (id) {
            BIO_ID -> {
                myUser.value?.bio ?: ""
            }
            HELPING_OTHER_ID -> {
                myUser.value?.buddyProgram?.helperIntroduction ?: ""
            }
            else -> {
                myUser.value?.aboutMeAnswers?.firstOrNull { it.questionId == id }?.answer
            }
        }
    }
}
