/*
 * Backs the contact-me form by keeping its state in a MutableStateFlow that starts at Init and is
 * exposed read-only. Creating the view model logs a screen-view event. putContactMeData then sets
 * Loading, logs the send tap, calls the user repository and ends in Success or Error.
 */
package com.bralador.bralador.ui.aggregated_architecture.questionnaire

import androidx.lifecycle.viewModelScope

import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeContactMe
import com.bralador.bralador.managers.server.users.models.ContactMeData
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.ContactMeViewModel.ContactMeState
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ContactMeViewModelImpl(
    private val myUserRepo: MyUserRepo,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(), ContactMeViewModel {

    private val _contactMeFlow = MutableStateFlow<ContactMeState>(ContactMeState.Init)
    override val contactMeFlow = _contactMeFlow.asStateFlow()

    /**
     * Runs once per instance, so the view event is sent when the view model is created.
     */
    init {
        analyticsManager.sendAnalyticsEvent(EventTypeContactMe.ViewScreen)
    }

    override fun putContactMeData(contactMeData: ContactMeData) {
        // Any failure while sending ends in the error state
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            emit(ContactMeState.Error)
        }) {
            emit(ContactMeState.Loading(true))
            // Each flag is true only for a non-null, non-empty value, so an additionalPhone of ""
            // reports false.
            analyticsManager.sendAnalyticsEvent(
                EventTypeContactMe.TapSendButton(
                    !contactMeData.additionalPhone.isNullOrEmpty(),
                    !contactMeData.additionalEmail.isNullOrEmpty()
                )
            )
            // A false result is handled like a thrown failure and also ends in Error.
            val result = myUserRepo.putContactMe(contactMeData)
            if (result) {
                emit(ContactMeState.Success)
            } else {
                emit(ContactMeState.Error)
            }
        }
    }

    override fun sendAnalyticEvent(event: EventTypeContactMe) {
        analyticsManager.sendAnalyticsEvent(event)
    }

    private fun emit(state: ContactMeState) {
        // On a StateFlow, tryEmit always succeeds, and emitting a state equal to the current one
        // does not notify collectors.
        _contactMeFlow.tryEmit(state)
    }
}
