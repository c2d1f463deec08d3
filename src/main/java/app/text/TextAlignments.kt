/*
 * Resolves two text alignment constants once, on first use of the object, so callers can read them
 * as plain fields.
 */
package app.text

import android.text.Layout.Alignment

object TextAlignments {
    @JvmField
    val leftAlignment: Alignment

    @JvmField
    val rightAlignment: Alignment

    init {
        // ALIGN_LEFT and ALIGN_RIGHT are looked up by name, falling back to ALIGN_NORMAL
        val alignments = Alignment.values()
        var leftAlignment = Alignment.ALIGN_NORMAL
        var rightAlignment = Alignment.ALIGN_NORMAL
        alignments.forEach {
            // If neither name is found, both fields hold ALIGN_NORMAL and cannot be told apart.
            when {
                it.name == "ALIGN_LEFT" -> leftAlignment = it
                it.name == "ALIGN_RIGHT" -> rightAlignment = it
            }
        }
        this.leftAlignment = leftAlignment
        this.rightAlignment = rightAlignment
    }
}
