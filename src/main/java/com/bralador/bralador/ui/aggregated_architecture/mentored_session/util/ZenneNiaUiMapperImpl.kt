/*
 * Builds the rows for the session list. Each session group becomes one session row marked as a
 * participant. The join entry is then put at the front, added at the end, or left out, as the
 * caller asks.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.util

import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.utils.isSessionLiveNow

import org.joda.time.DateTime

class ZenneNiaUiMapperImpl : ZenneNiaUiMapper {
    override suspend fun toMyZenneNiaUiItems(
        zenneNia: List<SessionGroup>,
        joinButtonPosition: ZenneNiaUiMapper.JoinButtonPosition
    ): List<ZenneNiaUiItem> {
        // The mapped list is widened to ZenneNiaUiItem and made mutable so the join entry can be
        // added. Each row id comes from the group's room id.
        val sessionsUiItems = zenneNia.map { session ->
            ZenneNiaUiItem.SessionUI(
                id = session.roomId,
                title = session.title,
                mentorName = session.mentor.name,
                mentorId = session.mentor.id,
                sessionDate = session.date,
                imageUrl = session.imageUrl,
                description = session.description,
                isLive = isSessionLiveNow(DateTime(session.date), session.lengthInMinutes),
                isParticipant = true
            )
        }.toMutableList<ZenneNiaUiItem>()

        when(joinButtonPosition) {
            ZenneNiaUiMapper.JoinButtonPosition.FIRST ->  sessionsUiItems.add(0, ZenneNiaUiItem.JoinSessions)
            ZenneNiaUiMapper.JoinButtonPosition.LAST ->  sessionsUiItems.add( ZenneNiaUiItem.JoinSessions)
            ZenneNiaUiMapper.JoinButtonPosition.NONE -> { }
        }

        return sessionsUiItems
    }
}
