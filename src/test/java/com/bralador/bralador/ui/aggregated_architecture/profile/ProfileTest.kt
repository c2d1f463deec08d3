package com.bralador.bralador.ui.aggregated_architecture.profile

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.CollegeSelectionActivity
import com.bralador.bralador.ui.aggregated_architecture.location.selection.CountryInfoViewHolder
import com.bralador.bralador.ui.aggregated_architecture.location.selection.CountrySelectionActivity
import androidx.test.core.app.ApplicationProvider
import app.analytics.catalog.AnalyticsEvents
import com.bralador.bralador.R
import com.bralador.bralador.core.logger.LoggerImpl
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.di.koin.modulesList
import com.bralador.bralador.managers.PreferencesManager
import com.bralador.bralador.managers.logger.CrashlyticsCustomLogger
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import android.content.Intent
import android.view.ViewGroup
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.activities.ConnectionsActivity
import com.bralador.bralador.activities.FeedbacksActivity
import com.bralador.bralador.activities.SuggestedConnectionsFullScreenActivity
import com.bralador.bralador.activities.ViewedYourProfileActivity
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.ui.aggregated_architecture.profile.my.MyProfileFragment
import com.bralador.stubs.StubTokens
import com.bralador.stubs.server.StubServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Profiles against the stub backend, signed in as Ana, her profile tab hosted as the main screen
 * hosts it (the tab itself from the signed-in start: MyProfileTabTest): the location, college and
 * about-me rows save what she picks or types; connections, viewers of her profile, reviews and
 * suggested connections are listed as the server holds them.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun setUp() {
        server.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        SharedPrefsUtils(app, LoggerImpl(CrashlyticsCustomLogger())).setCustomBaseUrl(server.baseUrl() + "/")
        stopKoin() // the Application has started its own container
        startKoin {
            androidContext(app)
            @Suppress("UNCHECKED_CAST")
            modules((AnalyticsEvents.allEvents as List<Module>) + modulesList)
        }
        // Signed in as the app does after its login: the server's token stored, my user loaded.
        token = signIn("ana-1", "Ana")
        KoinPlatform.getKoin().get<PreferencesManager>().onAuthTokenUpdated(token)
    }

    @After
    fun tearDown() {
        KoinPlatform.getKoin().getOrNull<BraladorDb>()?.close()
        stopKoin()
        server.stop()
    }

    /** A user's app token, as the server hands it out for the sign-in stand-in's ID token. */
    private fun signIn(id: String, name: String): String {
        val idToken = JsonObject().apply { addProperty("sub", id); addProperty("name", name) }
        return call("POST", "/api/auth/authenticate", """{"idToken":"${StubTokens.sign(idToken)}"}""", null)
            .get("token").asString
    }

    private fun call(method: String, path: String, body: String? = null, as_: String? = token): JsonObject =
        JsonParser.parseString(send(method, path, body, as_)).let { if (it.isJsonObject) it.asJsonObject else JsonObject().apply { add("list", it) } }

    private fun send(method: String, path: String, body: String?, as_: String?): String {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        if (as_ != null) connection.setRequestProperty("Authorization", "Bearer $as_")
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return stream.bufferedReader().readText()
    }

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** My user as the app loads it after sign-in. */
    private fun loadMyUser() {
        val repo = KoinPlatform.getKoin().get<MyUserRepo>()
        repo.refreshMyUser()
        runUntil { repo.myUser.value != null }
    }

    private fun openProfileTab(): Activity {
        loadMyUser()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyProfileFragment()).commitNow()
        return host
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theLocationRowPicksACountryThatIsSavedAndShown() {
        val host = openProfileTab()
        runUntil { host.text(R.id.fp_user_nick_name) == "Ana" }

        host.findViewById<View>(R.id.pamlLocationLayout).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CountrySelectionActivity::class.java.name, started.component?.className)
        val selection = Robolectric.buildActivity(CountrySelectionActivity::class.java, started).setup().get()
        val list = selection.findViewById<RecyclerView>(R.id.scfRecyclerView)
        // Rows fill the screen: each one is looked for where the list scrolls it into view.
        fun row(): CountryInfoViewHolder? = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (list.findViewHolderForAdapterPosition(position) as? CountryInfoViewHolder)?.takeIf { it.countryInfo.code == "GB" }
        }
        runUntil { row() != null }
        row()!!.itemView.performClick()
        runUntil { selection.isFinishing }

        assertTrue(selection.isFinishing)
        assertEquals("GB", call("GET", "/api/user/me").getAsJsonObject("locationInfo").getAsJsonObject("country").get("code").asString)
        runUntil { host.text(R.id.pamlLocationTitleTv).contains("United Kingdom") }
        assertTrue(host.text(R.id.pamlLocationTitleTv).contains("United Kingdom"))
    }

    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    /** The first row that matches, scrolled into view and laid out (a row may fill the screen). */
    private fun RecyclerView.row(matches: (View) -> Boolean): View? = (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)?.itemView?.takeIf(matches)
    }

    private fun RecyclerView.texts(): List<String> {
        val texts = mutableListOf<String>()
        row { texts.addAll(it.texts()); false }
        return texts
    }

    @Test
    fun connectionsListTheUsersConnectionsAndConnectFromARow() {
        server.profiles().addUser("bo-1", "Bo")
        server.profiles().addUser("cy-1", "Cy")
        server.profiles().connect("bo-1", "cy-1")
        server.profiles().connect("bo-1", "ana-1")
        loadMyUser()

        // As the router opens Bo's connections.
        val intent = Intent(app, ConnectionsActivity::class.java).putExtra("userid", "bo-1")
        val screen = Robolectric.buildActivity(ConnectionsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        runUntil { "Cy" in list.texts() }
        assertEquals(listOf("Cy"), list.texts().filter { it == "Cy" || it == "Ana" })

        list.row { "Cy" in it.texts() }!!.findViewById<View>(R.id.messageButton).performClick()
        runUntil { call("GET", "/api/user?ids[]=cy-1").getAsJsonArray("list")[0].asJsonObject.get("connectionStatus").asString == "APPROVED" }
        assertEquals("APPROVED", call("GET", "/api/user?ids[]=cy-1").getAsJsonArray("list")[0].asJsonObject.get("connectionStatus").asString)
    }

    @Test
    fun viewersOfMyProfileAreListedWithTheirConnectionAsTheServerHoldsIt() {
        server.profiles().addUser("bo-1", "Bo")
        server.profiles().connect("bo-1", "ana-1")
        // Bo opens Ana's profile: the app reports the view.
        call("POST", "/api/user/viewedProfile/ana-1", null, signIn("bo-1", "Bo"))
        assertEquals(setOf("bo-1"), server.profiles().viewersOf("ana-1"))
        loadMyUser()

        // As the router opens it from the notification's users.
        val intent = Intent(app, ViewedYourProfileActivity::class.java)
            .putExtra("users", arrayListOf(User(id = "bo-1", fullName = "Bo")))
        val screen = Robolectric.buildActivity(ViewedYourProfileActivity::class.java, intent).setup().get()
        val button = { screen.recyclerView.row { true }!!.findViewById<View>(R.id.messageButton) }
        // Refreshed from the server: connected, so the row offers a message instead of connect.
        runUntil { button().isActivated }

        assertTrue("Bo" in screen.recyclerView.texts())
        assertTrue(button().isActivated)
    }

    @Test
    fun reviewsOfAUserShowTheGoodOnes() {
        server.profiles().addUser("bo-1", "Bo")
        val bo = signIn("bo-1", "Bo")
        call("POST", "/api/userReview", """{"userId":"ana-1","reviewType":"STANDARD_REVIEW","rating":5,"isAnonymous":false,"review":"Kind and helpful"}""", bo)
        assertEquals(false, call("POST", "/api/userReview", """{"userId":"ana-1","reviewType":"STANDARD_REVIEW","rating":6,"isAnonymous":false,"review":"x"}""", bo).get("success").asBoolean)
        server.profiles().addUser("cy-1", "Cy")
        call("POST", "/api/userReview", """{"userId":"ana-1","reviewType":"STANDARD_REVIEW","rating":2,"isAnonymous":false,"review":"Too slow"}""", signIn("cy-1", "Cy"))

        val intent = Intent(app, FeedbacksActivity::class.java).putExtra(FeedbacksActivity.USER_ID, "ana-1")
        val screen = Robolectric.buildActivity(FeedbacksActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.feedbacksRecyclerView)
        runUntil { "Kind and helpful" in list.texts() }

        assertTrue("Kind and helpful" in list.texts())
        assertFalse("Too slow" in list.texts())
    }

    @Test
    fun suggestedConnectionsLeaveOutConnectionsAndConnectFromASuggestion() {
        server.profiles().addUser("bo-1", "Bo")
        server.profiles().addUser("cy-1", "Cy")
        server.profiles().connect("ana-1", "cy-1")
        loadMyUser()

        // As the community join flow opens it.
        val intent = Intent(app, SuggestedConnectionsFullScreenActivity::class.java)
            .putExtra("type", SuggestionsServerModel.Type.JOIN_GROUP).putExtra("life_challenge_id", "lc-1")
        val screen = Robolectric.buildActivity(SuggestedConnectionsFullScreenActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.scfsRecyclerView)
        runUntil { list.texts().any { "Bo" in it } }
        assertFalse(list.texts().any { "Cy" in it })

        // The list redraws as suggestions are reported viewed: Bo's row as it shows now.
        fun row() = list.row { it.findViewById<TextView>(R.id.userNameTv)?.text?.contains("Bo") == true }
        runUntil { row() != null }
        row()!!.findViewById<View>(R.id.livscSuggestionActionButton).performClick()
        fun boStatus() = call("GET", "/api/user?ids[]=bo-1").getAsJsonArray("list")[0].asJsonObject.get("connectionStatus").asString
        runUntil { boStatus() == "APPROVED" }
        assertEquals("APPROVED", boStatus())
    }

    @Test
    fun anAboutMeAnswerIsSavedAndShownOnTheProfile() {
        val host = openProfileTab()
        runUntil { host.text(R.id.fp_user_nick_name) == "Ana" }

        host.findViewById<View>(R.id.pamlAboutMemoryLayout).performClick()
        val started = shadowOf(app).nextStartedActivity
        val edit = Robolectric.buildActivity(AboutMeUpdateActivity::class.java, started).setup().get()
        val field = edit.findViewById<TextView>(R.id.aabmuDescriptionEt)
        val save = edit.findViewById<View>(R.id.aabmuSaveTv)
        // Typed once the screen has my user (a later copy of it resets the field); then Save is on.
        runUntil { if (field.text.toString() != "Summers at the lake") field.text = "Summers at the lake"; save.isEnabled }
        save.performClick()
        runUntil { edit.isFinishing }

        assertTrue(edit.isFinishing)
        val answers = call("GET", "/api/user/me").getAsJsonArray("aboutMeAnswers")
        assertEquals("Summers at the lake", answers[0].asJsonObject.get("answer").asString)
        runUntil { host.text(R.id.pamlAboutMemoryDescTv) == "Summers at the lake" }
        assertEquals("Summers at the lake", host.text(R.id.pamlAboutMemoryDescTv))
    }
    @Test
    fun theCollegeRowPicksACollegeThatIsSavedAndShown() {
        val host = openProfileTab()
        runUntil { host.text(R.id.fp_user_nick_name) == "Ana" }

        host.findViewById<View>(R.id.pamlCollegeLayout).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CollegeSelectionActivity::class.java.name, started.component?.className)
        val selection = Robolectric.buildActivity(CollegeSelectionActivity::class.java, started).setup().get()
        selection.findViewById<SearchView>(R.id.scfSearchView).setQuery("Exa", false)
        val list = selection.findViewById<RecyclerView>(R.id.scfRecyclerView)
        fun row() = list.row { "Example College" in it.texts() }
        runUntil { row() != null }
        row()!!.performClick()
        runUntil { selection.findViewById<View>(R.id.scdfSaveBtn) != null }
        selection.findViewById<View>(R.id.scdfSaveBtn).performClick()
        runUntil { selection.isFinishing }

        assertTrue(selection.isFinishing)
        assertEquals("Example College", call("GET", "/api/user/me").getAsJsonObject("universityInfo").get("name").asString)
        runUntil { host.text(R.id.pamlCollegeTitleTv) == "Example College" }
        assertEquals("Example College", host.text(R.id.pamlCollegeTitleTv))
    }
}
