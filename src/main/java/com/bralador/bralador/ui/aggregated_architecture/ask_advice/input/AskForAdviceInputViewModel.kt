/*
 * Defines the title state the input screen observes: Init before any edit, Empty for blank text,
 * and Typing carrying the length.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.input

import androidx.lifecycle.LiveData

interface AskForAdviceInputViewModel {
    val titleUiState: LiveData<TitleUiState>

    fun onAnswerTextChanged(text: String)

    sealed class TitleUiState {
        object Init : TitleUiState()
        object Empty : TitleUiState()
        data class Typing(val length: Int) : TitleUiState()
    }
}
