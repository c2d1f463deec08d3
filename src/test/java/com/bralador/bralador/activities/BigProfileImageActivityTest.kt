/*
 * Walks one path under Robolectric: seed a user bo-1 whose image property is a URL on the server,
 * start the signed-in main screen, tap the first suggested connection, then tap the avatar on the
 * profile that opens. Each next screen is built by hand from the intent the previous one started,
 * so the steps only work in this order.
 */
package com.bralador.bralador.activities

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Another user's avatar, tapped on their profile, opens their picture large. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class BigProfileImageActivityTest {

    @get:Rule
    val app = SignedInStart()

    @Test
    fun tappingAnotherUsersAvatarOpensTheirPictureLarge() {
        app.server().home().setHomeComponents("Home", "SOCIAL_FEED")
        app.server().profiles().addUser("bo-1", "Bo")
        val picture = app.server().baseUrl() + "/bo.png"
        app.server().profiles().user("bo-1").addProperty("image", picture)
        val main = app.start()
        // The first row is taken to be bo-1, the one seeded user; the wait for profileUser below
        // confirms it.
        main.findViewById<RecyclerView>(R.id.suggestedConnectionsList).getChildAt(0).findViewById<View>(R.id.contentLayout).performClick()
        SignedInStart.idle()
        val profile = Robolectric.buildActivity(OtherProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The profile's user arrives asynchronously, and the avatar is tapped only once it is
        // bo-1.
        SignedInStart.runUntil { profile.profileUser?.id == "bo-1" }

        profile.findViewById<View>(R.id.fpProfileImage).performClick()
        SignedInStart.idle()
        val opened = shadowOf(profile).nextStartedActivity
        assertEquals(BigProfileImageActivity::class.java.name, opened.component?.className)
        // The extra must be the exact stored URL, the server's base URL plus /bo.png.
        assertEquals(picture, opened.getStringExtra("imageUrl"))
        val big = Robolectric.buildActivity(BigProfileImageActivity::class.java, opened).setup().get()
        assertTrue(big.findViewById<ImageView>(R.id.profileImage).isShown)
    }
}
