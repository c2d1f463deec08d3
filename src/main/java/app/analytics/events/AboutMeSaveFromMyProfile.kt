/*
 * Builds the my-profile event btn_save_about_scr_my_profile, recording the screen and the caller's
 * type.
 */
package app.analytics.events

data class AboutMeSaveFromMyProfile(
    val type : String
): DefaultEmptyParamsEvent(
    "btn_save_about_scr_my_profile",
    linkedMapOf<String, String>().apply {
        put("screen", "my_profile")
        put("type", type)
    },
    0
)
