package theme

import androidx.compose.ui.graphics.Color

/** The primary and secondary on/off colour pairs (missing from the first commit; plain values chosen here). */
object ColorPalette {
    val primaryOn = Color(0xFF3F51B5)
    val primaryOff = Color(0xFFB8BBC6)
    val secondaryOn = Color(0xFF2E9E4F)
    val secondaryOff = Color(0xFFDADCE3)
}
