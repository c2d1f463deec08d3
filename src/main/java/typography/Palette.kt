package typography

import androidx.compose.ui.graphics.Color

/** The divider's default colour (missing from the first commit; a plain value chosen here). */
object Palette {
    val dividerDefault = Color(0xFFDADCE3)
}
