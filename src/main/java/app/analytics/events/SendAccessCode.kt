package app.analytics.events

data class SendAccessCode(
    val code: String
) : MapParamsEvent(
    "btn_send_scr_access_code",
    accessCodeParams(code))

/**
 * The entered code is sent verbatim under "code", after the screen entry.
 */
private fun accessCodeParams(code: String): LinkedHashMap<String, String> {
    return linkedMapOf<String, String>().apply {
        putAll(
            mapOf("screen" to "access_code",
                "code" to code)
        )
    }
}
