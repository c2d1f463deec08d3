package com.bralador.bralador

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Screens host Compose content in a ComposeView inside an edge-to-edge activity (androidx.activity 1.8,
 * Compose ui 1.6 on androidx.core 1.12, @Composable lambdas through the Compose compiler plugin):
 * the view must compose its content once attached.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeViewHostTest {

    @Test
    fun composeViewComposesContentInEdgeToEdgeActivity() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.enableEdgeToEdge()
        var applied = 0
        val view = ComposeView(activity).apply {
            setContent { SideEffect { applied++ } }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(view.hasComposition)
        assertEquals(1, applied)
    }
}
