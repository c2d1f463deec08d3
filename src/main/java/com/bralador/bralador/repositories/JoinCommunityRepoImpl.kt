/*
 * Serves community categories from CommunityCategoriesService on the IO dispatcher and keeps the
 * last non-null feed-category result in memory. Promoted categories and onboarding communities are
 * fetched again on every call.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.network.response.FeedCategory
import com.bralador.bralador.network.response.OnBoardingCommunitiesResponse
import com.bralador.bralador.network.service.CommunityCategoriesService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
* Caches the feed categories in memory so repeated requests skip the network
*/
class JoinCommunityRepoImpl(
    private val communityCategoriesService: CommunityCategoriesService
) : JoinCommunityRepo {
    private var categories: MutableList<FeedCategory>? = null

    override fun onCleared() {
        // Empties the list instead of nulling it; the next getFeedCategories call treats an empty
        // cache like a missing one and fetches again.
        categories?.clear()
    }

    override suspend fun getFeedCategories(): List<FeedCategory>? = withContext(Dispatchers.IO) {
        // An empty cached list also triggers a fetch, so an empty result from the server is never
        // served from memory.
        if (categories.isNullOrEmpty()) {
            val fetchedCategories = communityCategoriesService.getFeedCategories()
            if (fetchedCategories != null) {
                categories = fetchedCategories.toMutableList()
            }
            // Returns the fetched list itself. A null fetch returns null and leaves the previous
            // cache untouched.
            return@withContext fetchedCategories
        } else {
            return@withContext categories
        }
    }

    override suspend fun getPromotedCategories(): List<FeedCategory> = withContext(Dispatchers.IO) {
        return@withContext communityCategoriesService.getPromotedCategories()
    }

    override suspend fun getOnBoardingCommunities(): OnBoardingCommunitiesResponse = withContext(Dispatchers.IO) {
        return@withContext communityCategoriesService.getOnBoardingCommunities()
    }
}
