/*
 * Goal-setting tap event sending goalsCount as a decimal string, so 3 becomes "3".
 */
package app.analytics3

data class SetGoalsPressed(val goalsCount: Int, val lifeChallengeName: String) : MapValueEventType(
    "tap_setgoal_btn_from_goals_scr",
    mapOf(
        Pair("goalsCount", goalsCount.toString()),
        Pair("lifeChallenge", lifeChallengeName)
    )
)
