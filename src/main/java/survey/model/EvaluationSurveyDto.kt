/*
 * A parcelable bundle of a source type with optional LandeNia, Survey and WebSurvey payloads.
 * @Parcelize generates the parcel code, so each property type must itself be parcelable.
 */
package survey.model

import android.os.Parcelable
import com.bralador.bralador.network.response.LandeNia
import com.bralador.bralador.network.response.Survey
import com.bralador.bralador.network.response.WebSurvey
import kotlinx.parcelize.Parcelize
import parcel2.SourceType

@Parcelize
data class EvaluationSurveyDto(
    val type: SourceType,
    val landeNia: LandeNia?,
    val survey: Survey?,
    val webSurvey: WebSurvey?
) : Parcelable
