/*
 * Declares the Retrofit endpoints for user accounts: profile edits, lookups, moderation, blocking,
 * flagging, the watchlist, reviews, connections, reactions and presence. Several operations appear
 * twice, once as a suspend function that returns the parsed body or throws, and once as a
 * non-suspend function that returns EnqueueCall. Each such pair shares a path and query names, so
 * editing one without the other makes them send different requests. Every profile edit sends its
 * own body type to PUT /api/user/me and gets the updated User back.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Query
import app.headers.UnsafeHeaderValue
import com.bralador.bralador.managers.server.base.calladapter.WCall as EnqueueCall
import action.ActionUser
import com.bralador.bralador.managers.server.chat.models.metadata.ReactionsUsersMetaData
import com.bralador.bralador.managers.server.chat.models.metadata.UsersMetaData
import com.bralador.bralador.managers.server.users.models.ContactMeData
import com.bralador.bralador.managers.server.users.models.HelperRateResponse
import com.bralador.bralador.managers.server.users.models.RateDismiss
import com.bralador.bralador.managers.server.users.models.RateReview
import com.bralador.bralador.managers.server.users.models.SimilarityUser
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectResponse
import com.bralador.bralador.network.request.MyAnswerRequestBody
import com.bralador.bralador.network.request.MyBasicDetailsBody
import com.bralador.bralador.network.request.MyBioRequestBody
import com.bralador.bralador.network.request.MyBirthDateUpdateRequest
import com.bralador.bralador.network.request.MyCollegeUpdateRequest
import com.bralador.bralador.network.request.MyHelperIntroRequestBody
import com.bralador.bralador.network.request.MyLocationInfoUpdateRequest
import com.bralador.bralador.network.request.MyZipCodeRequest
import com.bralador.bralador.network.request.WatchlistRequest
import com.bralador.bralador.network.response.UserReactionsResponse
import com.bralador.bralador.network.response.UsersPresenceResponse
import com.bralador.bralador.network.response.WellnessProfileResponse
import retrofit2.Response

public interface UserApi {
    /**
     * This is one of eight methods that PUT to /api/user/me; they differ only in the body type
     * that Retrofit serializes.
     */
    @PUT("/api/user/me") public suspend fun updateBio(@Body bio: MyBioRequestBody): User

    /**
     * Unlike flagUser and blockUser, reporting returns a Response, not a User.
     */
    @POST("/api/user/{userId}/reportUser") public suspend fun reportUser(@Path("userId") userId: String): Response<Any>

    @PUT("/api/user/me") public suspend fun updateBasicDetails(@Body basicDetails: MyBasicDetailsBody): User

    /**
     * This path is relative, so it resolves against the base URL's path, unlike the /api/user/...
     * calls.
     */
    @GET("api/user/wellnessProfile") public suspend fun getWellnessProfile(): WellnessProfileResponse

    /**
     * Non-suspend: the returned EnqueueCall comes from a call adapter registered for that type,
     * and the adapter decides when the request runs. connectUser is the suspend form of the same
     * POST.
     */
    @POST("/api/user/{userId}/connect") public fun connectUserCall(@Path("userId") userId: String):
            EnqueueCall<UserConnectResponse>

    /**
     * Retrofit repeats ids[] once per list element, so ["a","b"] becomes two parameters, ids[]=a
     * and ids[]=b, and an empty list adds none. fetchUsersByIdsCall sends the same request.
     */
    @GET("/api/user") @UnsafeHeaderValue(value = ["Cache-Control:no-cache"]) public
            suspend fun fetchUsersByIds(@Query("ids[]") ids: List<String>): List<User>

    /**
     * Posts ActionUser as the body; unsuspendUser sends the same body type with DELETE to the same
     * path.
     */
    @POST("/api/user/suspendUser") public suspend fun suspendUser(@Body userId: ActionUser): User

    @GET("/api/user") @UnsafeHeaderValue(value = ["Cache-Control:no-cache"]) public fun
            fetchUsersByIdsCall(@Query("ids[]") ids: List<String>): EnqueueCall<List<User>>

    /**
     * The parameter is named helperIntroduction but carries a MyZipCodeRequest.
     */
    @PUT("/api/user/me") public suspend fun updateZipCode(@Body helperIntroduction: MyZipCodeRequest): User

    /**
     * The parameter is named ids, but its values fill the slugs[] query, so they must be slugs.
     */
    @GET("/api/user") @UnsafeHeaderValue(value = ["Cache-Control:no-cache"]) public fun
            fetchUsersBySlugsCall(@Query("slugs[]") ids: List<String>): EnqueueCall<List<User>>

    /**
     * banUser and unbanUser share /api/user/banUser and differ only in method, POST versus DELETE.
     */
    @POST("/api/user/banUser") public suspend fun banUser(@Body userId: ActionUser): User

    /**
     * Returns Any, so the body is parsed without a model type. The path is relative, like
     * submitReview's.
     */
    @POST("api/userReview/addPromptDismissed") public suspend fun addRatePromptDismissed(@Body rateDismiss: RateDismiss):
            Any

    @GET("/api/user") @UnsafeHeaderValue(value = ["Cache-Control:no-cache"]) public
            suspend fun fetchUsersBySlugs(@Query("slugs[]") ids: List<String>): List<User>

    @HTTP(method = "DELETE", path = "/api/user/banUser", hasBody = true) public suspend fun
            unbanUser(@Body userId: ActionUser): User

    /**
     * fetchMyUser is the suspend form of this GET.
     */
    @GET("/api/user/me") public fun fetchMyUserCall(): EnqueueCall<User>

    /**
     * flagUser and unflagUser share one path: POST sets the flag, DELETE clears it, and both
     * return the User.
     */
    @POST("/api/user/{userId}/flagUser") public suspend fun flagUser(@Path("userId") userId: String): User

    @GET("/api/user/me") public suspend fun fetchMyUser(): User

    @DELETE("/api/user/{userId}/flagUser") public suspend fun unflagUser(@Path("userId") userId: String): User

    @POST("/api/user/watchList") public suspend fun addToWatchlist(@Body request: WatchlistRequest): User

    /**
     * blockUserCall sends the same POST, and unblockUser clears the block with a DELETE on this
     * path.
     */
    @POST("/api/user/{userId}/blockUser") public suspend fun blockUser(@Path("userId") userId: String): User

    /**
     * Both query values are non-null and always sent; otherUserId goes out under the name userId.
     */
    @GET("/api/userReview/reviewOptions") public suspend fun getReviewOptions(
        @Query("userId") otherUserId: String,
        @Query("roomId") roomId: String,
    ): HelperRateResponse

    @HTTP(method = "DELETE", path = "/api/user/suspendUser", hasBody = true) public suspend fun
            unsuspendUser(@Body userId: ActionUser): User

    @POST("api/userReview") public suspend fun submitReview(@Body rateReview: RateReview): Any

    @DELETE("/api/user/{userId}/blockUser") public suspend fun unblockUser(@Path("userId") userId: String):
            User

    @PUT("/api/user/me") public suspend fun updateBirthDate(@Body request: MyBirthDateUpdateRequest): User

    /**
     * This is another relative path, and its ids go out as repeated ids[] parameters, as in
     * fetchUsersByIds.
     */
    @GET("api/user/presence") public suspend fun fetchUsersPresence(
        @Query("ids[]") userIds: List<String>,
    ): UsersPresenceResponse

    @HTTP(method = "DELETE", path = "/api/user/watchList", hasBody = true) public suspend fun
            removeFromWatchlist(@Body request: WatchlistRequest): User

    @PUT("/api/user/me") public suspend fun updateLocationInfo(@Body locationInfoRequest:
            MyLocationInfoUpdateRequest): User

    @PUT("/api/user/me") public suspend fun updateCollege(@Body request: MyCollegeUpdateRequest): User

    /**
     * Pages a message's reactions, so startIndex=0 and count=20 asks for the first twenty; it
     * returns EnqueueCall instead of suspending.
     */
    @GET("/api/user/chatMessage/{messageId}/reactions") public fun fetchMessageReactions(
        @Path("messageId") messageId: String,
        @Query("startIndex") startIndex: Int,
        @Query("count") count: Int,
    ): EnqueueCall<ReactionsUsersMetaData>

    /**
     * This is the non-suspend counterpart of blockUser.
     */
    @POST("/api/user/{userId}/blockUser") public fun blockUserCall(@Path("userId") userId: String): EnqueueCall<User>

    @PUT("/api/user/me") public suspend fun updateHelperIntroduction(@Body helperIntroduction:
            MyHelperIntroRequestBody): User

    /**
     * The path is under /api/chatMessage, not /api/user.
     */
    @GET("/api/chatMessage/userReactionsCount") public suspend fun fetchUserReactionsCount(
        @Query("userId") userId: String,
    ): UserReactionsResponse

    /**
     * The query name here is userIds[], not ids[]; fetchSimilarityInfo sends the same request as a
     * suspend call.
     */
    @GET("/api/user/similarityInfo") public fun fetchSimilarityInfoCall(@Query("userIds[]") ids: List<String>):
            EnqueueCall<List<SimilarityUser>>

    @POST("/api/user/{userId}/connect") public suspend fun connectUser(@Path("userId") userId: String):
            UserConnectResponse

    /**
     * Uses PUT, not POST, and returns Response<Unit>.
     */
    @PUT("/api/user/contactMe") public suspend fun sendContactRequest(@Body request: ContactMeData): Response<Unit>

    @GET("/api/user/similarityInfo") public suspend fun fetchSimilarityInfo(@Query("userIds[]") ids:
            List<String>): List<SimilarityUser>

    /**
     * Paged like fetchMessageReactions, but the userId query selects whose connections are
     * returned.
     */
    @GET("/api/user/userConnections") public fun fetchUserConnections(
        @Query("userId") userId: String,
        @Query("startIndex") startIndex: Int,
        @Query("count") count: Int,
    ): EnqueueCall<UsersMetaData>

    @PUT("/api/user/me") public suspend fun updateAnswers(@Body answers: MyAnswerRequestBody): User

    /**
     * roomId goes into the path and paging into the query, so room r1 with startIndex 40 and count
     * 20 gives /api/user/chat/r1/members?startIndex=40&count=20.
     */
    @GET("/api/user/chat/{roomId}/members") public suspend fun fetchRoomMembers(
        @Path("roomId") roomId: String,
        @Query("startIndex") startIndex: Int,
        @Query("count") count: Int,
    ): UsersMetaData
}
