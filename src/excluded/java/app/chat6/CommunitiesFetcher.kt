/*
 * Runs one suspending community operation chosen by the kind given at construction, reaching every
 * service through the CommunityViewModel. Kinds 0, 1 and 3 return data, while kind 2 and any other
 * value pass a ChatEventCollector to a stream instead.
 */
package app.chat6

class CommunitiesFetcher(
    private val kind: Int,
    private val repository: CommunityViewModel
) {
    suspend fun fetch(): Any? {
        return when (kind) {
            0 -> {
                repository.chatApi.getMyRoomsBasicInfo().group
            }
            1 -> {
                val cachedValue = repository.communities.value
                // A non-empty cache is returned as is; a null or an empty list both fall through
                // to a fresh load.
                if (cachedValue != null && cachedValue.isNotEmpty()) {
                    repository.logger.debug(
                        repository.logTag,
                        "Returning cached communities."
                    )
                    cachedValue
                } else {
                    repository.logger.debug(
                        repository.logTag,
                        "Cache is null or empty, fetching communities."
                    )
                    repository.loadCommunities()
                }
            }
            2 -> {
                (repository.chatRepository as ChatRoomRepository).eventFlow.collect(
                    ChatEventCollector(owner = repository, kind = 0)
                )
            }
            3 -> {
                val communitiesResponse = repository.repository.fetchMyCommunities(0, 100)
                communitiesResponse.communities
            }
            else -> {
                // Every kind above 3 or below 0 ends up here, and it uses collector kind 1 rather
                // than 0.
                repository.chatDependency.wrapper.collect(
                    ChatEventCollector(owner = repository, kind = 1)
                )
            }
        }
    }
}
