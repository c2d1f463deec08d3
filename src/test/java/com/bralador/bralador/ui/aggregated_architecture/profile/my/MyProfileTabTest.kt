package com.bralador.bralador.ui.aggregated_architecture.profile.my

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.ui.aggregated_architecture.profile.EditProfileActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The My profile tab from the signed-in start: it shows the user the server holds, and its edit
 * action saves a nickname there (an empty one is refused) that the tab then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class MyProfileTabTest {

    @get:Rule
    val app = SignedInStart()

    private fun MainNavActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun openProfileTab(): MainNavActivity {
        val main = app.start()
        SignedInStart.click(main, R.id.my_profile_fragment_dest)
        return main
    }

    private fun until(done: () -> Boolean): Boolean {
        repeat(10) { if (done()) return true; SignedInStart.idle() }
        return done()
    }

    @Test
    fun theTabShowsMyNicknameAsTheServerHoldsIt() {
        val main = openProfileTab()
        assertEquals(R.id.my_profile_fragment_dest, main.navController?.currentDestination?.id)
        assertTrue(until { main.text(R.id.fp_user_nick_name) == "ana" })
    }

    @Test
    fun editProfileSavesTheNicknameAndRefusesAnEmptyOne() {
        val main = openProfileTab()
        assertTrue(until { main.text(R.id.fp_user_nick_name) == "ana" })
        shadowOf(main).clickMenuItem(R.id.action_edit_profile)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, started.component?.className)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, started).setup().get()
        val nickName = edit.findViewById<TextView>(R.id.et_pef_nick_name)
        val save = { edit.findViewById<Toolbar>(R.id.pef_toolbar).menu.performIdentifierAction(R.id.menu_set_save_profile, 0) }

        nickName.text = " "
        save()
        SignedInStart.idle()
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tv_pef_error).visibility)
        assertFalse(edit.isFinishing)

        nickName.text = "Ana Maria"
        save()
        assertTrue(until { edit.isFinishing })
        assertTrue(until { main.text(R.id.fp_user_nick_name) == "Ana Maria" })
    }
}
