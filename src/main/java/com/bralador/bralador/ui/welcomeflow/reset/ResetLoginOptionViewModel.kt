/*
 * Sets the contract for the password reset screen. A call starts a reset email, analytics are
 * reported separately, and progress comes back as states on a shared flow.
 */
package com.bralador.bralador.ui.welcomeflow.reset

import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeResetPassword
import kotlinx.coroutines.flow.SharedFlow

interface ResetLoginOptionViewModel {
  val resetFlow: SharedFlow<ResetState>

  fun resetEmail(email: String)
  fun sendAnalytics(event: EventTypeResetPassword)

  /**
   * Loading marks a request in progress, Success carries an email, and Error carries optional
   * text.
   */
  sealed class ResetState {
    data class ResetLoading(val isLoading: Boolean) : ResetState()
    data class ResetSuccess(val email: String) : ResetState()
    data class ResetError(val error: String?) : ResetState()
  }
}
