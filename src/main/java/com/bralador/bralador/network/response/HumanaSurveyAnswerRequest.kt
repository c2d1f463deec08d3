/*
 * Carries one answer to a survey question, identified by questionId, where the answer may be
 * numeric, a list of selected answer ids or free text. Only the Int needs a presence flag in the
 * parcel, because the list and the string go to Parcel methods that accept null.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel2.ResponseParcelCreator

data class HumanaSurveyAnswerRequest(
        @SerializedName("questionId")
        val questionId: String,
        @SerializedName("numericAnswer")
        val numericAnswer: Int? = null,
        @SerializedName("selectedAnswerIds")
        val selectedAnswerIds: List<String?>? = null,
        @SerializedName("freeText")
        val freeTextAnswer: String? = null
): Parcelable {
        companion object {
                @JvmField val CREATOR: Parcelable.Creator<HumanaSurveyAnswerRequest> = ResponseParcelCreator(23) as Parcelable.Creator<HumanaSurveyAnswerRequest>
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(questionId)
                // An answer of 5 is written as 1 then 5, while a missing answer is a single 0.
                if (numericAnswer == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(numericAnswer)
                }
                parcel.writeStringList(selectedAnswerIds)
                parcel.writeString(freeTextAnswer)
        }
}
