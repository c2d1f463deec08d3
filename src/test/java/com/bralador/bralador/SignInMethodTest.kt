/*
 * Drives two sign-in paths from the launcher against the stub server that the `app` rule supplies:
 * the access code sheet's error view, and a Google sign-in that ends on the settings screen. Each
 * test seeds the server first, because the Welcome screen reads the registration data and the
 * account state from it after launch. The Google test feeds a chosen account back as the picker's
 * result. It then waits for the app to start its next screen and follows the starts until the main
 * screen appears. From there it reaches settings through the profile tab and its menu.
 */
package com.bralador.bralador

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.SettingsActivity
import com.bralador.bralador.config.BraladorApplication
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The Welcome's sign-in methods from the launcher, against the stub server: the access code sheet's
 * support contact, and the signed-in start with a Google account (picked on Google's account picker
 * from the login sheet), whose settings list's first row names the sign-in method that the splash
 * screen stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInMethodTest {

    /**
     * Kotlin puts the annotation on the property's getter so that JUnit finds the rule through a
     * public method.
     */
    @get:Rule
    val app = SignedInStart()

    @Test(timeout = 90_000)
    fun theAccessCodeSheetsErrorViewWritesToTheServersSupportAddress() {
        // Set before launch, so the registration data the Welcome fetches carries the address that
        // the mail intent must hold at the end.
        app.server().auth().registrationConfig().addProperty("email", "help@example.org")
        val welcome = AppStart.startFromLauncher() as AppCompatActivity
        // The registration data is asked for after 4 s without any.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        AppStart.idle()
        SignedInStart.click(welcome, R.id.bt_access_code)
        welcome.supportFragmentManager.findFragmentByTag("AccessCodeBottomSheetFragment")!!.requireView()
            .findViewById<View>(R.id.bt_error_emailLogin).performClick()
        // The support click starts its mail activity through the application, so the intent is
        // read from the application's started-activity queue.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertArrayEquals(arrayOf("help@example.org"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test(timeout = 120_000)
    fun aGoogleAccountsSettingsSayConnectedWithGoogle() {
        val server = app.server()
        server.goals().addLifeChallenge("lc-1", "Parenting")
        val welcome = AppStart.startFromLauncher() as AppCompatActivity
        SignedInStart.click(welcome, R.id.bt_start_login)
        welcome.supportFragmentManager.findFragmentByTag("LoginBottomSheet")!!.requireView().findViewById<View>(R.id.googleLogin).performClick()
        val picker = shadowOf(welcome).nextStartedActivityForResult
        // The picker's start is recorded on the application's queue too, so it is drained here;
        // otherwise the wait below would stop at once on the picker itself.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        shadowOf(welcome).receiveResult(picker.intent, Activity.RESULT_OK, GoogleSignIn.chosenAccount(picker.intent, "gabe@example.com", "Gabe"))
        // Loops until the signed-in app queues its next activity start.
        SignedInStart.runUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // With a journey the account is onboarded, so the launcher opens the main screen.
        server.goals().startJourney(server.auth().userWith("email", "gabe@example.com").get("id").asString, "lc-1")
        var shown: Activity = welcome
        // Each pass follows the starts from the current screen, and the loop keeps the last screen
        // reached until it is the main screen.
        SignedInStart.runUntil { shown = AppStart.followStarts(shown); shown is MainNavActivity }

        SignedInStart.click(shown, R.id.my_profile_fragment_dest)
        shadowOf(shown).clickMenuItem(R.id.action_setting_profile)
        // Drains the started intents until the settings one; `first` throws if the queue runs dry
        // first.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == SettingsActivity::class.java.name }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        val list = settings.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // The list adds no row views until it is measured and laid out, so without these two calls
        // `getChildAt(0)` would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        assertNotNull(SignedInStart.findText(list.getChildAt(0), "Connected with google"))
    }
}
