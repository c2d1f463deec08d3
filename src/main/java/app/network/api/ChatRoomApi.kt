/*
 * Reads the chat-room feed as a list of FeedCategory and the onboarding communities as a single
 * response, both through parameterless GETs.
 */
package app.network.api

import retrofit2.http.GET
import com.bralador.bralador.network.response.FeedCategory
import com.bralador.bralador.network.response.OnBoardingCommunitiesResponse

public interface ChatRoomApi {
    @GET("/api/chatRoom/feed") public suspend fun fetchChatRoomFeed(): List<FeedCategory>

    @GET("/api/chatRoom/onboardingCommunities") public suspend fun fetchOnboardingCommunities(): OnBoardingCommunitiesResponse
}
