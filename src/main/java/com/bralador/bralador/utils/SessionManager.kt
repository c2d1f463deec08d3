/*
 * Ties app-wide cached data to foreground/background transitions and to login state. On
 * construction it registers with the EventBus and starts collecting the foreground state stream on
 * a background scope. A Background state stamps the current time, and a later Foreground state
 * compares that stamp against a 15-minute threshold. When the gap is longer and an activity is in
 * front, it clears the injected repositories and the chat manager on the UI thread and launches
 * the splash screen. sessionStart and onLoggedOut clear the same caches directly, and sessionStart
 * also resets the stamp so the next foreground event is not measured.
 */
@file:JvmName("SessionManagerKt")

package com.bralador.bralador.utils

import com.bralador.bralador.activities.SplashScreenActivity
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.foreground.ForegroundStateService
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.managers.server.interfaces.LoginListener
import com.bralador.bralador.repositories.ClientPopupsRepo
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Gap in whole minutes that must be exceeded, not just reached, before a return from background
 * restarts the app.
 */
internal const val RESTART_APP_TIME_INTERVAL_MINUTES = 15

/**
 * Sentinel for dateTimeWentBackground meaning no background time is recorded; a foreground event
 * seen while it holds this value is not measured.
 */
internal const val SESSION_INITIATE_TIME = 0L

class SessionManager(
    private val appForegroundStream: ForegroundStateService,
    private val logger: Logger,
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val userJourneyRepo: UserJourneyRepo,
    private val chatManager: ChatManager,
    private val mentorsSessionsRepo: MentorsSessionsRepo,
    private val myCommunitiesRepo: MyCommunitiesRepo,
    private val socialFeedRepo: SocialFeedRepo,
    private val helpersFeedRepo: HelpersFeedRepo,
    private val popupsRepo: ClientPopupsRepo,
) : LoginListener {

    private val logTag = "SessionManager"
    /**
     * Epoch milliseconds of the last Background event, or SESSION_INITIATE_TIME; written both from
     * the collector coroutine and from the UI thread.
     */
    private var dateTimeWentBackground = SESSION_INITIATE_TIME

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; the scope is not cancelled
     * anywhere in this class.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    init {
        EventBus.getInstance().register(this)

        // Only logs; if the flow or a handler throws, this collection ends and later state changes
        // are no longer tracked.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to listen to foreground state", exception)
        }

        scope.launch(errorHandler) {
            appForegroundStream.foregroundState.collect { state ->
                when (state) {
                    // Init is not a transition, so it only logs and leaves the stored time
                    // untouched.
                    ForegroundStateService.ForegroundState.Init ->
                        logger.d(logTag, "foreground state ForegroundState.Init")
                    ForegroundStateService.ForegroundState.Foreground ->
                        onAppBecameForeground()
                    ForegroundStateService.ForegroundState.Background ->
                        onAppBecameBackground()
                }
            }
        }
    }

    fun sessionStart() {
        logger.d(logTag, "sessionStart")
        dateTimeWentBackground = SESSION_INITIATE_TIME
        clearCachedData()
    }

    override fun onLoggedOut() {
        clearCachedData()
    }

    private fun clearCachedData() {
        lifeChallengeRepo.onCleared()
        userJourneyRepo.onCleared()
        chatManager.onCleared()
        mentorsSessionsRepo.onCleared()
        myCommunitiesRepo.clear()
        socialFeedRepo.onCleared()
        helpersFeedRepo.onCleared()
        popupsRepo.onCleared()
    }

    fun onAppBecameForeground() {
        logger.d(logTag, "foreground state ForegroundState.Foreground")

        val main = appForegroundStream.currentForegroundActivity
        // With no activity in front there is nothing to restart from, so the stored background
        // time is kept as it is.
        if (main != null) {
            // Skips measuring after sessionStart or a restart, and before any Background event has
            // been seen.
            if (dateTimeWentBackground != SESSION_INITIATE_TIME) {
                val nowDate = Date(System.currentTimeMillis())
                // Integer division truncates: a gap of 960000 ms gives 16 and triggers the
                // restart, while 15 min 59 s gives 15 and does not.
                val diffMinutes = (nowDate.time - dateTimeWentBackground) / 1000 / 60

                // Restart from the splash screen after a long stay in background
                if (diffMinutes > RESTART_APP_TIME_INTERVAL_MINUTES) {
                    logger.i(logTag, "App was in background more than $diffMinutes minutes")
                    // The collector runs on Dispatchers.Default, so the reset and the activity
                    // launch are handed to the activity's UI thread.
                    main.runOnUiThread {
                        dateTimeWentBackground = SESSION_INITIATE_TIME
                        clearCachedData()
                        main.startActivity(SplashScreenActivity.createIntent(main))
                    }
                }
                dateTimeWentBackground = nowDate.time
            }
        }
    }

    fun onAppBecameBackground() {
        logger.d(logTag, "foreground state ForegroundState.Background")

        val nowDate = Date(System.currentTimeMillis())
        dateTimeWentBackground = nowDate.time
    }
}
