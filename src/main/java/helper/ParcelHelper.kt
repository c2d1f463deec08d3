package helper

import android.os.Parcel
import android.os.Parcelable

/** List reading the decompiled parcel creators call one element at a time. */
object ParcelHelper {
    /**
     * Reads one element with [creator] from [parcel] into [list] and returns the next index
     * ([index] plus [step]); callers loop until the index reaches the element count.
     */
    @JvmStatic
    fun <T> readElement(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
