/*
 * Shows a confirmation dialog about flagged words before a group chat message is sent, and reports
 * each stage to analytics with the dangWords list. It reuses SimpleDialog with an HTML body and no
 * positive-button icon. The inherited button handlers call the overridden hooks below before
 * running the caller's actions.
 */
package com.bralador.bralador.ui.views.dialogs

import android.content.Context

import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.GroupChat
import com.bralador.bralador.ui.views.dialogs.generic.SimpleDialog

import org.koin.java.KoinJavaComponent

class SafetyReminderDialog(
    private val dangWords: List<String>,
    context: Context,
    title: String,
    body: String,
    positiveButtonText: String,
    isCancelable: Boolean,
    negativeButtonText: String,
    positiveButtonAction: () -> Unit
) : SimpleDialog(
    context,
    positiveButtonText,
    isCancelable,
    negativeButtonText,
    title,
    body,
    positiveButtonAction = positiveButtonAction,
    presencePositiveDrawableDefIcon = false,
    isBodyHtml = true,
) {
    private val analyticsManager: AnalyticsManager = KoinJavaComponent.get(AnalyticsManager::class.java)

    /**
     * Runs when the dialog is constructed, so the shown event is sent as soon as the object is
     * built, before show() is called.
     */
    init {
        analyticsManager.sendAnalyticsEvent(GroupChat.WatchListShown(dangWords))
    }

    override fun onButtonYesClicked() {
        analyticsManager.sendAnalyticsEvent(GroupChat.BtnSendWatchList(dangWords))
    }

    override fun onButtonNoClicked() {
        analyticsManager.sendAnalyticsEvent(GroupChat.BtnEditWatchList(dangWords))
    }
}
