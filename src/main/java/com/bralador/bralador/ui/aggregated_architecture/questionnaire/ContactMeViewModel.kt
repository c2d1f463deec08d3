/*
 * Describes the contact-me form's view model: it submits ContactMeData, reports progress as a
 * StateFlow of ContactMeState and forwards analytics events.
 */
package com.bralador.bralador.ui.aggregated_architecture.questionnaire

import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeContactMe
import com.bralador.bralador.managers.server.users.models.ContactMeData

import kotlinx.coroutines.flow.StateFlow

interface ContactMeViewModel {

    sealed class ContactMeState {
        object Init : ContactMeState()
        data class Loading(val isLoading: Boolean) : ContactMeState()
        object Success : ContactMeState()
        object Error : ContactMeState()
    }

    fun putContactMeData(contactMeData: ContactMeData)

    /**
     * Because this is a StateFlow, a new collector receives the current state at once.
     */
    val contactMeFlow: StateFlow<ContactMeState>

    fun sendAnalyticEvent(event: EventTypeContactMe)
}
