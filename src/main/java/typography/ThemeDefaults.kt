/*
 * Wraps composable content in a MaterialTheme with a fixed light colour scheme, the shared default
 * Typography, and shapes whose extraSmall corner comes from a spacing dimension. The colour scheme
 * mixes SplashLifecycleAction colours, AppColors.surfaceColor and plain white.
 */
package typography

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens

object ThemeDefaults {

    /**
     * This is built once when the class loads and shared by every ProvideTextStyle call.
     */
    val defaultTextStyle = lightColorScheme(
        primary = SplashLifecycleAction.primaryColor, onPrimary = Color.White,
        secondary = SplashLifecycleAction.secondaryColor, background = Color.White, surface = Color.White,
        onSurface = AppColors.surfaceColor, surfaceVariant = Color.White, error = SplashLifecycleAction.contentColor)

    @Composable
    fun ProvideTextStyle(layoutHolder: Typography?, content: @Composable () -> Unit) {
        // The incoming layoutHolder is replaced by TextStyles.defaultHolder.
        val typography = TextStyles.defaultHolder
        // Only extraSmall is set, so every other shape size keeps the library default.
        // Dimens.spacingMd is read as a dp count.
        val shapes = Shapes(extraSmall = RoundedCornerShape(Dimens.spacingMd.dp))
        // A new Shapes object is built on each call, but the colour scheme is always the one
        // shared instance.
        MaterialTheme(colorScheme = defaultTextStyle, shapes = shapes, typography = typography, content = content)
    }
}
