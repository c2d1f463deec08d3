/*
 * Defines the my-profile screen's analytics events as a closed set of subclasses. Each passes a
 * fixed event name and a parameter map to AnalyticsEventTypeGeneral, with
 * AnalyticsEventType.allProviders as the default provider list. Every subclass builds its map from
 * baseParameters(), so each event carries "screen" = "my_profile". Events without fields are
 * singleton objects whose map is built once, when the object is first used. The data classes build
 * a new map per instance and add their own field on top of the screen entry.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class MyProfileScreen(
    name: String,
    parameters: Map<String, String> = mutableMapOf(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters = parameters, providers = providers) {

    object MyProfileShowScreen : MyProfileScreen(
        "scr_my_profile",
        baseParameters()
    )

    object TappedEditFromMyProfile : MyProfileScreen(
        "btn_edit_scr_my_profile",
        baseParameters()
    )

    object TappedSettingFromMyProfile : MyProfileScreen(
        "btn_settings_scr_my_profile",
        baseParameters()
    )

    object TappedBecomeCertifiedFromMyProfile : MyProfileScreen(
        "btn_become_certified_scr_my_profile",
        baseParameters()
    )

    object TappedReclaimHelperFromMyProfile : MyProfileScreen(
        "btn_reclaim_helper_scr_my_profile",
        baseParameters()
    )

    object TappedReclaimTraineeFromMyProfile : MyProfileScreen(
        "btn_reclaim_trainee_scr_my_profile",
        baseParameters()
    )

    object TappedSupportPhoneFromMyProfile : MyProfileScreen(
        "btn_phone_scr_my_profile",
        baseParameters()
    )

    object TappedSupportMailFromMyProfile : MyProfileScreen(
        "btn_email_scr_my_profile",
        baseParameters()
    )

    object TappedSupportFaqFromMyProfile : MyProfileScreen(
        "btn_faq_scr_my_profile",
        baseParameters()
    )

    /**
     * A data class, so each tap can carry its own badge, and equality follows the badge value.
     */
    data class TappedBecomeHelperFromMyProfile(
        val badge: String? = null
    ) : MyProfileScreen(
        "btn_become_helper_scr_my_profile",
        baseParameters().apply {
            /**
             * The badge key is added only when a badge is given: badge = null yields
             * {screen=my_profile}, and badge = "gold" yields {screen=my_profile, badge=gold}.
             */
            badge?.let { put("badge", it) }
        }
    )

    /**
     * The three about-me events differ only in event name, and each always sets "type": type "bio"
     * gives {screen=my_profile, type=bio}.
     */
    data class AboutMeSaveFromMyProfile(
        val type: String
    ) : MyProfileScreen(
        "btn_save_about_scr_my_profile",
        baseParameters().apply {
            put("type", type)
        }
    )

    data class AboutMeEditFromMyProfile(
        val type: String
    ) : MyProfileScreen(
        "btn_edit_about_scr_my_profile",
        baseParameters().apply {
            put("type", type)
        }
    )

    data class AboutMeAddFromMyProfile(
        val type: String
    ) : MyProfileScreen(
        "btn_add_about_scr_my_profile",
        baseParameters().apply {
            put("type", type)
        }
    )

    object TapOnAchievedGoalFromMyProfile : MyProfileScreen(
        "btn_goal_scr_my_profile",
        baseParameters()
    )
    object TapEditGoalFromMyProfile : MyProfileScreen(
        "btn_edit_goal_scr_my_profile",
        baseParameters()
    )

    object TapDeleteGoalFromMyProfile : MyProfileScreen(
        "btn_delete_goal_scr_my_profile",
        baseParameters()
    )
    object TappedSeeAllReviewsFromMyProfile : MyProfileScreen(
        "btn_all_reviews_scr_my_profile",
        baseParameters()
    )
    object DeleteGoalErrorFromMyProfile : MyProfileScreen(
        "delete_goal_error_scr_my_profile",
        baseParameters()
    )
    object TappedExperienceFromMyProfile : MyProfileScreen(
        "btn_experience_scr_my_profile",
        baseParameters()
    )



    companion object {
        // Public, so code outside this class can read the screen value these events report.
        const val screenNameMyProfile = "my_profile"

        // Returns a new mutable map on each call, so entries a data class adds through apply stay
        // on that instance and never reach other events.
        private fun baseParameters(): MutableMap<String, String> {
            val parameters = mutableMapOf<String, String>()

            return parameters.apply {
                put("screen", screenNameMyProfile)
            }
        }
    }
}
