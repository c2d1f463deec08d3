package app.analytics3

import formatting.StringFormatter

/**
 * Carries only the source, keyed "source".
 */
data class StartGoalsCheckupFlow(val source: String) : ScreenEventType(
    "start_goals_checkup_flow",
    StringFormatter.singletonMap("source", source)
)
