/*
 * Parcelable bundle of what the web survey screen needs: address, title, dismiss rule, optional
 * deep link and onboarding typeform data.
 */
package survey

import android.os.Parcelable
import com.bralador.bralador.network.response.LandeNia
import com.bralador.bralador.network.response.TypeformScreenData
import app.deeplink.BaseParcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebSurveyDisplayData(
  val surveyId: String,
  val url: String?,
  val isFromOnBoarding: Boolean,
  val isDismissible: Boolean,
  val title: String?,
  val deepLink: BaseParcelable?,
  val landeNia: LandeNia? = null,
  val typeformScreenData: TypeformScreenData? = null,
) : Parcelable {
  /**
   * Builds data for surveys opened outside onboarding: the url must be non-null, the deep link is
   * null and typeform data keeps its null default.
   */
  constructor(
    surveyId: String,
    url: String,
    isDismissible: Boolean,
    title: String?,
    landeNia: LandeNia?
  ) : this(
    surveyId = surveyId,
    url = url,
    isFromOnBoarding = false,
    isDismissible = isDismissible,
    title = title,
    deepLink = null,
    landeNia = landeNia
  )
}
