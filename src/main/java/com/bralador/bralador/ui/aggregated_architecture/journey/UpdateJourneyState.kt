/*
 * Lists the steps of the journey update flow, with Done as the idle or finished step.
 */
package com.bralador.bralador.ui.aggregated_architecture.journey

sealed class UpdateJourneyState {
    object JourneyCheckupDialog : UpdateJourneyState()
    object JourneySelectionDialog : UpdateJourneyState()
    object UpdateJourneyScreen : UpdateJourneyState()
    object Done : UpdateJourneyState()
}
