/*
 * Declares the contract for joining communities: nullable feed categories, promoted categories and
 * onboarding communities, all fetched through suspend calls.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.network.response.FeedCategory
import com.bralador.bralador.network.response.OnBoardingCommunitiesResponse

interface JoinCommunityRepo: BaseRepo {
    suspend fun getFeedCategories() : List<FeedCategory>?
    suspend fun getPromotedCategories(): List<FeedCategory>
    suspend fun getOnBoardingCommunities(): OnBoardingCommunitiesResponse
}
