/*
 * Makes one of two remote calls on ChatRoomRepository's remote source, chosen by kind. Kind 0 gets
 * the user context for the two ids, and any other kind searches users in the room.
 */
package app.chat6

internal class PairRequestLoader(
    private val kind: Int,
    private val repository: ChatRoomRepository,
    private val primaryId: String,
    private val secondaryId: String,
) {
    suspend fun run(): Any? = when (kind) {
        0 -> repository.remoteSource.getUserContext(primaryId, secondaryId)
        else -> repository.remoteSource.searchUsersInRoom(primaryId, secondaryId)
    }
}
