/*
 * Parcelable holder for a survey's source type and its optional LandeNia, Survey and WebSurvey
 * parts. The parcel format is written by hand. The type comes first, then each nullable field as
 * an int flag (1 present, 0 absent) followed by its data only when present. createFromParcel must
 * read in exactly the same order as writeToParcel, so adding or reordering a field means changing
 * both.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import parcel2.SourceType
import com.bralador.bralador.network.response.LandeNia
import com.bralador.bralador.network.response.Survey
import com.bralador.bralador.network.response.WebSurvey

data class EvaluationSurveyDto(
    var type: SourceType = SourceType.WEB,
    var landeNia: LandeNia? = null,
    var survey: Survey? = null,
    val webSurvey: WebSurvey? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EvaluationSurveyDto> {
        override fun createFromParcel(parcel: Parcel): EvaluationSurveyDto {
            // Kotlin evaluates the arguments left to right, so the reads consume the parcel in the
            // order it was written.
            return EvaluationSurveyDto(
                SourceType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<LandeNia>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Survey>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<WebSurvey>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EvaluationSurveyDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        // If landeNia is null, only the 0 flag is written, and the reader then skips straight to
        // the next field.
        landeNia?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        survey?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        webSurvey?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }
}
