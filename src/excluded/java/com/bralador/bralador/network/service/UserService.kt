package com.bralador.bralador.network.service

import com.bralador.bralador.managers.server.base.calladapter.WCall
import com.bralador.bralador.managers.server.chat.models.metadata.ReactionsUsersMetaData
import com.bralador.bralador.managers.server.chat.models.metadata.UsersMetaData
import com.bralador.bralador.managers.server.users.models.ContactMeData
import com.bralador.bralador.managers.server.users.models.HelperRateResponse
import com.bralador.bralador.managers.server.users.models.LoggedInUser
import com.bralador.bralador.managers.server.users.models.RateDismiss
import com.bralador.bralador.managers.server.users.models.RateReview
import com.bralador.bralador.managers.server.users.models.RateReviewResponse
import com.bralador.bralador.managers.server.users.models.SimilarityUser
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectResponse
import com.bralador.bralador.network.request.ActionUser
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
import com.bralador.bralador.ui.aggregated_architecture.profile.utils.UserProfileDetails
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit contract for user endpoints. Several endpoints appear in more than one call style
 * (WCall, Rx Single/Completable, suspend) so each caller can use the one it needs.
 */
interface UserService {

    /**
     * Each room id is sent as a repeated roomIds[] query parameter. The result maps room id to
     * count.
     */
    @GET("/api/user/chat/onlineUsersCount")
    suspend fun getOnlineUsersCountPerRoom(@Query("roomIds[]") chatRoomIds: List<String>):
            Map<String, Int>

    @GET("/api/user/me")
    fun me(): WCall<User>

    @GET("/api/user/me")
    suspend fun meAsync(): User

    @GET("/api/user/loggedIn")
    fun loggedInUsers(): WCall<List<LoggedInUser>>

    /**
     * no-cache makes the HTTP cache revalidate, so user data is never served stale from the cache.
     */
    @Headers("Cache-Control:no-cache")
    @GET("/api/user")
    suspend fun getUsersByIdsAsync(@Query("ids[]") ids: List<String>): List<User>

    @Headers("Cache-Control:no-cache")
    @GET("/api/user")
    fun getUsersByIds(@Query("ids[]") ids: List<String>): WCall<List<User>>

    /**
     * The parameter is named ids but is sent as slugs[], so callers pass slugs here.
     */
    @Headers("Cache-Control:no-cache")
    @GET("/api/user")
    fun getUsersBySlugs(@Query("slugs[]") ids: List<String>): WCall<List<User>>

    /**
     * Many methods PUT /api/user/me with different bodies. The body type decides which fields are
     * sent, and each returns the resulting User.
     */
    @PUT("/api/user/me")
    fun updateMyBioSingle(
            @Body bio: MyBioRequestBody):
            Single<User>

    /**
     * Void means no response body is read.
     */
    @POST("/api/user/viewedProfile/{userId}")
    fun viewedUserProfile(@Path(value = "userId") userId: String): WCall<Void>

    @GET("/api/chatMessage/userReactionsCount")
    fun getReactionsSingle(@Query("userId") userId: String): Single<UserReactionsResponse>

    @GET("/api/user/similarityInfo")
    fun getSimilarityInfo(@Query("userIds[]") ids: List<String>):
            WCall<List<SimilarityUser>>

    /**
     * Paged with startIndex and count.
     */
    @GET("/api/user/chat/{roomId}/members")
    suspend fun getMembersInRoom(@Path(value = "roomId") roomId: String,
                                 @Query("startIndex") startIndex: Int,
                                 @Query("count") count: Int): UsersMetaData

    @GET("/api/user/userConnections")
    fun getUserConnections(@Query("userId") userId: String,
                           @Query("startIndex") startIndex: Int,
                           @Query("count") count: Int): WCall<UsersMetaData>

    /**
     * Returning Response means HTTP error statuses come back to the caller instead of being
     * thrown.
     */
    @POST("/api/user/{userId}/reportUser")
    suspend fun reportUserAsync(@Path("userId") userId: String): Response<Any>

    @POST("/api/user/{userId}/reportUser")
    fun reportUser(@Path("userId") userId: String): WCall<Void>

    @POST("/api/user/{userId}/reportUser")
    fun reportUserCompletable(@Path("userId") userId: String): Completable

    @POST("/api/user/{userId}/blockUser")
    fun blockUserSingle(@Path("userId") userId: String): Single<User>

    @POST("/api/user/{userId}/blockUser")
    suspend fun blockUserAsync(@Path("userId") userId: String): User

    /**
     * The same path with DELETE undoes the block.
     */
    @DELETE("/api/user/{userId}/blockUser")
    suspend fun unBlockUserAsync(@Path("userId") userId: String): User

    @POST("/api/user/{userId}/blockUser")
    fun blockUser(@Path("userId") userId: String): WCall<User>

    @PUT("/api/user/me")
    fun updateMyAnswersSingle(@Body answers: MyAnswerRequestBody):
            Single<User>

    @PUT("/api/user/me")
    suspend fun updateMyBasicDetailsSingle(@Body basicDetails: MyBasicDetailsBody): User

    @PUT("/api/user/me")
    fun updateMyDetails(@Body userProfileDetails: UserProfileDetails):
            WCall<User>

    @POST("/api/user/{userId}/connect")
    fun connectWithUser(@Path("userId") userId: String):
            WCall<UserConnectResponse>

    @POST("/api/user/{userId}/connect")
    suspend fun connectWithUserAsync(@Path("userId") userId: String): UserConnectResponse

    @POST("/api/user/{userId}/flagUser")
    suspend fun flagUser(@Path("userId") userId: String): User

    /**
     * DELETE on the same path removes the flag.
     */
    @DELETE("/api/user/{userId}/flagUser")
    suspend fun unflagUser(@Path("userId") userId: String): User

    @POST("/api/user/banUser")
    fun banUserSingle(@Body userId: ActionUser): Single<User>

    @POST("/api/user/suspendUser")
    fun suspendUserSingle(@Body userId: ActionUser): Single<User>

    @HTTP(method = "DELETE", path = "/api/user/banUser", hasBody = true)
    fun unBanUserSingle(@Body userId: ActionUser): Single<User>

    @HTTP(method = "DELETE", path = "/api/user/suspendUser", hasBody = true)
    fun unSuspendUserSingle(@Body userId: ActionUser): Single<User>

    @PUT("/api/user/me")
    suspend fun updateMyHelperIntroductionAsync(@Body helperIntroduction: MyHelperIntroRequestBody): User

    @PUT("/api/user/me")
    suspend fun updateMyZipCodeAsync(@Body helperIntroduction: MyZipCodeRequest): User

    @GET("/api/userReview/reviewOptions")
    suspend fun getReviewOptions(@Query("userId") otherUserId: String, @Query("roomId") roomId: String): HelperRateResponse

    /**
     * Without a leading slash, this path resolves relative to the base URL's path rather than the
     * host root, unlike the other endpoints here.
     */
    @POST("api/userReview")
    suspend fun postRateReview(@Body rateReview: RateReview): RateReviewResponse

    @POST("api/userReview/addPromptDismissed")
    suspend fun postDismissed(@Body rateDismiss: RateDismiss): Any

    @PUT("/api/user/me")
    suspend fun updateMyLocationInfo(@Body locationInfoRequest: MyLocationInfoUpdateRequest): User

    @PUT("/api/user/me")
    suspend fun updateMyDateOfBirthInfo(@Body request: MyBirthDateUpdateRequest): User

    @PUT("/api/user/me")
    suspend fun updateMyCollegeInfo(@Body request: MyCollegeUpdateRequest): User

    /**
     * Unit body, with error statuses returned in Response rather than thrown.
     */
    @PUT("/api/user/contactMe")
    suspend fun putContactMe(@Body request: ContactMeData): Response<Unit>

    @POST("/api/user/watchList")
    suspend fun watchList(@Body request: WatchlistRequest): User

    /**
     * Same reason as unBanUserSingle: a DELETE that needs a body.
     */
    @HTTP(method = "DELETE", path = "/api/user/watchList", hasBody = true)
    suspend fun unwatchList(@Body request: WatchlistRequest): User

    @GET("/api/user/chatMessage/{messageId}/reactions")
    fun getReactingUsers(
        @Path(value = "messageId") messageId: String,
        @Query("startIndex") startIndex: Int,
        @Query("count") count: Int
    ): WCall<ReactionsUsersMetaData>
}
