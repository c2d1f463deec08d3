/*
 * Parcelable holder for a room id, with the Parcelable code generated by @Parcelize.
 */
package app.analytics2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBoardingRoom(
    val roomId: String
) : Parcelable
