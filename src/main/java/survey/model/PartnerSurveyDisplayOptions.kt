/*
 * Parcelable options for showing a required survey, with an onboarding flag and an optional
 * LandeNia. The hand-written toString replaces the data class one.
 */
package survey.model

import android.os.Parcelable
import com.bralador.bralador.network.response.LandeNia
import com.bralador.bralador.network.response.Survey
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerSurveyDisplayOptions(
    val isFromOnBoard: Boolean,
    val survey: Survey,
    val landeNia: LandeNia?,
) : Parcelable {
    override fun toString(): String =
        "HumanaSurveyDisplayOptions(isFromOnBoard=$isFromOnBoard, survey=$survey, landeNia=$landeNia)"
}
