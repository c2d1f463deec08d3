/*
 * Declares the user operations the app needs: loading users, reporting, blocking, flagging,
 * suspending, banning, helper status, watchlists, reviews and room membership. Most calls are
 * suspend functions. Some also come as RxJava `Single` or `Completable` variants, and report and
 * block exist in both styles. Many mutations return the updated `User`.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.chat.models.metadata.UsersMetaData
import com.bralador.bralador.managers.server.users.models.HelperRateResponse
import com.bralador.bralador.managers.server.users.models.RateDismiss
import com.bralador.bralador.managers.server.users.models.RateReview
import com.bralador.bralador.managers.server.users.models.RateReviewResponse
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectResponse
import com.bralador.bralador.network.response.Review
import com.bralador.bralador.network.response.UserReactionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response

interface UsersRepo {

    /**
     * `forceRefresh` defaults to false, letting implementations answer without a new fetch unless
     * asked.
     */
    suspend fun userById(id: String, forceRefresh: Boolean = false): User

    /**
     * Unlike `userById`, the return type allows null, so callers must handle a missing user.
     */
    suspend fun validateUserById(id: String): User?

    suspend fun usersByIds(userIds: List<String>): Map<String, User>


    suspend fun getReviewOptions(otherUserId: String, roomId: String): HelperRateResponse

    suspend fun connectWithUser(userId: String): UserConnectResponse

    /**
     * Rx counterpart of `reportUserAsync`, which returns the raw Retrofit `Response` instead.
     */
    fun reportUser(userId: String): Completable

    suspend fun reportUserAsync(userId: String): Response<Any>

    /**
     * Rx form of `blockUserAsync`; both yield the resulting `User`.
     */
    fun blockUser(userId: String): Single<User>

    suspend fun blockUserAsync(userId: String): User

    suspend fun unBlockUserAsync(userId: String): User

    suspend fun flagUser(id: String): User
    suspend fun unflagUser(id: String): User
    fun userReactionsSingle(userId: String): Single<UserReactionsResponse>

    suspend fun userFeedbacks(userId: String): List<Review>

    fun unSuspendUser(userId: String): Single<User>

    fun suspendUser(userId: String): Single<User>

    fun unBanUser(userId: String): Single<User>

    fun banUser(userId: String): Single<User>


    suspend fun postDismissed(rateDismiss: RateDismiss): Any?
    suspend fun addToWatchlist(id: String): User
    suspend fun removeFromWatchlist(id: String): User
    /**
     * `offset` and `limit` page through the room's members.
     */
    suspend fun getMembersInRoom(roomId: String, offset: Int, limit: Int): UsersMetaData

    suspend fun postRateReview(rateReview: RateReview): RateReviewResponse

    /**
     * Reports the outcome as a Boolean, not as an updated `User`.
     */
    suspend fun makeHelper(userId: String): Boolean
    suspend fun removeHelper(userId: String): Boolean
}
