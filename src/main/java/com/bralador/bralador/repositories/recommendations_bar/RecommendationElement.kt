/*
 * Models one recommendation entry with id, title, optional subtitle, optional action and a tile,
 * mapped by Gson and passed as a Parcelable. writeToParcel writes the three strings, then an int
 * flag and the action only when present, then the tile; CREATOR reads in exactly that order, using
 * the parcelize helper parcelableCreator to obtain the creators for Action and Tile.
 */
package com.bralador.bralador.repositories.recommendations_bar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.network.response.Action
import kotlinx.parcelize.parcelableCreator

data class RecommendationElement(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("action") val action: Action? = null,
    @SerializedName("tile") val tile: Tile = Tile()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationElement> = object : Parcelable.Creator<RecommendationElement> {
            // Reads are positional: id and title with !!, subtitle nullable, then the flag int
            // where 0 means no action follows and any other value means an Action is read next,
            // and finally the Tile, which has no flag because the property is never null.
            override fun createFromParcel(source: Parcel): RecommendationElement =
                RecommendationElement(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    if (source.readInt() == 0) null else parcelableCreator<Action>().createFromParcel(source),
                    parcelableCreator<Tile>().createFromParcel(source)
                )

            override fun newArray(size: Int): Array<RecommendationElement?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, an element with a null action writes id, title, subtitle, 0, then the tile's
     * fields, and reading sees 0, skips the Action creator and passes null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(subtitle)

        // A presence flag precedes the optional action
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }
        // Tile is written directly without a flag, matching createFromParcel, which always reads
        // one.
        tile.writeToParcel(dest, flags)
    }
}
