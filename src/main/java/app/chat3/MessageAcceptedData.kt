/*
 * Pairs the id of the user who accepted with the id of the room.
 */
package app.chat3

data class MessageAcceptedData(
    val acceptingUserId: String,
    val roomId: String
)
