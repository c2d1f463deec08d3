package app.chat6

import adapters.CollectorAdapter
import app.chat2.ChatManager
import app.dispatch4.DatabaseHolder
import app.feature.LruTimedCache
import com.bralador.bralador.communication.stable.ChannelClient
import com.bralador.bralador.communication.stable.StableChannel
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.request.WatchlistRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.LogFacade

/**
 * Adds users to and removes them from the watchlist, flags and unflags them,
 * and caches each returned user.
 */
class UserWatchlistRepository(
    val session: ChatManager,
    val userService: com.bralador.bralador.network.service.UserService,
    private val userStore: buddy.BuddyProgramService,
    val configSource: ChannelClient,
    private val tracker: DatabaseHolder,
    private val logger: LogFacade,
) : WatchlistRepository {

    private val flagRateLimiter = LruTimedCache<String, Int>(30, 5000L)

    private val removeRateLimiter = LruTimedCache<String, Int>(2, 120000L)

    init {
        // Collects the channel's flows for the lifetime of this repository.
        val scope = MainScope()
        // MainScope uses a SupervisorJob, so one failing collector does not cancel the other two.
        // Each launch passes the same index (0, 1, 2) to its handler and its collector.
        scope.launch(WatchlistLaunchHandler(this, 0)) {
            (configSource as StableChannel).connectionFlow
                .collect(WatchlistEventCollector(this@UserWatchlistRepository, 0))
        }

        scope.launch(WatchlistLaunchHandler(this, 1)) {
            // This is the only stream collected through CollectorAdapter.
            `as`.z0_2.m((configSource as StableChannel).sharedEventFlow)
                .collect(CollectorAdapter(WatchlistEventCollector(this@UserWatchlistRepository, 1), 18))
        }

        scope.launch(WatchlistLaunchHandler(this, 2)) {
            (configSource as StableChannel).sendStream
                .collect(WatchlistEventCollector(this@UserWatchlistRepository, 2))
        }
    }

    /**
     * Adds a user to the watchlist and caches the returned user.
     */
    suspend fun loadWatchlistUser(userId: String): User {
        // The user is cached only after the call returns. An exception leaves the session cache
        // untouched.
        val user = userService.addToWatchlist(WatchlistRequest(userId))
        cacheUser(user)
        return user
    }

    /**
     * Flags a user and caches the returned user.
     */
    suspend fun loadUserByName(userId: String): User {
        // The server's returned user, not a local edit, is what gets cached.
        val user = userService.flagUser(userId)
        cacheUser(user)
        return user
    }

    /**
     * Removes a user from the watchlist and caches the returned user.
     */
    suspend fun loadWatchlistUserRemote(userId: String): User {
        val user = userService.removeFromWatchlist(WatchlistRequest(userId))
        cacheUser(user)
        return user
    }

    /**
     * Removes the flag from a user and caches the returned user.
     */
    suspend fun loadUserFromServer(userId: String): User {
        val user = userService.unflagUser(userId)
        cacheUser(user)
        return user
    }

    /**
     * All four watchlist and flag calls route their result through here into the session cache.
     */
    fun cacheUser(user: User) {
        session.cacheUser(user)
    }
}
