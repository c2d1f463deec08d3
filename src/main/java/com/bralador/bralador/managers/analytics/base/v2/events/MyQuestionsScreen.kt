/*
 * Defines the my-questions screen's analytics events. The constructor's default parameter map
 * comes from baseParameters(), so the three objects that pass only a name still report "screen" =
 * "my_questions". ClickOnQuestionItem replaces that default with its own map, which also starts
 * from baseParameters().
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class MyQuestionsScreen(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters = parameters, providers = providers) {

    object MyQuestionsScreenViewed : MyQuestionsScreen(
        "scr_my_questions"
    )

    object MyQuestionsEmptyStateViewed : MyQuestionsScreen(
        "show_empty_state_scr_my_questions"
    )

    object ClickOnAskQuestion: MyQuestionsScreen(
        "btn_ask_question_scr_my_questions"
    )

    data class ClickOnQuestionItem(
        val replyCount: Int,
        val reactionCount: Int,
    ) : MyQuestionsScreen(
        "btn_question_scr_my_questions",
        baseParameters().apply {
            /**
             * Counts are stored as strings because the map holds only String values: replyCount 3
             * and reactionCount 0 give {screen=my_questions, reply_count=3, reaction_count=0}.
             */
            put("reply_count", replyCount.toString())
            put("reaction_count", reactionCount.toString())
        }
    )

    companion object {
        private const val screenName = "my_questions"
        private fun baseParameters(): MutableMap<String, String> {
            val parameters = mutableMapOf<String, String>()

            return parameters.apply {
                put("screen", screenName)
            }
        }
    }
}
