/*
 * Holds a crop's output Uri, optional bitmap and error, with the load sample size, rotation in
 * degrees and flip flags.
 */
package app.bralador.coroutine

import android.graphics.Bitmap
import android.net.Uri

@Suppress("MemberVisibilityCanBePrivate")
data class CropResultDetails(
    val uri: Uri,
    val bitmap: Bitmap?,
    val loadSampleSize: Int,
    val degreesRotated: Int,
    val flipHorizontally: Boolean,
    val flipVertically: Boolean,
    val error: Exception?
) {
    /**
     * Prints under the label "Result" rather than the class name, listing every property in
     * declaration order.
     */
    override fun toString(): String =
        "Result(uri=$uri, bitmap=$bitmap, loadSampleSize=$loadSampleSize, degreesRotated=$degreesRotated, " +
            "flipHorizontally=$flipHorizontally, flipVertically=$flipVertically, error=$error)"
}
