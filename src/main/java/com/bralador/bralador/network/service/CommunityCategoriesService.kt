/*
 * Retrofit GETs for the chat room feed categories, the promoted group chats and the onboarding
 * communities.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.response.FeedCategory
import com.bralador.bralador.network.response.OnBoardingCommunitiesResponse
import retrofit2.http.GET

interface CommunityCategoriesService {

    @GET("/api/chatRoom/feed")
    suspend fun getFeedCategories(): List<FeedCategory>

    /**
     * Decodes into the same FeedCategory list type as the feed, so one parser handles both lists.
     */
    @GET("/api/chatRoom/promotedGroupChats")
    suspend fun getPromotedCategories(): List<FeedCategory>

    @GET("/api/chatRoom/onboardingCommunities")
    suspend fun getOnBoardingCommunities(): OnBoardingCommunitiesResponse
}
