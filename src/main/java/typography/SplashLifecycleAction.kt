package typography

import androidx.compose.ui.graphics.Color

/** The theme's colour scheme colours that ThemeDefaults reads (missing from the first commit; the app's primary and secondary colours, and a plain red). */
object SplashLifecycleAction {
    val primaryColor = Color(0xFF45EA86)
    val secondaryColor = Color(0xFF537415)
    val contentColor = Color(0xFFB3261E)
}
