package typography

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes as StateHolder
import androidx.compose.material3.Typography as LayoutHolder
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as Color2
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens

object ThemeDefaults {

    /**
     * This is built once when the class loads and shared by every ProvideTextStyle call.
     */
    val defaultTextStyle = lightColorScheme(
        primary = SplashLifecycleAction.primaryColor, onPrimary = Color2.White,
        secondary = SplashLifecycleAction.secondaryColor, background = Color2.White, surface = Color2.White,
        onSurface = AppColors.surfaceColor, surfaceVariant = Color2.White, error = SplashLifecycleAction.contentColor)

    @Composable
    fun ProvideTextStyle(layoutHolder: LayoutHolder?, content: @Composable () -> Unit) {
        // The incoming layoutHolder is replaced by TextStyles.defaultHolder.
        val typography = TextStyles.defaultHolder
        val shapes = StateHolder(extraSmall = RoundedCornerShape(Dimens.spacingMd.dp))
        MaterialTheme(colorScheme = defaultTextStyle, shapes = shapes, typography = typography, content = content)
    }
}
