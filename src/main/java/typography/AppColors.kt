/*
 * Holds the app's fixed Compose colours as plain vals that screens read directly. ThemeDefaults
 * reads surfaceColor.
 */
package typography

import androidx.compose.ui.graphics.Color

/** The app's Compose colours (missing from the first commit; plain values chosen here). */
object AppColors {
    val cardBackground = Color(0xFFF1F3F8)
    val textPrimary = Color(0xFF1B1D29)
    val iconTint = Color(0xFF6B6F80)
    val textSecondary = Color(0xFF555A6E)
    val iconSecondary = Color(0xFF9A9EAE)
    val sheetBackground = Color(0xFFFFFFFF)
    val online = Color(0xFF2E9E4F)
    /**
     * Used by ThemeDefaults as the colour scheme's onSurface, so a change here reaches every
     * themed surface. It shares textPrimary's value, but the two are separate vals.
     */
    val surfaceColor = Color(0xFF1B1D29)
    val error = Color(0xFFD32F2F)
    val errorText = Color(0xFFB3261E)
    val divider = Color(0xFFDADCE3)
    val fieldBackground = Color(0xFFF1F3F8)
    val fieldBorder = Color(0xFFB8BBC6)
    val placeholder = Color(0xFF9A9EAE)
}
