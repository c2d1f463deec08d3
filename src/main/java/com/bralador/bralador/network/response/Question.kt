/*
 * Describes one question, with an optional answer list, an optional numeric range, its text and
 * type, and multi-select and optional flags, read by Gson and copied through a Parcel. The stream
 * holds no field names, so writeToParcel and the Parcel constructor must keep the same order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import parcel2.QuestionType as AnswerType

data class Question(
    @SerializedName("answers") val answers: List<Answer>? = emptyList(),
    @SerializedName("id") val id: String = "",
    @SerializedName("numericRange") val numericRange: NumericRange?,
    @SerializedName("question") val questionText: String = "",
    @SerializedName("type") val type: AnswerType,
    @SerializedName("isMultiSelect") val isMultiSelect: Boolean = false,
    @SerializedName("isOptional") val isOptional: Boolean = false,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        // Answers are written as a presence flag, a size and the items without per-item markers
        answers = parcel.readInt().let { exists -> if (exists == 1) List(parcel.readInt()) { parcelableCreator<Answer>().createFromParcel(parcel) } else null },
        id = parcel.readString()!!,
        numericRange = parcel.readInt().let { if (it == 0) null else parcelableCreator<NumericRange>().createFromParcel(parcel) },
        questionText = parcel.readString()!!,
        type = AnswerType.valueOf(parcel.readString()!!),
        isMultiSelect = parcel.readInt() != 0,
        isOptional = parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // For two answers the stream holds 1, 2 and then both items. A null list writes only 0,
        // which the reader turns back into null, while an empty list writes 1, 0.
        if (answers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(answers.size)
            answers.forEach { item -> item.writeToParcel(this, flags) }
        }
        writeString(id)
        if (numericRange == null) {
            writeInt(0)
        } else {
            writeInt(1)
            numericRange.writeToParcel(parcel, flags)
        }
        writeString(questionText)
        // Stored by enum constant name and read back with valueOf, so a name that AnswerType lacks
        // makes reading throw.
        writeString(type.name)
        // Booleans go in as 1 or 0; the reader treats any nonzero value as true.
        writeInt(if (isMultiSelect) 1 else 0)
        writeInt(if (isOptional) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question = Question(parcel)

        override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
    }

}
