/*
 * Kind 0 looks up one community by id and, if it is found, updates the notifier for it; any other
 * kind marks that id's room as read.
 */
package app.chat6

class CommunityJoinTask(
    private val kind: Int,
    private val repository: CommunityViewModel,
    private val communityId: String
) {
    suspend fun run(): Any? {
        return if (kind == 0) {
            repository.chatApi.getCommunities(listOf(communityId))
                .firstOrNull()?.also { community ->
                    repository.notifier.update(community.id, r5.f1_2(28))
                }
        } else {
            repository.chatApi.markRoomRead(communityId)
        }
    }
}
