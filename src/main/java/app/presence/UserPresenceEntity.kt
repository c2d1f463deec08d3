/*
 * Pairs a user id with whether that user is online; as a data class, it compares equal only when
 * both fields match.
 */
package app.presence

internal data class UserPresenceEntity(
    val userId: String,
    val isOnline: Boolean
)
