package app.analytics.events

data class AboutMeEditFromMyProfile(
    val type : String
): DefaultEmptyParamsEvent(
    eventName = "btn_edit_about_scr_my_profile",
    params = mutableMapOf<String, String>().apply {
        put("screen", "my_profile")
        /**
         * The caller's type string is sent as given, without any checks.
         */
        put("type", type)
    }
)
