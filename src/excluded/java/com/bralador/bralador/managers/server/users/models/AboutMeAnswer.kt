package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An answer to an about me question.
 */
class AboutMeAnswer(
    /**
     * The id of the question being answered.
     */
    @SerializedName("questionId")
    val questionId: String?,

    /**
     * The answer to the question.
     */
    @SerializedName("answer")
    val answer: String? = null
) : Serializable, Parcelable {
    // Region generated code.

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AboutMeAnswer

        if (questionId != other.questionId) return false
        if (answer != other.answer) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so two instances whose fields are both null still hash alike
        // and stay consistent with equals.
        var result = questionId?.hashCode() ?: 0
        result = 31 * result + (answer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AboutMeAnswer(questionId=$questionId, answer=$answer)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as questionId then answer, with no names. The Parcel constructor must
     * read them in the same order, or the two strings come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(questionId)
        dest.writeString(answer)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        final val CREATOR: Parcelable.Creator<AboutMeAnswer> =
            ParcelableModelCreator(2) as Parcelable.Creator<AboutMeAnswer>
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them. A null that was written comes
     * back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )
    // endregion
}
