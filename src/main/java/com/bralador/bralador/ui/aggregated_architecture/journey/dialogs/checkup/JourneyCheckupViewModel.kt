/*
 * Marker interface for the checkup dialog's view model; it declares no members.
 */
package com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.checkup

interface JourneyCheckupViewModel {
}
