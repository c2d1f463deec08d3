package app.deeplink

import android.os.Parcel
import android.os.Parcelable

/** A Parcelable.Creator that builds each item with [create] from the parcel. */
inline fun <reified T> parcelableCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
