package typography

import com.bralador.bralador.R

import androidx.compose.material3.Typography as LayoutHolder
import androidx.compose.ui.text.TextStyle as FontFamilyHolder
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every factory returns a new FontFamilyHolder on each call. The layoutHolder argument is
 * unused.
 */
object TextStyles {

    val defaultHolder = LayoutHolder()

    /**
     * The styles that the first commit's screens read and that this class lacked (missing from the
     * first commit): plain values, the library's own styles for the rest.
     */
    val title = FontFamilyHolder(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    fun bodyStyle(layoutHolder: LayoutHolder): FontFamilyHolder = layoutHolder.bodyLarge
    fun nameStyle(layoutHolder: LayoutHolder): FontFamilyHolder = layoutHolder.titleSmall
    fun badgeStyle(layoutHolder: LayoutHolder): FontFamilyHolder = layoutHolder.labelSmall
    fun captionStyle(layoutHolder: LayoutHolder): FontFamilyHolder = layoutHolder.bodySmall

    /**
     * Each regular and bold pair of the same size differs only in the font resource. A change to
     * one style usually has to be repeated in its pair.
     */
    fun regular12(layoutHolder: LayoutHolder): FontFamilyHolder {
        return FontFamilyHolder(fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_roman)))
    }

    fun bold12(layoutHolder: LayoutHolder): FontFamilyHolder {
        return FontFamilyHolder(fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)))
    }

    fun regular10(layoutHolder: LayoutHolder): FontFamilyHolder {
        // Unlike the other sizes, both size-10 styles also set the line height to their size.
        return FontFamilyHolder(fontSize = 10.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_roman)), lineHeight = 10.sp)
    }

    fun bold10(layoutHolder: LayoutHolder): FontFamilyHolder {
        return FontFamilyHolder(fontSize = 10.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)), lineHeight = 10.sp)
    }

    fun bold24(layoutHolder: LayoutHolder): FontFamilyHolder {
        return FontFamilyHolder(fontSize = 24.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)))
    }

    fun bold18(layoutHolder: LayoutHolder): FontFamilyHolder {
        return FontFamilyHolder(fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)))
    }

    fun regular16(layoutHolder: LayoutHolder): FontFamilyHolder {
        return FontFamilyHolder(fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_roman)))
    }

    fun bold16(layoutHolder: LayoutHolder): FontFamilyHolder {
        return FontFamilyHolder(fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)))
    }

    fun regular14(layoutHolder: LayoutHolder): FontFamilyHolder {
        return FontFamilyHolder(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_roman)))
    }

    fun bold14(layoutHolder: LayoutHolder): FontFamilyHolder {
        return FontFamilyHolder(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.helvetica_neue_bold)))
    }
}
