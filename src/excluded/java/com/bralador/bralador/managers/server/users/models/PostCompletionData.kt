package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator
import com.google.gson.annotations.SerializedName

/**
 * Represents data about string used for the post completion dialog.
 */
class PostCompletionData(
    /**
     * The title above the emphasized text
     */
    @SerializedName("title")
    val title: String,

    /**
     * The text description of the post completion
     */
    @SerializedName("description")
    val description: String,

    /**
     * The call to action string
     */
    @SerializedName("callToAction")
    val callToAction: String
) : Parcelable {
    // Region generated code.

    override fun describeContents() = 0

    /**
     * Written as title, description, callToAction. All three are strings, so reading them in
     * another order gives no error and just swaps the texts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(callToAction)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PostCompletionData

        if (title != other.title) return false
        if (description != other.description) return false
        if (callToAction != other.callToAction) return false

        return true
    }

    /**
     * Combines the three fields that equals compares: result = 31 * (31 * h(title) +
     * h(description)) + h(callToAction).
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + callToAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostCompletionData(title=$title, description=$description, callToAction=$callToAction)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        final val CREATOR: Parcelable.Creator<PostCompletionData> =
            ParcelableModelCreator(11) as Parcelable.Creator<PostCompletionData>
    }
    // endregion
}
