/*
 * Holds an insurance id and name; @Parcelize generates the Parcel code for it.
 */
package insurance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InsuranceUiData(
    val id: String,
    val insuranceName: String
) : Parcelable
