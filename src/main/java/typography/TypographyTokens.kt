package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's Compose text styles (missing from the first commit; plain values chosen here). */
object TypographyTokens {
    val titleStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
}
