package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator
import com.google.gson.annotations.SerializedName

/**
 * Represents the post completion data collapsed.
 */
class PostCompletionCollapsed(
    /**
     * The title above the emphasized text
     */
    @SerializedName("title")
    val title: String,

    /**
     * The text description of the post completion
     */
    @SerializedName("description")
    val description: String
) : Parcelable {
    // Region generated code.

    override fun describeContents() = 0

    /**
     * Written as title then description, with no field names. Any reader must take them in this
     * order, and a new field has to be added to both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PostCompletionCollapsed

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Both strings are non-null and are the same fields equals compares, so equal objects hash
     * alike. result = 31 * h(title) + h(description).
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostCompletionCollapsed(title=$title, description=$description)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        final val CREATOR: Parcelable.Creator<PostCompletionCollapsed> =
            ParcelableModelCreator(10) as Parcelable.Creator<PostCompletionCollapsed>
    }
    // endregion
}
