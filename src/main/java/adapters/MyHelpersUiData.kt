/*
 * Parcelable helper entry: id, optional image URL, first name, matching step count.
 */
package adapters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyHelpersUiData(
    val id: String,
    val imageUrl: String?,
    val firstName: String,
    val matchingSteps:Int,
)
:Parcelable
