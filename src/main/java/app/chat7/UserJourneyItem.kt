/*
 * A parcelable pair of an id and a list of serializable steps. writeToParcel writes the id, then
 * the step count, then each step in list order, and CREATOR supplies the reader.
 */
package app.chat7

import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ParcelCreator
import java.io.Serializable
import java.util.ArrayList

data class UserJourneyItem(
    val id: String,
    val steps: ArrayList<Serializable>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The count is written before the steps so a reader knows how many serializable values
        // follow. Reading must consume the id, the count and the steps in exactly this order.
        parcel.writeInt(steps.size)
        for (step in steps) {
            parcel.writeSerializable(step)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UserJourneyItem> =
            ParcelCreator(11) as Parcelable.Creator<UserJourneyItem>
    }
}
