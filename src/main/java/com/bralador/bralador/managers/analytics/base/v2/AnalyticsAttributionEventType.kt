/*
 * Defines attribution events as a closed set, each pairing a fixed event name with a
 * string-to-string parameter map. Events with no data are singleton objects, and events that carry
 * data are data classes that build their map from constructor values when created.
 */
package com.bralador.bralador.managers.analytics.base.v2

sealed class AnalyticsAttributionEventType(
    val name: String,
    var parameters: Map<String, String> = mutableMapOf(),
) {
    sealed class AttributionEvents(
        name: String,
        parameters: Map<String, String> = mapOf(),
    ) : AnalyticsAttributionEventType(name, parameters) {
        // On Boarding
        object AttrOnBoardFinished : AttributionEvents("attr_onboard_completed")
        /**
         * The count is stored as text, so AttrOnBoardSavedMap(3) yields the parameters {count=3}.
         */
        data class AttrOnBoardSavedMap(val count: Int) : AttributionEvents(
            "attr_onboard_save_steps",
            mapOf("count" to count.toString())
        )

        object AttrOnBoardingSelectCommunity : AttributionEvents("attr_onboard_select_com")

        // pay wall
        object AttrOnPaywallViewed : AttributionEvents("attr_view_paywall")

        // Social

        object AttrTapSocialHome : AttributionEvents("attr_tap_social_home")
        object AttrTapConnectFromProfile : AttributionEvents("attr_tap_connect_profile")
        object AttrSendPrivateMessage : AttributionEvents("attr_send_pr_msg")
        object AttrSendCommunityMessage : AttributionEvents("attr_send_com_msg")

        //UserProfile
        object AttrViewSignUp : AttributionEvents("attr_view_sign_up")
        data class AttrRegistrationProviderSuccess(val provider: String) : AttributionEvents("attr_registration", mapOf("provider" to provider))
    }

    /**
     * Objects print through this, while data classes generate their own toString instead.
     */
    override fun toString(): String {
        return "AnalyticsEventType(name='$name', parameters=$parameters)"
    }


}
