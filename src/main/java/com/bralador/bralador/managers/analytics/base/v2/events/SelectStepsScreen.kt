/*
 * Builds the analytics events for the step-selection screen as one sealed family that gets its
 * values from the data-class fields. Each event passes AnalyticsEventTypeGeneral a name ending in
 * the shared screen name and a string map that always begins with the "screen" entry. The
 * providers default to AnalyticsEventType.allProviders.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class SelectStepsScreen(name: String, parameters: Map<String, String> = baseParameters(), providers: List<String> = AnalyticsEventType.allProviders):
	AnalyticsEventTypeGeneral(name, parameters, providers)
{
	companion object {
		/**
		 * One value feeds both the "screen" parameter and every event name suffix, so
		 * "btn_done_scr_$screenName" becomes "btn_done_scr_select_steps".
		 */
		private val screenName = "select_steps"

		/**
		 * Each call makes a new map, so one event's apply block never touches another event's
		 * parameters.
		 */
		private fun baseParameters(): MutableMap<String, String> = mutableMapOf("screen" to screenName)
	}

	data class ClickDoneStepsScreen(
		val communityId: String, val communityName: String,
		val selectedStepsCount: Int, val totalStepsCount: Int,
		val lastStepIndex: Int,
	): SelectStepsScreen(
		name = "btn_done_scr_$screenName",
		parameters = baseParameters().apply {
			put("community_id", communityId)
			put("community_name", communityName)
			/**
			 * The map holds only strings, so counts are turned into text: a count of 3 is stored
			 * as "3".
			 */
			put("selected_steps_count", selectedStepsCount.toString())
			put("total_steps_count", totalStepsCount.toString())
			put("last_step_index", lastStepIndex.toString())
		}
	)

	data class ClickSkipStepsScreen(
		val communityId: String, val communityName: String,
	): SelectStepsScreen(
		name = "btn_skip_scr_$screenName",
		parameters = baseParameters().apply {
			put("community_id", communityId)
			put("community_name", communityName)
		}
	)

	data class DeselectStepStepsScreen(
		val communityId: String, val communityName: String,
		val stepId: String, val stepIndex: Int,
	): SelectStepsScreen(
		name = "btn_deselect_step_scr_$screenName",
		parameters = baseParameters().apply {
			put("community_id", communityId)
			put("community_name", communityName)
			put("step_id", stepId)
			put("step_index", stepIndex.toString())
		}
	)

	/**
	 * Uses the same keys as DeselectStepStepsScreen, so only the event name tells the two actions
	 * apart.
	 */
	data class SelectStepStepsScreen(
		val communityId: String, val communityName: String,
		val stepId: String, val stepIndex: Int,
	): SelectStepsScreen(
		name = "btn_select_step_scr_$screenName",
		parameters = baseParameters().apply {
			put("community_id", communityId)
			put("community_name", communityName)
			put("step_id", stepId)
			put("step_index", stepIndex.toString())
		}
	)

	/**
	 * Passes no parameters, so the event carries only the default "screen" entry.
	 */
	object SelectStepsScreenViewed: SelectStepsScreen(name = "scr_$screenName")
}
