/*
 * Holds the keys for the editable About-me fields and the contract for editing one of them: text
 * changes and save clicks go in, and UI state and the user come out as LiveData.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.managers.server.users.models.User

const val MY_FONDEST_MEMORY_QUESTION_ID = "2646"
const val THE_BEST_PIECE_OF_ADVICE_QUESTION_ID = "6983"
const val THE_HARDEST_LESSON_QUESTION_ID = "9542"
const val BIO_ID = "BIO"
const val HELPING_OTHER_ID = "HELPER_INTRODUCTION"

interface AboutMeViewModel {
    fun onAnswerTextChanged(text: String)
    fun onSaveClick(update: String)

    val uiState: LiveData<AboutMeUpdateActivity.AboutMeUiState>
    val myUser: LiveData<User>
}
