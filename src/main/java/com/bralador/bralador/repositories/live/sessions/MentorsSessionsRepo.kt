package com.bralador.bralador.repositories.live.sessions

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.network.response.MentoredSessionInfoResponse
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.repositories.BaseRepo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * Repository for mentored and live sessions, extending BaseRepo. getMyZenneNia is
 * overloaded. The suspend form takes forceRefresh and returns a one-off, possibly null list. The
 * no-argument form returns a Flow of the same nullable list for observing. Single session groups
 * to update arrive through the Channel from getPusherUpdateChannel. getMentoredSessionInfo returns
 * a non-null response, unlike the other lookups, which may return null.
 */
interface MentorsSessionsRepo : BaseRepo {
    /**
     * Get list of live sessions as session_group
     * @see SessionGroup
     *
     * @return live sessions list as session_group LiveData
     */
    fun getAllLiveSessionsAsSessionGroup(): LiveData<List<SessionGroup>>

    /**
     * Get my mentored sessions. This method will check for updates.
     * @param forceRefresh will enable request to hit network and check for updates
     * @return mentored sessions list
     */
    suspend fun getMyZenneNia(forceRefresh: Boolean): List<SessionGroup>?

    /**
     * Get all mentored sessions. This method will check for updates.
     * @param forceRefresh will enable request to hit network and check for updates
     * @return all mentored sessions list
     */
    suspend fun getAllZenneNia(forceRefresh: Boolean): List<SessionGroup>?

    /**
     * Get community session group by chat room id
     * @param chatRoomId
     * @return session_group
     */
    suspend fun getSessionGroupById(chatRoomId: String): SessionGroup?

    /**
     * Get mentored session info by id
     * @param sessionId
     * @return mentored session thread info
     */
    suspend fun getMentoredSessionInfo(sessionId: String): MentoredSessionInfoResponse

    /**
     * Refresh mentored sessions
     */
    fun refreshMyZenneNia()

    /**
     * Get mentored sessions observable
     * @return mentored sessions observable
     */
    fun getMyZenneNia(): Flow<List<SessionGroup>?>

    /**
     * Get pusher update channel
     * @return message channel which contains session_group that should be updated
     */
    fun getPusherUpdateChannel(): Channel<SessionGroup>

    /**
     * Initiate
     */
    fun initiate()

    /**
     * Validates session by checking if it is saved in cache for the community id
     * @return cached chat room or null
     */
    suspend fun validateSessionCached(communityId: String): ChatRoom?
}
