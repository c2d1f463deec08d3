/*
 * Builds the other-profile view model through the app's Koin container, the way the screen gets
 * it, against a MockWebServer whose dispatcher serves the user endpoints. The dispatcher keeps the
 * other user's connection and watch state in two fields, changes them on block, connect and watch
 * requests, and logs every request line for later checks. setUp points the app's base URL at the
 * server, restarts Koin with the app's modules and sets an auth token, and tearDown closes the
 * database and stops both. Each test opens the profile, calls a view model action, waits with
 * runUntil, and then checks the view model's state and the requests it made.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.core.logger.LoggerImpl
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.di.koin.modulesList
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.logger.CrashlyticsCustomLogger
import androidx.lifecycle.SavedStateHandle
import app.analytics.catalog.SchemaModules
import app.profile.BlockAction
import app.profile.OtherProfileViewModelImpl as ScreenViewModel
import app.profile.OpenChatEvent
import app.profile.MessageActionSignal
import app.profile.UserActionCoroutine
import app.profile.UnwatchAction
import app.profile.WatchAction
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Another user's profile as the app's container builds its view model (viewModelsModule's factory
 * with the user id), against a server that answers the user endpoints.
 */
@RunWith(RobolectricTestRunner::class)
class OtherProfileViewModelImplTest {

    /**
     * The test application; it supplies the content resolver, preferences and Koin context used in
     * setUp.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Holds "METHOD path" for each request; it is filled on the server's thread and read on the
     * test thread, so every access synchronizes on it.
     */
    private val requests = mutableListOf<String>()

    // What the server holds about the other user.
    @Volatile private var status = "NOT_CONNECTED"
    /**
     * Written by the dispatcher on the server's thread and read when it builds responses; a test
     * may set it before opening the profile, as the approved-user test does.
     */
    @Volatile private var watched = false

    /**
     * Builds the other user's JSON from the current status and watched values, so every response
     * reflects the latest action.
     */
    private fun otherUser() =
        """{"id":"u2","fullName":"User u2","connectionStatus":"$status","isInWatchlist":$watched}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val line = "${request.method} ${request.path}"
                synchronized(requests) { requests.add(line) }
                val body = when {
                    // The user query is answered with a one-element array containing u2.
                    line.startsWith("GET /api/user?") -> "[${otherUser()}]"
                    // Block and unblock change status before replying, so the returned user
                    // already shows the new state.
                    line == "POST /api/user/u2/blockUser" -> { status = "BLOCKED"; otherUser() }
                    line == "DELETE /api/user/u2/blockUser" -> { status = "NOT_CONNECTED"; otherUser() }
                    line == "POST /api/user/u2/connect" -> {
                        // Connecting approves the user and returns room-9 as the new chat's id.
                        status = "APPROVED"; """{"user":${otherUser()},"roomId":"room-9"}"""
                    }
                    // The chat room list holds room-9 with u2, which is what a user who is already
                    // connected opens.
                    line.startsWith("GET /api/chatRoom?") -> """[{"id":"room-9","otherUserId":"u2"}]"""
                    line == "POST /api/user/watchList" -> { watched = true; otherUser() }
                    line == "DELETE /api/user/watchList" -> { watched = false; otherUser() }
                    // These lists come back empty so that the profile load can finish; any other
                    // path gets an empty object.
                    line.startsWith("GET /api/life-challenge/summaries") || line.startsWith("GET /api/userJourney") -> "[]"
                    else -> "{}"
                }
                return MockResponse().setBody(body)
            }
        }
        // The server must start before server.url can give the base URL used below.
        server.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Points the app's requests at the mock server.
        SharedPrefsUtils(app, LoggerImpl(CrashlyticsCustomLogger())).setCustomBaseUrl(server.url("/").toString())
        stopKoin() // the Application has started its own container
        startKoin {
            androidContext(app)
            // The container as the Application fills it.
            @Suppress("UNCHECKED_CAST")
            modules((SchemaModules.modules as List<Module>) + modulesList)
        }
        // Gives requests an auth token, as a signed-in session would have.
        KoinPlatform.getKoin().get<PreferencesManager>().onAuthTokenUpdated("token-1")
    }

    @After
    fun tearDown() {
        // getOrNull because a test may end without ever creating the database.
        KoinPlatform.getKoin().getOrNull<BraladorDb>()?.close()
        stopKoin()
        server.shutdown()
    }

    private fun runUntil(done: () -> Boolean) {
        // Waits up to ten seconds, idling the main looper and sleeping 20 ms each round so that
        // network threads can answer; it does not fail by itself, so the assertions that follow
        // report any timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun requested(line: String) = synchronized(requests) { line in requests }

    /** Opens the profile as the screen does and waits until the other user has loaded. */
    private fun openProfile(): OtherProfileViewModelImpl {
        val koin = KoinPlatform.getKoin()
        // parametersOf hands "u2" to the factory as the profile's user id.
        val viewModel: OtherProfileViewModelImpl = koin.get { parametersOf("u2") }
        // The screen observes my user; the mediator loads the profile only while observed.
        viewModel.myUser.observeForever {}
        // Supplying my user lets the mediator go on to load the other user.
        koin.get<MyUserRepo>().updateUser(User(id = "me", fullName = "Me"))
        runUntil { viewModel.otherUser.value != null }
        return viewModel
    }

    @Test
    fun openingAProfileLoadsTheOtherUser() {
        val viewModel = openProfile()
        assertEquals("User u2", viewModel.otherUser.value?.fullName)
        assertEquals(UserConnectionStatus.NOT_CONNECTED, viewModel.otherUser.value?.userConnectionStatus)
    }

    @Test
    fun blockingTurnsTheMessageButtonIntoUnblockAndUnblockingRestoresTheUser() {
        val viewModel = openProfile()

        viewModel.onBlockMenuClick()
        runUntil { viewModel.menuActionStatus.value != null }
        assertEquals(BlockAction(true, "User u2"), viewModel.menuActionStatus.value)
        // The block response set status to BLOCKED, and the view model took that user.
        assertEquals(UserConnectionStatus.BLOCKED, viewModel.otherUser.value?.userConnectionStatus)

        viewModel.onMessageUserClick()
        // For a blocked user, Message leads to the UnBlock state.
        assertEquals(OtherProfileViewModel.ConnectWithUserState.UnBlock, viewModel.connectWithUserState.value)

        viewModel.onMenuUnBlockUserClicked()
        // The user flow's latest replayed value turns Success once the unblock has finished.
        runUntil { viewModel.userFlow.replayCache.lastOrNull() == OtherProfileViewModel.UserState.Success }
        assertEquals(OtherProfileViewModel.UserState.Success, viewModel.userFlow.replayCache.last())
        assertEquals(UserConnectionStatus.NOT_CONNECTED, viewModel.otherUser.value?.userConnectionStatus)
    }

    @Test
    fun messagingAUserNotConnectedConnectsAndOpensTheNewChat() {
        val viewModel = openProfile()

        viewModel.onMessageUserClick()
        runUntil { viewModel.navigation.value != null }

        // A user who is not connected is connected first, and then room-9 from the connect reply
        // is opened.
        assertTrue(requested("POST /api/user/u2/connect"))
        assertEquals(OtherProfileViewModel.NavigationTarget.ShowConversationChat("room-9"), viewModel.navigation.value)
        assertEquals(UserConnectionStatus.APPROVED, viewModel.otherUser.value?.userConnectionStatus)
        assertEquals(OtherProfileViewModel.ConnectWithUserState.Connected, viewModel.connectWithUserState.value)
    }

    @Test
    fun messagingAConnectedUserOpensTheExistingChatWithoutConnecting() {
        // Set before opening, so the user loads as already approved.
        status = "APPROVED"
        val viewModel = openProfile()

        viewModel.onMessageUserClick()
        runUntil { viewModel.navigation.value != null }

        // An approved user's chat is found through the chat room list, and no connect request is
        // sent.
        assertFalse(requested("POST /api/user/u2/connect"))
        assertEquals(OtherProfileViewModel.NavigationTarget.ShowConversationChat("room-9"), viewModel.navigation.value)
        assertEquals(OtherProfileViewModel.ConnectWithUserState.Connected, viewModel.connectWithUserState.value)
    }

    @Test
    fun theWatchListActionAddsAndThenRemovesTheUser() {
        val viewModel = openProfile()

        viewModel.onWatchListUserClick()
        runUntil { viewModel.menuActionStatus.value != null }
        assertEquals(WatchAction(true, "User u2"), viewModel.menuActionStatus.value)
        assertTrue(viewModel.otherUser.value!!.isInWatchlist)

        viewModel.onWatchListUserClick()
        // The second click removes the user, so the test waits for an UnwatchAction rather than
        // any non-null value.
        runUntil { viewModel.menuActionStatus.value is UnwatchAction }
        assertEquals(UnwatchAction(true, "User u2"), viewModel.menuActionStatus.value)
        assertFalse(viewModel.otherUser.value!!.isInWatchlist)
    }

    @Test
    fun theScreensMessageActionConnectsAndOpensTheNewChat() {
        // The screen's own view model, as ViewModelProvider builds it from the launch extras.
        val viewModel = ScreenViewModel(SavedStateHandle(mapOf("USER_ID" to "u2")))
        // Observing the user LiveData starts the load, which also needs my user from the next
        // line.
        viewModel.userLiveData.observeForever {}
        KoinPlatform.getKoin().get<MyUserRepo>().updateUser(User(id = "me", fullName = "Me"))
        runUntil { viewModel.shownUser.value != null }

        // What the message button launches, in the view model's scope, for a user that is not blocked.
        val user = viewModel.shownUser.value!!
        // Runs the message action in the view model's own scope, so its results land on the view
        // model's flows.
        viewModel.viewModelScope.launch { UserActionCoroutine(user, viewModel, null, 4).run() }
        runUntil { viewModel.eventFlow.value != null }

        assertTrue(requested("POST /api/user/u2/connect"))
        // The event opens the room id returned by the connect reply.
        assertEquals("room-9", (viewModel.eventFlow.value as OpenChatEvent).roomId)
        assertEquals(UserConnectionStatus.APPROVED, viewModel.shownUser.value?.userConnectionStatus)
        assertEquals(MessageActionSignal.chatOpened, viewModel.messageActionState.value)
    }
}
