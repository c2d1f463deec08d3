/*
 * Turns each title edit into a TitleUiState and sends a screen-viewed analytics event when the
 * view model is created.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.input

import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.AskForAdviceScreen
import com.bralador.bralador.viewModels.BaseViewModel

class AskForAdviceInputViewModelImpl(
    private val logger: Logger,
    analyticsManager: AnalyticsManager
) : BaseViewModel(), AskForAdviceInputViewModel {
    /**
     * Starts as Init, so the first observer gets a state before any typing.
     */
    override val titleUiState = MutableLiveData<AskForAdviceInputViewModel.TitleUiState>(
        AskForAdviceInputViewModel.TitleUiState.Init
    )

    init {
        analyticsManager.sendAnalyticsEvent(AskForAdviceScreen.InputScreenViewed)
    }

    override fun onAnswerTextChanged(text: String) {
        // Whitespace-only text counts as blank, e.g. "  " gives Empty while " a" gives Typing(2).
        if (text.isNotBlank()) {
            titleUiState.value = AskForAdviceInputViewModel.TitleUiState.Typing(text.length)
        } else {
            titleUiState.value = AskForAdviceInputViewModel.TitleUiState.Empty
        }
    }
}
