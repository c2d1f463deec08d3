/*
 * Holds a crop outcome: optional bitmap, Uri and error, plus an integer sample size.
 */
package app.bralador.coroutine

import android.graphics.Bitmap
import android.net.Uri

@Suppress("MemberVisibilityCanBePrivate")
data class CropResult(
    val bitmap: Bitmap?, val uri: Uri?, val error: Exception?, val sampleSize: Int
) {
    override fun toString(): String =
        "Result(bitmap=$bitmap, uri=$uri, error=$error, sampleSize=$sampleSize)"
}
