package typography

import com.bralador.bralador.R

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every factory returns a new TextStyle on each call. The layoutHolder argument is
 * unused.
 */
object TextStyles {

    val defaultHolder = Typography()

    /**
     * The styles that the first commit's screens read and that this class lacked (missing from the
     * first commit): plain values, the library's own styles for the rest.
     */
    val title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    fun bodyStyle(layoutHolder: Typography): TextStyle = layoutHolder.bodyLarge
    fun nameStyle(layoutHolder: Typography): TextStyle = layoutHolder.titleSmall
    fun badgeStyle(layoutHolder: Typography): TextStyle = layoutHolder.labelSmall
    fun captionStyle(layoutHolder: Typography): TextStyle = layoutHolder.bodySmall

    /**
     * Each regular and bold pair of the same size differs only in the font resource. A change to
     * one style usually has to be repeated in its pair.
     */
    fun regular12(layoutHolder: Typography): TextStyle {
        return TextStyle(fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_roman)))
    }

    fun bold12(layoutHolder: Typography): TextStyle {
        return TextStyle(fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)))
    }

    fun regular10(layoutHolder: Typography): TextStyle {
        // Unlike the other sizes, both size-10 styles also set the line height to their size.
        return TextStyle(fontSize = 10.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_roman)), lineHeight = 10.sp)
    }

    fun bold10(layoutHolder: Typography): TextStyle {
        return TextStyle(fontSize = 10.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)), lineHeight = 10.sp)
    }

    fun bold24(layoutHolder: Typography): TextStyle {
        return TextStyle(fontSize = 24.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)))
    }

    fun bold18(layoutHolder: Typography): TextStyle {
        return TextStyle(fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)))
    }

    fun regular16(layoutHolder: Typography): TextStyle {
        return TextStyle(fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_roman)))
    }

    fun bold16(layoutHolder: Typography): TextStyle {
        return TextStyle(fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)))
    }

    fun regular14(layoutHolder: Typography): TextStyle {
        return TextStyle(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_roman)))
    }

    fun bold14(layoutHolder: Typography): TextStyle {
        return TextStyle(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)))
    }
}
