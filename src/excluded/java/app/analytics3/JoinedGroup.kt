package app.analytics3

import events.EventParams

/**
 * isMentored is sent as the string "true" or "false".
 */
data class JoinedGroup(val chatName: String, val isMentored: Boolean) : MapEventType(
    "JoinGroup",
    mapOf(
        EventParams.of(
            chatName,
            "groupName",
            chatName
        ),
        Pair("isMentored", isMentored.toString())
    )
)
