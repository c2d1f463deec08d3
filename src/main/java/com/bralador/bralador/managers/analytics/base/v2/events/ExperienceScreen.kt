/*
 * Defines the analytics events for the experience map screen as a closed set of data classes. Each
 * one passes a fixed event name, a string parameter map and the default provider list up to
 * AnalyticsEventTypeGeneral. Every event starts from the shared screen entry in baseParameters,
 * then adds its own keys, with any counts turned into strings.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class ExperienceScreen(
    name: String,
    parameters: Map<String, String>,
    providers: List<String> = AnalyticsEventType.allProviders,
) : AnalyticsEventTypeGeneral(name, parameters, providers) {
    companion object {
        /**
         * Built into each event name and into the "screen" parameter, so ExperienceShowScreen is
         * sent as "scr_experience_map" and TappedSavedMap as "btn_save_map_scr_experience_map".
         */
        const val screenName = "experience_map"
        /**
         * These are context values that callers can pass in, but the data classes accept any
         * String as context, so nothing here limits it to these five.
         */
        const val contextOnBoarding = "onboarding"
        const val contextProfileMy = "profile_my_experience"
        const val contextProfileOther = "profile_other_experience"
        const val contextJoinGroup = "join_group"
        const val contextUpdateExperience = "update_experience"

        /**
         * Builds a new map on each call, so the keys one event adds in apply never leak into
         * another event's parameters.
         */
        fun baseParameters() = mutableMapOf(
            "screen" to screenName
        )
    }

    // Screen view
    data class ExperienceShowScreen(
        val experienceName: String,
        val experienceId: String,
        val context: String,
    ) : ExperienceScreen(
        name = "scr_${screenName}",
        parameters = baseParameters().apply {
            this["experience_name"] = experienceName
            this["experience_id"] = experienceId
            this["context"] = context
        },
    )

    // Tapped to mark a step
    data class TappedMarkStep(
        val experienceName: String,
        val experienceId: String,
        val stepName: String,
        val stepStatus: String,
        val stepId: String,
        val context: String,
    ) : ExperienceScreen(
        name = "btn_mark_step_scr_${screenName}",
        parameters = baseParameters().apply {
            this["experience_name"] = experienceName
            this["experience_id"] = experienceId
            this["step_name"] = stepName
            this["step_id"] = stepId
            this["step_status"] = stepStatus
            this["context"] = context
        },
    )

    // Tapped on the Save button
    data class TappedSavedMap(
        val experienceName: String,
        val experienceId: String,
        val beenThereCount: Int,
        val thereNowCount: Int,
        val skippedCount: Int,
        val lastStepIndex: Int,
        val context: String,
    ) : ExperienceScreen(
        name = "btn_save_map_scr_$screenName",
        parameters = baseParameters().apply {
            this["experience_name"] = experienceName
            this["experience_id"] = experienceId
            // The map holds only strings, so counts are sent as text: a beenThereCount of 3
            // becomes "3".
            this["been_there_count"] = beenThereCount.toString()
            this["there_now_count"] = thereNowCount.toString()
            this["skipped_count"] = skippedCount.toString()
            this["last_step_index"] = lastStepIndex.toString()
            this["context"] = context
        },
    )
}
