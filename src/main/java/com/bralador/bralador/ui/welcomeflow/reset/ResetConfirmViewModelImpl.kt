/*
 * Forwards reset confirmation analytics to the analytics manager. It reports the screen as shown
 * once for each instance that is built.
 */
package com.bralador.bralador.ui.welcomeflow.reset

import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeResetConfirm
import com.bralador.bralador.viewModels.BaseViewModel

internal class ResetConfirmViewModelImpl(
  private val analyticsManager: AnalyticsManager
) : BaseViewModel(), ResetConfirmViewModel {
  /**
   * This runs during construction, so the shown event fires before any caller can use the
   * instance.
   */
  init {
    sendAnalyticEvents(EventTypeResetConfirm.ResetConfirmScreenShown)
  }

  override fun sendAnalyticEvents(event: EventTypeResetConfirm) {
    analyticsManager.sendAnalyticsEvent(event)
  }
}
