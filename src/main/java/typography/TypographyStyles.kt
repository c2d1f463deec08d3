package typography

import androidx.compose.ui.graphics.Color

/** The colour of a destructive action's text (missing from the first commit; a plain value chosen here). */
object TypographyStyles {
    val destructive = Color(0xFFD32F2F)
}
