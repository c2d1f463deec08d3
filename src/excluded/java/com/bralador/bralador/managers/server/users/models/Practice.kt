package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator
import com.google.gson.annotations.SerializedName

/**
 * Represents data about user specific practice.
 */
class Practice(
    /**
     * Practice id.
     */
    @SerializedName("id")
    val id: String,

    /**
     * Server specific deep link for the player to navigate to.
     */
    @SerializedName("deepLink")
    val deepLink: String,

    /**
     * Indicates if the user completed the practice.
     */
    @SerializedName("isCompleted")
    val isCompleted: Boolean = false,

    /**
     * Data to configure dialogs before opening the player to complete the practice.
     */
    @SerializedName("preCompletion")
    val preCompletion: PreCompletionData,

    /**
     * Data to configure the dialog after posting completion.
     */
    @SerializedName("postCompletion")
    val postCompletion: PostCompletionData,

    /**
     * Data to configure the collapsed dialog after posting completion.
     */
    @SerializedName("postCompletionCollapsed")
    val postCompletionCollapsed: PostCompletionCollapsed,

    /**
     * Data for the toast shown above the challenge
     */
    @SerializedName("toast")
    val toast: ToastChallengeData
) : Parcelable {
    // Region generated code.

    override fun describeContents() = 0

    /**
     * The nested models are written inline one after another, with no length or presence markers.
     * The reader must rebuild them in exactly this order: id, deepLink, the completion flag, pre,
     * post, collapsed, toast.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(deepLink)
        // Written as 1 when completed and 0 otherwise.
        dest.writeInt(isCompleted.compareTo(false))
        preCompletion.writeToParcel(dest, flags)
        postCompletion.writeToParcel(dest, flags)
        postCompletionCollapsed.writeToParcel(dest, flags)
        toast.writeToParcel(dest, flags)
    }

    /**
     * Equality calls each nested model's equals, so two practices match only as far as those
     * nested types define equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Practice

        if (id != other.id) return false
        if (deepLink != other.deepLink) return false
        if (isCompleted != other.isCompleted) return false
        if (preCompletion != other.preCompletion) return false
        if (postCompletion != other.postCompletion) return false
        if (postCompletionCollapsed != other.postCompletionCollapsed) return false
        if (toast != other.toast) return false

        return true
    }

    /**
     * Hashes the same seven fields as equals, in the same order. Nested hashes feed in, so
     * changing a nested model's hashCode changes this one.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deepLink.hashCode()
        result = 31 * result + isCompleted.hashCode()
        result = 31 * result + preCompletion.hashCode()
        result = 31 * result + postCompletion.hashCode()
        result = 31 * result + postCompletionCollapsed.hashCode()
        result = 31 * result + toast.hashCode()
        return result
    }

    override fun toString(): String {
        return "Practice(id=$id, deepLink=$deepLink, isCompleted=$isCompleted, preCompletion=$preCompletion, postCompletion=$postCompletion, postCompletionCollapsed=$postCompletionCollapsed, toast=$toast)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        final val CREATOR: Parcelable.Creator<Practice> =
            ParcelableModelCreator(12) as Parcelable.Creator<Practice>
    }
    // endregion
}
