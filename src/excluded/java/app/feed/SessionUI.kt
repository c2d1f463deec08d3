/*
 * Holds one session's display fields as a NotificationRow, including its date, live flag and
 * participant flag.
 */
package app.feed

import java.util.Date

data class SessionUI(
    val id: String,
    val title: String,
    val mentorName: String,
    val mentorId: String,
    val sessionDate: Date,
    val imageUrl: String?,
    val isLive: Boolean,
    val description: String?,
    val isParticipant : Boolean
) : NotificationRow()
