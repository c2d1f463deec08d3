/*
 * Event sending the tapped option under the key option.
 */
package app.analytics3

data class TapOptionFromHowToAchieved(val option: String) : ScreenEventType(
    "tap_option_howToAchieveGoals_scr",
    mapOf(
        Pair("option", option)
    )
)
