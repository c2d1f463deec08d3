package app.community

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.api.UserApi
import com.bralador.bralador.repositories.UsersRepo
import logging.LogFacade
import app.users.similarity.UserAndSimilarity

/**
 * CommunityInfoPagingSource extends PagingSource to implement paging for a list of community members.
 * It loads users, their user ids, and merges them with similarity information.
 * Users already loaded on an earlier page are skipped by keeping track of seen user IDs.
 */
class CommunityInfoPagingSource(
    private val communityId: String,
    private val service: UsersRepo,
    private val userApi: UserApi,
    private val logger: LogFacade,
) : PagingSource<Int, UserAndSimilarity>() {

    private val tag = "CommunityInfoPagingSource"

    /**
     * IDs from every page this instance has loaded; an ID listed here more than once came from an
     * earlier page.
     */
    private val seenUserIds = mutableListOf<String>()

    /**
     * Returns the key to reload from, based on the page closest to the anchor position
     */
    override fun getRefreshKey(state: PagingState<Int, UserAndSimilarity>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Either neighbour key points back to the anchor page itself, e.g. prevKey 2 gives page 3.
        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }

    /**
     * Loads a page of community members and merges them with their similarity info
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserAndSimilarity> {
        return try {
            val page = params.key ?: 0

            logger.debug(tag, "CIP Loading page: $page")

            //   1. fetch the members of the current community
            val communities = service.getMembersInRoom(
                roomId = communityId,
                offset = page * 25,
                limit = 25,
            )
            // A null users list fails the load instead of yielding an empty page.
            val users = communities.users ?: return LoadResult.Error(Exception("CIP Users list is null"))

            // Drop users that share an ID with an earlier user
            val uniqueUsers  = users.filterNotNull().distinctBy { it.id }
            val userIds = uniqueUsers.map {
                it.id
            }
            // Added before the filter below, so each ID on this page already counts once there.
            seenUserIds.addAll(userIds)

            //   2. fetch the similarity info for the fetched user ids
            val perfectMatchUsers =
                userApi.fetchSimilarityInfo(userIds)

            //   3. determine previous page and next page keys
            val prevKey = if (page > 0) page - 1 else null
            val totalCount = communities.totalCount
            // Example: page 1 with totalCount 60 gets nextKey 2, since 60 > 50; with 50 paging
            // stops. An unknown count also stops paging.
            val nextKey = if (totalCount != null && totalCount > (page + 1) * 25) {
                page + 1
            } else null

            logger.debug(tag, "CIP prevKey: $prevKey, nextKey: $nextKey")

            // The members' presence update waits (UserPresenceUpdater and the presence table's
            // DAO are not built), so the page is not held up by it.

            // Convert similarity list into a map by user_id so you can access them in constant time
            val similarityMap = perfectMatchUsers.associateBy { it.userId }

            //  4. merge users with their similarity info, skipping users already loaded
            val results = uniqueUsers.filter {
                // A count of 1 is this page's own entry; 2 or more means an earlier page already
                // showed the user.
                seenUserIds.count { id -> id == it.id } <= 1
            }.map { user ->
                UserAndSimilarity(
                    user = user,
                    // the user might not have a similarity value, in which case it is null
                    similarity = similarityMap[user.id]
                )
            }

            LoadResult.Page(
                data = results,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            logger.error(tag, "CIP Error loading page: $e")
            LoadResult.Error(e)
        }
    }
}
