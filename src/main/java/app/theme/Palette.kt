package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The outlined text field's colours (missing from the first commit; plain values chosen here). */
object Palette {
    val text = Color(0xFF1B1D29)
    val disabled = Color(0xFFB8BBC6)
    val primary = Color(0xFF3F51B5)
    val outline = Color(0xFF6B6F80)
    val label = Color(0xFF555A6E)
    val hint = Color(0xFF9A9EAE)
}

/** The text field's input and error styles (missing from the first commit): the library's own. */
val Typography.inputTextStyle: TextStyle get() = bodyLarge
val Typography.errorMessageStyle: TextStyle get() = bodySmall
