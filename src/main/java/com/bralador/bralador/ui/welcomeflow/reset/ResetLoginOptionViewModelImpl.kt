/*
 * Drives a password reset request and turns the authenticator's email callbacks into states for
 * the screen. resetEmail emits a loading state, stores the address and asks the authenticator to
 * send the mail. The answer arrives later through the OnEmailSent callbacks, which this instance
 * receives by registering on the event bus at construction and unregistering in onCleared. Each
 * callback emits a success or error state on a flow that replays the latest one.
 */
package com.bralador.bralador.ui.welcomeflow.reset

import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeResetPassword
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.server.auth.interfaces.events.OnEmailSent
import com.bralador.bralador.ui.welcomeflow.reset.ResetLoginOptionViewModel.ResetState
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class ResetLoginOptionViewModelImpl(
  private val authenticator: Authenticator,
  private val analyticsManager: AnalyticsManager
) : BaseViewModel(), ResetLoginOptionViewModel, OnEmailSent {
  /**
   * With a replay of one, a collector that subscribes late still gets the last state.
   */
  private val _resetFlow = MutableSharedFlow<ResetState>(replay = 1)
  override val resetFlow: SharedFlow<ResetState> = _resetFlow.asSharedFlow()
  /**
   * Holds the address from the last resetEmail call and stays empty until then.
   */
  private var email: String = ""

  init {
    sendAnalytics(EventTypeResetPassword.ResetScreenShown)
    EventBus.getInstance().register(this)
  }

  override fun onCleared() {
    super.onCleared()
    EventBus.getInstance().unregister(this)
  }

  override fun resetEmail(email: String) {
    emit(ResetState.ResetLoading(true))
    this.email = email
    sendAnalytics(EventTypeResetPassword.BtnResetClicked)
    authenticator.sendResetPasswordEmail(email)
  }

  override fun sendAnalytics(event: EventTypeResetPassword) {
    analyticsManager.sendAnalyticsEvent(event)
  }

  override fun onResetPasswordEmailSent(email: String?) {
    // Reports the address stored by resetEmail, not the one passed to this callback.
    emit(ResetState.ResetSuccess(this.email))
  }

  override fun onResetPasswordFailedToSend(email: String?) {
    sendAnalytics(EventTypeResetPassword.ResetError)
    emit(ResetState.ResetError(email))
  }

  /**
   * Verification mails do not concern this screen, so this callback does nothing.
   */
  override fun onVerificationEmailSent(email: String?) = Unit

  private fun emit(state: ResetState) {
    // tryEmit does not suspend, so states can be sent from plain callbacks outside a coroutine.
    _resetFlow.tryEmit(state)
  }
}
