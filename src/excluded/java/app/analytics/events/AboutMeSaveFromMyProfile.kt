package app.analytics.events

/**
 * Logged on save; params match the add and edit events exactly.
 */
data class AboutMeSaveFromMyProfile(
    val type : String
): DefaultEmptyParamsEvent(
    eventName = "btn_save_about_scr_my_profile",
    params = mutableMapOf<String, String>().apply {
        put("screen", "my_profile")
        put("type", type)
    }
)
