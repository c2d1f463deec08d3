/*
 * Declares the one call a reset confirmation screen uses to report analytics events.
 */
package com.bralador.bralador.ui.welcomeflow.reset

import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeResetConfirm

interface ResetConfirmViewModel {
  fun sendAnalyticEvents(event: EventTypeResetConfirm)
}
