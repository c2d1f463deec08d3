/*
 * Defines the two kinds of row in the session list: a single shared join entry that carries no
 * data, and a session row whose equality compares every field.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.util

import java.util.Date

sealed class ZenneNiaUiItem{

    object JoinSessions : ZenneNiaUiItem()

    data class SessionUI(
        val id: String,
        val title: String,
        val mentorName: String,
        val mentorId: String,
        val sessionDate: Date,
        var imageUrl: String?,
        var isLive: Boolean,
        var description: String? = null,
        val isParticipant: Boolean = false
        ): ZenneNiaUiItem()
}
