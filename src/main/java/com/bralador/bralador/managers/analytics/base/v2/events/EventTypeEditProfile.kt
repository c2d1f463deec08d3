/*
 * Defines the edit-profile screen's analytics events, each forwarding a name and a map tagged
 * screen=edit_profile to AnalyticsEventTypeGeneral with the default providers.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

abstract class EventTypeEditProfile(name: String, parameters: Map<String, String> = baseParameters(), providers: List<String> = AnalyticsEventType.allProviders) :
    AnalyticsEventTypeGeneral(
        name = name,
        parameters = parameters,
        providers = providers
    ) {
    companion object {
        private const val screenName = "edit_profile"

        private fun baseParameters() = mutableMapOf("screen" to screenName)
    }

    data class EditProfile(
        val hadNickNameEdited: Boolean,
        val hadImageEdited: Boolean
    ) : EventTypeEditProfile(
            name = "btn_save_scr_edit_profile",
            parameters = baseParameters().apply {
                /**
                 * The sent keys differ from the property names: hadNickNameEdited is reported as
                 * did_change_nickname, and hadImageEdited as did_change_image.
                 */
                put("did_change_nickname", hadNickNameEdited.toString())
                put("did_change_image", hadImageEdited.toString())
            }
        )

    /**
     * No parameters are given here, so the constructor default baseParameters() applies and only
     * the screen key is sent.
     */
    object EditProfileCancel : EventTypeEditProfile("btn_cancel_scr_edit_profile")
    object OpenScreenEvent : EventTypeEditProfile("scr_edit_profile")
}
