/*
 * Looks up and changes users, keeping StoreManager in step with the server. Lookups check the
 * store first, fetch only what is missing through UserService, and write the fetched users back.
 * Moderation calls (block, suspend, ban, flag, watchlist) send the request and then store the user
 * the server returns. Report, reaction, review and room-member calls pass straight through without
 * touching the store. Two PusherManager streams, subscribed once at construction, change the
 * connectionStatus of a user who is already stored.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.server.buddyprogram.BuddyProgramService
import com.bralador.bralador.managers.server.buddyprogram.HelperDto
import com.bralador.bralador.managers.server.chat.models.metadata.UsersMetaData
import com.bralador.bralador.managers.server.users.models.HelperRateResponse
import com.bralador.bralador.managers.server.users.models.RateDismiss
import com.bralador.bralador.managers.server.users.models.RateReview
import com.bralador.bralador.managers.server.users.models.RateReviewResponse
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectResponse
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus
import com.bralador.bralador.network.request.ActionUser
import com.bralador.bralador.network.request.WatchlistRequest
import com.bralador.bralador.network.response.Review
import com.bralador.bralador.network.response.UserReactionsResponse
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.TimedCache
import com.bralador.bralador.utils.getChatRoomByUserIdAsync

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

class UsersRepoImpl(
  val storeManager: StoreManager,
  val usersService: UserService,
  private val buddyProgramService: BuddyProgramService,
  private val pusherManager: PusherManager
): UsersRepo {

  /**
   * Shared by every userFeedbacks call and keyed by user id; a list is reused for as long as get
   * keeps returning it.
   */
  private val userFeedbacksCache = TimedCache<String, List<Review>>(30, 5000)

  /**
   * Both push subscriptions start as soon as the repo is built, so each instance listens from
   * construction onward.
   */
  init {
    subscribeToConnectionAccepted()
    subscribeToNewConnectionRequest()
  }

  private fun subscribeToNewConnectionRequest() {
    // distinctUntilChanged drops a request event equal to the one just before it, so a repeated
    // push does not rewrite the user. The filter discards events while MainNavActivity.isForeground is
    // false, and those events are not replayed later.
    pusherManager.incomingMessageRequests
        .distinctUntilChanged()
        .filter {
          MainNavActivity.isForeground
        }
        .subscribeBy(
            onNext = {
              val user = storeManager.getUserById(it.requestingUserId)
              user?.let {
                // connectionStatus holds a String, so the enum is stored by its name.
                it.connectionStatus = UserConnectionStatus.PENDING_OWN.name
                updateUser(it)
              }
            }
        )
  }

  private fun subscribeToConnectionAccepted() {
    // Unlike the request stream, this stream has neither a foreground filter nor a dedupe, so
    // every accepted notification updates the stored user if one exists.
    pusherManager.privateNotificationsConnectionAccepted
        .subscribe { privateNotification ->
          storeManager.getUserById(privateNotification.payload.acceptingUserId)?.let {
            it.connectionStatus = UserConnectionStatus.APPROVED.name
            updateUser(it)
          }
        }
  }


  /**
   * Returns a map keyed by user id, so duplicate input ids collapse into one entry. Example: ids
   * [a, b, a] with only a stored gives one server call for [b] and the result {a, b}. An id that
   * neither the store nor the server knows is simply absent from the map.
   */
  override suspend fun usersByIds(userIds: List<String>): Map<String, User> {
    return withContext(Dispatchers.IO) {
      val users = mutableSetOf<User>()
      val missingUserIds = mutableSetOf<String>()
      // Split ids into users already in the store and ids to fetch from the server
      withContext(Dispatchers.Default) {
        userIds.forEach { id ->
          val user = storeManager.getUserById(id)
          user?.let {
            users.add(user)
          } ?: run {
            missingUserIds.add(id)
          }
        }
      }
      if (missingUserIds.isNotEmpty()) {
        // All missing ids go to the server in one batch, and the results are stored before they
        // are merged into the result.
        val missingUsers = usersService.getUsersByIdsAsync(missingUserIds.toList())
        storeManager.addUsers(missingUsers)
        users.addAll(missingUsers)
      }

      users.map { it.id to it }.toMap()
    }
  }

  /**
   * With forceRefresh set, the store is skipped and the server copy replaces it. The code reads
   * index 0 of the reply, so an empty reply throws IndexOutOfBoundsException here, unlike in
   * validateUserById.
   */
  override suspend fun userById(id: String, forceRefresh: Boolean): User {
    return withContext(Dispatchers.IO) {
      if (!forceRefresh) {
        val user = storeManager.getUserById(id)
        user?.let { return@withContext user }
      }
      val missingUser = usersService.getUsersByIdsAsync(listOf(id))[0]
      storeManager.addUser(missingUser)
      missingUser
    }
  }

  /**
   * Returns null instead of throwing when neither the store nor the server knows the id.
   */
  override suspend fun validateUserById(id: String): User? {
    return withContext(Dispatchers.IO) {
      val user = storeManager.getUserById(id)
      user?.let { return@withContext user }
      val missingUsers = usersService.getUsersByIdsAsync(listOf(id))
      if (missingUsers.isEmpty()) {
        null
      } else {
        storeManager.addUser(missingUsers[0])
        missingUsers[0]
      }
    }
  }

  override fun userReactionsSingle(userId: String): Single<UserReactionsResponse> {
    return usersService.getReactionsSingle(userId)
  }

  /**
   * Example: the first call for "u1" asks BuddyProgramService and caches the reviews, and a repeat
   * call while the entry is live returns the same list with no network call.
   */
  override suspend fun userFeedbacks(userId: String): List<Review> {
    return withContext(Dispatchers.IO) {
      val cache = userFeedbacksCache.get(userId)
      cache?.let {
        return@withContext it
      } ?: run {
        val cnt = buddyProgramService.getFeedbacksForUser(userId).reviews
        userFeedbacksCache.put(userId, cnt)
        cnt
      }
    }
  }


  /**
   * Runs in order: connect on the server, load the chat room for the returned user, store that
   * user, then subscribe to the new room id so pushes for the conversation arrive.
   */
  override suspend fun connectWithUser(userId: String): UserConnectResponse {
    return withContext(Dispatchers.IO) {
      val res = usersService.connectWithUserAsync(userId)
      storeManager.getChatRoomByUserIdAsync(res.user.id)
      storeManager.addUser(res.user)
      pusherManager.subscribeToMyConversations(listOf(res.roomId))
      res
    }
  }

  /**
   * The store is written only on success; an error reaches the subscriber and leaves the store
   * unchanged.
   */
  override fun blockUser(userId: String): Single<User> {
    return usersService
        .blockUserSingle(userId)
        .doOnSuccess {
          storeManager.addUser(it)
        }
  }

  override suspend fun blockUserAsync(userId: String): User {
    return withContext(Dispatchers.IO) {
      val res = usersService.blockUserAsync(userId)
      storeManager.addUser(res)
      res
    }
  }

  override suspend fun unBlockUserAsync(userId: String): User {
    return withContext(Dispatchers.IO) {
      val res = usersService.unBlockUserAsync(userId)
      storeManager.addUser(res)
      res
    }
  }

  /**
   * Reporting never updates the store; the caller only learns whether the request finished.
   */
  override fun reportUser(userId: String): Completable {
    return usersService.reportUserCompletable(userId)
  }

  override suspend fun reportUserAsync(userId: String): Response<Any> {
    return withContext(Dispatchers.IO) {
      usersService.reportUserAsync(userId)
    }
  }


  /**
   * The Rx moderation calls store the returned user in doOnSuccess, so the store sees it before
   * the subscriber does.
   */
  override fun suspendUser(userId: String): Single<User> {
    return usersService
        .suspendUserSingle(ActionUser(userId))
        .doOnSuccess {
          updateUser(it)
        }
  }

  override fun banUser(userId: String): Single<User> {
    return usersService
        .banUserSingle(ActionUser(userId))
        .doOnSuccess {
          updateUser(it)
        }
  }

  override fun unSuspendUser(userId: String): Single<User> {
    return usersService
        .unSuspendUserSingle(ActionUser(userId))
        .doOnSuccess {
          updateUser(it)
        }
  }

  override fun unBanUser(userId: String): Single<User> {
    return usersService
        .unBanUserSingle(ActionUser(userId))
        .doOnSuccess {
          updateUser(it)
        }
  }

  /**
   * The single write path for users returned by moderation calls and push events.
   */
  private fun updateUser(
    newUser: User
  ) {
    storeManager.addUser(newUser)
  }

  override suspend fun unflagUser(id: String): User {
    // There is no withContext here, so this and the flag and watchlist calls below run on the
    // caller's dispatcher.
    val res = usersService.unflagUser(id)
    updateUser(res)
    return res
  }

  override suspend fun flagUser(id: String): User {
    val res = usersService.flagUser(id)
    updateUser(res)
    return res
  }

  override suspend fun addToWatchlist(id: String): User {
    val res = usersService.watchList(WatchlistRequest(id))
    updateUser(res)
    return res
  }

  override suspend fun removeFromWatchlist(id: String): User {
    val res = usersService.unwatchList(WatchlistRequest(id))
    updateUser(res)
    return res
  }

  /**
   * Reports the HTTP outcome as a Boolean, so an error status gives false instead of an exception,
   * and the store is not changed.
   */
  override suspend fun makeHelper(userId: String): Boolean {
    return withContext(Dispatchers.IO) {
      buddyProgramService.makeHelper(HelperDto(userId)).isSuccessful
    }
  }

  override suspend fun removeHelper(userId: String): Boolean {
    return withContext(Dispatchers.IO) {
      buddyProgramService.removeHelper(HelperDto(userId)).isSuccessful
    }
  }

  /**
   * offset and limit pass to the server unchanged for paging.
   */
  override suspend fun getMembersInRoom(roomId: String, offset: Int, limit: Int
  ): UsersMetaData {
    return withContext(Dispatchers.IO) {
      usersService.getMembersInRoom(roomId, offset, limit)
    }
  }

  override suspend fun getReviewOptions(otherUserId: String, roomId: String): HelperRateResponse {
    return withContext(Dispatchers.IO) {
      usersService.getReviewOptions(otherUserId, roomId)
    }
  }

  override suspend fun postDismissed(rateDismiss: RateDismiss): Any {
    return withContext(Dispatchers.IO) {
      usersService.postDismissed(rateDismiss)
    }
  }

  override suspend fun postRateReview(rateReview: RateReview): RateReviewResponse {
    return withContext(Dispatchers.IO) {
      usersService.postRateReview(rateReview)
    }
  }

}
