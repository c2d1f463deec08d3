/*
 * Effect asking for a typeform screen; isDismissible is false unless it is passed in.
 */
package app.survey

import com.bralador.bralador.network.response.TypeformScreenData

data class TypeformStep(
    val typeformScreen: TypeformScreenData,
    val isFromOnBoarding: Boolean,
    val isDismissible: Boolean = false
) : SurveyEffect()
