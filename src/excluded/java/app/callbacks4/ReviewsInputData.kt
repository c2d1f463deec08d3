/*
 * Parcelable wrapper around a list of reviews. Each review is written with its own writeToParcel
 * through an iterator from EventParams, and reading back goes through a ParcelCreatorSwitch.
 */
package app.callbacks4

import android.os.Parcel
import android.os.Parcelable
import app.deeplink.ParcelCreatorSwitch
import com.bralador.bralador.network.response.Review
import parcels.EventParams

data class ReviewsInputData(val reviews: List<Review>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsInputData> = ParcelCreatorSwitch(13)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The iterator is given the parcel as well as the list, and each item it yields is written
        // with the same flags.
        val iterator = EventParams.iteratorFor(reviews, parcel)
        while (iterator.hasNext()) {
            (iterator.next() as Review).writeToParcel(parcel, flags)
        }
    }
}
