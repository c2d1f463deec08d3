package app.ui.functions

import androidx.compose.ui.graphics.Color
import theme.ColorPalette

/**
 * Gives a palette colour on every call. Kind 0 uses the primary pair, and any other kind value falls
 * back to the secondary pair; useFirst picks the "on" colour of the pair.
 */
class PaletteColorSupplier(@JvmField val useFirst: Boolean, @JvmField val kind: Int) : () -> Color {

    // Each kind picks one of two palette colors depending on the flag.
    override fun invoke(): Color = when (kind) {
        0 -> if (useFirst) ColorPalette.primaryOn else ColorPalette.primaryOff
        else -> if (useFirst) ColorPalette.secondaryOn else ColorPalette.secondaryOff
    }
}
