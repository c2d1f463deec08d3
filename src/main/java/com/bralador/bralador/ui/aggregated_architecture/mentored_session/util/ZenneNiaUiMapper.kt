/*
 * Declares how server session groups turn into list rows, and lets the caller put the join entry
 * first, last, or leave it out.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.util

import com.bralador.bralador.network.response.SessionGroup

interface ZenneNiaUiMapper {

    suspend fun toMyZenneNiaUiItems(
        zenneNia: List<SessionGroup>,
        joinButtonPosition: JoinButtonPosition
    ): List<ZenneNiaUiItem>

    enum class JoinButtonPosition {
        FIRST, LAST, NONE
    }
}
