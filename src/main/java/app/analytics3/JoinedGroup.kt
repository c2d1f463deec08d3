/*
 * Join event sending chatName as groupName and isMentored as true or false.
 */
package app.analytics3

data class JoinedGroup(val chatName: String, val isMentored: Boolean) : MapEventType(
    "JoinGroup",
    mapOf(
        Pair("groupName", chatName),
        Pair("isMentored", isMentored.toString())
    )
)
